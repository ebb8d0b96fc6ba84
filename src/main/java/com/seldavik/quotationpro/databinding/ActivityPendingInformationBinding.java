/*
 * Declares the pending-information screen's binding. It holds public references to the chat and
 * update buttons, the business-category input and a nested binding for the country-picker
 * sub-layout, plus a bindable PendingInformationViewModel. Subclasses implement setViewModel. The
 * static factories inflate activity_pending_information or bind an existing view of it through
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.home.PendingInformationViewModel;

public abstract class ActivityPendingInformationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLetsChat;

  @NonNull
  public final Button btnUpdate;

  /**
   * This is a binding of the country-picker layout rather than a single view; its own fields reach
   * the picker's views.
   */
  @NonNull
  public final LayoutCountryPickerViewBinding cppContainer;

  @NonNull
  public final EditText inputBusinessCategory;

  /**
   * Marked bindable so changes to it can be reported by property id. It is null until setViewModel
   * is called.
   */
  @Bindable
  protected PendingInformationViewModel mViewModel;

  protected ActivityPendingInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLetsChat, Button btnUpdate,
      LayoutCountryPickerViewBinding cppContainer, EditText inputBusinessCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetsChat = btnLetsChat;
    this.btnUpdate = btnUpdate;
    this.cppContainer = cppContainer;
    this.inputBusinessCategory = inputBusinessCategory;
  }

  /**
   * Implementations store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable PendingInformationViewModel viewModel);

  @Nullable
  public PendingInformationViewModel getViewModel() {
    // Returns null when no model has been set, or when null was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityPendingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, both with the
    // activity_pending_information layout.
    return ViewDataBinding.<ActivityPendingInformationBinding>inflateInternal(inflater, R.layout.activity_pending_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPendingInformationBinding>inflateInternal(inflater, R.layout.activity_pending_information, null, false, component);
  }

  public static ActivityPendingInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendingInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pending_information.
    return (ActivityPendingInformationBinding)bind(component, view, R.layout.activity_pending_information);
  }
}
