/*
 * Keeps direct, final references to the views of the add-quotation-product screen and a bindable
 * slot for its view model, on top of the data binding base class. The static inflate overloads
 * build the view tree from R.layout.activity_add_quotation_product and return a binding for it.
 * The bind overloads wrap a view tree that already exists. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel;

/**
 * The non-deprecated inflate and bind overloads call the deprecated ones marked below, and this
 * suppression keeps those calls from raising warnings.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityAddQuotationProductBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final Button btnAddProduct;

  @NonNull
  public final EditText inputChooseCategory;

  @NonNull
  public final EditText inputChooseProduct;

  @NonNull
  public final TextInputLayout inputDescription;

  @NonNull
  public final EditText inputDiscount;

  @NonNull
  public final EditText inputQuantity;

  @NonNull
  public final EditText inputUnitCost;

  @NonNull
  public final TextView labelDiscountType;

  @NonNull
  public final RecyclerView rvFormView;

  @NonNull
  public final Spinner spinnerDiscountType;

  @NonNull
  public final TextInputLayout textInputChooseCategory;

  @NonNull
  public final TextInputLayout textInputChooseProduct;

  @NonNull
  public final TextInputLayout textInputDiscount;

  @NonNull
  public final TextInputLayout textInputPercentage;

  /**
   * Exposed through getViewModel, which returns null while no model has been stored here.
   */
  @Bindable
  protected AddQuotationProductModel mViewModel;

  /**
   * The component, root view and local field count go to the base class; each view argument is
   * then kept in a final field, so a binding holds the same view instances for its whole life.
   */
  protected ActivityAddQuotationProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddProduct,
      EditText inputChooseCategory, EditText inputChooseProduct, TextInputLayout inputDescription,
      EditText inputDiscount, EditText inputQuantity, EditText inputUnitCost,
      TextView labelDiscountType, RecyclerView rvFormView, Spinner spinnerDiscountType,
      TextInputLayout textInputChooseCategory, TextInputLayout textInputChooseProduct,
      TextInputLayout textInputDiscount, TextInputLayout textInputPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.btnAddProduct = btnAddProduct;
    this.inputChooseCategory = inputChooseCategory;
    this.inputChooseProduct = inputChooseProduct;
    this.inputDescription = inputDescription;
    this.inputDiscount = inputDiscount;
    this.inputQuantity = inputQuantity;
    this.inputUnitCost = inputUnitCost;
    this.labelDiscountType = labelDiscountType;
    this.rvFormView = rvFormView;
    this.spinnerDiscountType = spinnerDiscountType;
    this.textInputChooseCategory = textInputChooseCategory;
    this.textInputChooseProduct = textInputChooseProduct;
    this.textInputDiscount = textInputDiscount;
    this.textInputPercentage = textInputPercentage;
  }

  /**
   * The body is supplied by a concrete subclass; a null argument is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable AddQuotationProductModel viewModel);

  @Nullable
  public AddQuotationProductModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddQuotationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom component never touch the
    // deprecated overload directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddQuotationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the tree is returned detached.
    return ViewDataBinding.<ActivityAddQuotationProductBinding>inflateInternal(inflater, R.layout.activity_add_quotation_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddQuotationProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddQuotationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree has no parent and the caller must attach
    // its root view, for example as an activity's content view.
    return ViewDataBinding.<ActivityAddQuotationProductBinding>inflateInternal(inflater, R.layout.activity_add_quotation_product, null, false, component);
  }

  public static ActivityAddQuotationProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddQuotationProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view should be the root of an inflated
    // activity_add_quotation_product layout.
    return (ActivityAddQuotationProductBinding)bind(component, view, R.layout.activity_add_quotation_product);
  }
}
