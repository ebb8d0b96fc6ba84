/*
 * Gives an Activity typed access to the views of the salesperson management layout and holds the
 * SalespersonViewModel bound to it. Callers obtain an instance through one of the static inflate
 * or bind methods. Each of these resolves through ViewDataBinding using
 * R.layout.activity_manage_salesperson. The constructor stores the located views in public final
 * fields, so a screen can reach buttons, inputs and containers without looking them up by id.
 * Concrete behaviour, including what setViewModel does, belongs to a subclass.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel;

/**
 * Abstract base that fixes the public view fields and factory methods; a concrete subclass
 * supplies setViewModel and the binding logic that reads mViewModel.
 */
public abstract class ActivityManageSalespersonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final Button btnAddSalesperson;

  @NonNull
  public final Button btnDeactivate;

  @NonNull
  public final Button btnUpdateSalesperson;

  @NonNull
  public final LayoutCountryPickerViewBinding cppContainer;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final LinearLayout llUpdateSalesperson;

  @NonNull
  public final RelativeLayout rlDeactivate;

  @NonNull
  public final TextInputLayout textInputName;

  @Bindable
  protected SalespersonViewModel mViewModel;

  /**
   * The subclass passes the views it located in the inflated tree, and _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  protected ActivityManageSalespersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddSalesperson,
      Button btnDeactivate, Button btnUpdateSalesperson, LayoutCountryPickerViewBinding cppContainer,
      EditText inputEmail, EditText inputName, LinearLayout llUpdateSalesperson,
      RelativeLayout rlDeactivate, TextInputLayout textInputName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.btnAddSalesperson = btnAddSalesperson;
    this.btnDeactivate = btnDeactivate;
    this.btnUpdateSalesperson = btnUpdateSalesperson;
    this.cppContainer = cppContainer;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.llUpdateSalesperson = llUpdateSalesperson;
    this.rlDeactivate = rlDeactivate;
    this.textInputName = textInputName;
  }

  /**
   * Only declared here, so what assigning a view model triggers depends entirely on the subclass.
   */
  public abstract void setViewModel(@Nullable SalespersonViewModel viewModel);

  @Nullable
  public SalespersonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityManageSalespersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageSalespersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed on the layout resource, so this returns a binding for
    // activity_manage_salesperson whatever parent is given.
    return ViewDataBinding.<ActivityManageSalespersonBinding>inflateInternal(inflater, R.layout.activity_manage_salesperson, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageSalespersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageSalespersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<ActivityManageSalespersonBinding>inflateInternal(inflater, R.layout.activity_manage_salesperson, null, false, component);
  }

  public static ActivityManageSalespersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageSalespersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind for this layout's resource id and casts the result to this
    // binding type.
    return (ActivityManageSalespersonBinding)bind(component, view, R.layout.activity_manage_salesperson);
  }
}
