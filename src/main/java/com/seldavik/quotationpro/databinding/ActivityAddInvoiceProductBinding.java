/*
 * Binds the add-invoice-product layout to Java code. It holds references to that layout's views
 * (product and category inputs, quantity, unit cost, discount fields, a form list and an ad
 * container) and a bindable AddInvoiceProductModel. All the static inflate and bind entry points
 * resolve R.layout.activity_add_invoice_product through ViewDataBinding. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Callers read the public view
 * fields directly and attach a model through setViewModel.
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
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel;

/**
 * Abstract because setViewModel has no body here, so any instance comes from a subclass that
 * implements it.
 */
public abstract class ActivityAddInvoiceProductBinding extends ViewDataBinding {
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
   * Protected so the subclass can assign it; getViewModel returns it as is, and it stays null
   * until something stores a model.
   */
  @Bindable
  protected AddInvoiceProductModel mViewModel;

  protected ActivityAddInvoiceProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddProduct,
      EditText inputChooseCategory, EditText inputChooseProduct, TextInputLayout inputDescription,
      EditText inputDiscount, EditText inputQuantity, EditText inputUnitCost,
      TextView labelDiscountType, RecyclerView rvFormView, Spinner spinnerDiscountType,
      TextInputLayout textInputChooseCategory, TextInputLayout textInputChooseProduct,
      TextInputLayout textInputDiscount, TextInputLayout textInputPercentage) {
    // Java requires the super call before the fields are assigned; _localFieldCount and the
    // binding component go to ViewDataBinding unchanged.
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
   * getViewModel only reads mViewModel, so it reflects the passed model only if the implementation
   * stores it in that field.
   */
  public abstract void setViewModel(@Nullable AddInvoiceProductModel viewModel);

  @Nullable
  public AddInvoiceProductModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument overload, using the default component, which avoids the
    // deprecated overload at call sites.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller must attach the view itself.
    return ViewDataBinding.<ActivityAddInvoiceProductBinding>inflateInternal(inflater, R.layout.activity_add_invoice_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddInvoiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the usual path when an activity sets the binding's root as its
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, so layout parameters from a
    // parent are not applied.
    return ViewDataBinding.<ActivityAddInvoiceProductBinding>inflateInternal(inflater, R.layout.activity_add_invoice_product, null, false, component);
  }

  public static ActivityAddInvoiceProductBinding bind(@NonNull View view) {
    // Wraps an already-inflated view rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddInvoiceProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_add_invoice_product, since the result of
    // ViewDataBinding.bind is cast to this type.
    return (ActivityAddInvoiceProductBinding)bind(component, view, R.layout.activity_add_invoice_product);
  }
}
