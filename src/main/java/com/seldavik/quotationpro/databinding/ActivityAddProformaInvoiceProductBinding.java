/*
 * Holds typed references to the views of the add-product layout for proforma invoices, plus a
 * bindable view model. Instances are never built directly: the static inflate methods create the
 * view tree from the layout resource, and the bind methods wrap a view tree that already exists.
 * Every path ends in ViewDataBinding, which calls the protected constructor with the views it
 * finds. A subclass supplies setViewModel.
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
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel;

public abstract class ActivityAddProformaInvoiceProductBinding extends ViewDataBinding {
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

  @Bindable
  protected AddProformaInvoiceProductModel mViewModel;

  /**
   * Only ViewDataBinding's inflate and bind paths call this. They pass each view already found in
   * the tree, so each final field points into the same tree as _root. _localFieldCount goes
   * unchanged to the superclass.
   */
  protected ActivityAddProformaInvoiceProductBinding(Object _bindingComponent, View _root,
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
   * Abstract, so each concrete subclass decides how the model is stored and how it reaches the
   * views; getViewModel only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable AddProformaInvoiceProductModel viewModel);

  @Nullable
  public AddProformaInvoiceProductModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component to the two-argument overload, which uses a null
   * root and attachToRoot false. The new view tree is therefore not added to any parent, and the
   * caller must attach it.
   */
  @NonNull
  public static ActivityAddProformaInvoiceProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is not null, the inflated layout is added to root.
   * Otherwise root is only passed on to the LayoutInflater.
   */
  @NonNull
  public static ActivityAddProformaInvoiceProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddProformaInvoiceProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with the same layout resource, so the
    // returned binding always matches the views declared here.
    return ViewDataBinding.<ActivityAddProformaInvoiceProductBinding>inflateInternal(inflater, R.layout.activity_add_proforma_invoice_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddProformaInvoiceProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddProformaInvoiceProductBinding>inflateInternal(inflater, R.layout.activity_add_proforma_invoice_product, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component instead of inflating a new tree;
   * the view should be the root of this same layout.
   */
  public static ActivityAddProformaInvoiceProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProformaInvoiceProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the same layout resource is passed with the view.
    return (ActivityAddProformaInvoiceProductBinding)bind(component, view, R.layout.activity_add_proforma_invoice_product);
  }
}
