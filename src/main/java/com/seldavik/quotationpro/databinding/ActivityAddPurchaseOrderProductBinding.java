/*
 * Holds typed references to the views of the activity_add_purchase_order_product layout, together
 * with a bindable AddPurchaseOrderProductModel. The static inflate and bind overloads all resolve
 * to ViewDataBinding with this layout's resource id. The non-deprecated overloads only add
 * DataBindingUtil's default component and forward to their deprecated counterparts. The view model
 * is read through getViewModel and set through the abstract setViewModel, which a concrete
 * subclass supplies.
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
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel;

public abstract class ActivityAddPurchaseOrderProductBinding extends ViewDataBinding {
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
  protected AddPurchaseOrderProductModel mViewModel;

  protected ActivityAddPurchaseOrderProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddProduct,
      EditText inputChooseCategory, EditText inputChooseProduct, TextInputLayout inputDescription,
      EditText inputDiscount, EditText inputQuantity, EditText inputUnitCost,
      TextView labelDiscountType, RecyclerView rvFormView, Spinner spinnerDiscountType,
      TextInputLayout textInputChooseCategory, TextInputLayout textInputChooseProduct,
      TextInputLayout textInputDiscount, TextInputLayout textInputPercentage) {
    // The root view and local field count go to ViewDataBinding first; each view field below is
    // final and assigned exactly once after that call.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is declared @NonNull, so callers of this constructor are expected to pass
    // non-null views for all fourteen.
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
   * Left abstract, so storing the model and refreshing the views is up to the concrete subclass;
   * getViewModel only returns mViewModel.
   */
  public abstract void setViewModel(@Nullable AddPurchaseOrderProductModel viewModel);

  @Nullable
  public AddPurchaseOrderProductModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddPurchaseOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so inflation logic lives in one place per signature
    // pair.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPurchaseOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id; per LayoutInflater rules, a non-null root with attachToRoot
    // false supplies only layout parameters and leaves the view detached.
    return ViewDataBinding.<ActivityAddPurchaseOrderProductBinding>inflateInternal(inflater, R.layout.activity_add_purchase_order_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPurchaseOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPurchaseOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false yields a detached view with no parent layout params, suited to
    // an activity that attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityAddPurchaseOrderProductBinding>inflateInternal(inflater, R.layout.activity_add_purchase_order_product, null, false, component);
  }

  @NonNull
  public static ActivityAddPurchaseOrderProductBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPurchaseOrderProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, since the binding is looked up
    // by that layout id.
    return (ActivityAddPurchaseOrderProductBinding)bind(component, view, R.layout.activity_add_purchase_order_product);
  }
}
