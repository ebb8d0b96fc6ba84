/*
 * Gives typed access to the views of the item_make_purchase_order_addition_field_list layout: two
 * linear layouts and four text views, held as final fields that the constructor sets once. The
 * static inflate overloads build that layout and its binding together. The bind overloads produce
 * the binding for an existing view of that layout. Each overload without a component argument
 * supplies DataBindingUtil's default component and calls its deprecated counterpart. The field set
 * matches ItemMakeQuotationAdditionFieldListBinding, but each class is tied to its own layout id.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemMakePurchaseOrderAdditionFieldListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelTaxAmount;

  @NonNull
  public final TextView labelTaxPercentage;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final LinearLayout llTax;

  /**
   * Subclasses pass the views found in the inflated tree together with the binding component and
   * root view, which ViewDataBinding stores.
   */
  protected ItemMakePurchaseOrderAdditionFieldListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView labelTaxAmount,
      TextView labelTaxPercentage, TextView labelTitle, TextView labelValue, LinearLayout llTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelTaxAmount = labelTaxAmount;
    this.labelTaxPercentage = labelTaxPercentage;
    this.labelTitle = labelTitle;
    this.labelValue = labelValue;
    this.llTax = llTax;
  }

  @NonNull
  public static ItemMakePurchaseOrderAdditionFieldListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMakePurchaseOrderAdditionFieldListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing root with attachToRoot false lets the new view take layout parameters from root
    // without being added to it.
    return ViewDataBinding.<ItemMakePurchaseOrderAdditionFieldListBinding>inflateInternal(inflater, R.layout.item_make_purchase_order_addition_field_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMakePurchaseOrderAdditionFieldListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMakePurchaseOrderAdditionFieldListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMakePurchaseOrderAdditionFieldListBinding>inflateInternal(inflater, R.layout.item_make_purchase_order_addition_field_list, null, false, component);
  }

  public static ItemMakePurchaseOrderAdditionFieldListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMakePurchaseOrderAdditionFieldListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is built for the given view according to this layout id and then cast to this
    // type.
    return (ItemMakePurchaseOrderAdditionFieldListBinding)bind(component, view, R.layout.item_make_purchase_order_addition_field_list);
  }
}
