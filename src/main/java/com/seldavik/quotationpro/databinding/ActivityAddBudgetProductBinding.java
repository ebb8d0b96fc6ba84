/*
 * Data binding class for the activity_add_budget_product layout. It exposes the layout's views as
 * public final fields and holds an AddBudgetProductModel as the bindable view model. The static
 * inflate methods create a binding by inflating that layout, and bind attaches one to a view
 * already inflated from it. Both paths go through ViewDataBinding with a binding component.
 * Subclasses supply setViewModel, and getViewModel reads back the stored model.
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

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel;

public abstract class ActivityAddBudgetProductBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never change, so code can keep
   * references to them for as long as the binding lives.
   */
  public final RelativeLayout adContainerView;

  public final Button btnAddProduct;

  public final EditText inputChooseCategory;

  public final EditText inputChooseProduct;

  public final TextInputLayout inputDescription;

  public final EditText inputDiscount;

  public final EditText inputQuantity;

  public final EditText inputUnitCost;

  public final TextView labelDiscountType;

  public final RecyclerView rvFormView;

  public final Spinner spinnerDiscountType;

  public final TextInputLayout textInputChooseCategory;

  public final TextInputLayout textInputChooseProduct;

  public final TextInputLayout textInputDiscount;

  public final TextInputLayout textInputPercentage;

  @Bindable
  protected AddBudgetProductModel mViewModel;

  protected ActivityAddBudgetProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddProduct,
      EditText inputChooseCategory, EditText inputChooseProduct, TextInputLayout inputDescription,
      EditText inputDiscount, EditText inputQuantity, EditText inputUnitCost,
      TextView labelDiscountType, RecyclerView rvFormView, Spinner spinnerDiscountType,
      TextInputLayout textInputChooseCategory, TextInputLayout textInputChooseProduct,
      TextInputLayout textInputDiscount, TextInputLayout textInputPercentage) {
    // Hands _localFieldCount, the component and the root view to ViewDataBinding unchanged. The
    // view fields are filled only after the base constructor returns.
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

  public abstract void setViewModel(AddBudgetProductModel viewModel);

  public AddBudgetProductModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated layout is added
   * to root; with false, root is used only for layout parameters.
   */
  public static ActivityAddBudgetProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBudgetProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddBudgetProductBinding>inflateInternal(inflater, R.layout.activity_add_budget_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view's layout parameters are not
   * resolved against any ViewGroup until the caller adds it.
   */
  public static ActivityAddBudgetProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBudgetProductBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityAddBudgetProductBinding>inflateInternal(inflater, R.layout.activity_add_budget_product, null, false, component);
  }

  /**
   * For a view already inflated from activity_add_budget_product; uses the default component.
   */
  public static ActivityAddBudgetProductBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBudgetProductBinding bind(View view,
      Object component) {
    // Passes the layout id to the base ViewDataBinding bind and casts its result to this type.
    return (ActivityAddBudgetProductBinding)bind(component, view, R.layout.activity_add_budget_product);
  }
}
