/*
 * Gives typed access to the views of the item_make_quotation_addition_field_list layout: two
 * linear layouts and four text views, set once by the constructor as final fields. The inflate
 * overloads create the layout's view tree together with its binding. The bind overloads build the
 * binding for a view already inflated from that layout. The overloads without a component fill in
 * DataBindingUtil's default and delegate to the deprecated ones. It carries the same view fields
 * as ItemMakePurchaseOrderAdditionFieldListBinding, so code that fills one can mirror the other,
 * but each class resolves only its own layout id.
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

public abstract class ItemMakeQuotationAdditionFieldListBinding extends ViewDataBinding {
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
   * Each argument is stored in the field of the same name, so subclasses supply them in this order
   * after locating them in the inflated layout.
   */
  protected ItemMakeQuotationAdditionFieldListBinding(Object _bindingComponent, View _root,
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
  public static ItemMakeQuotationAdditionFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMakeQuotationAdditionFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, typed here as this class.
    return ViewDataBinding.<ItemMakeQuotationAdditionFieldListBinding>inflateInternal(inflater, R.layout.item_make_quotation_addition_field_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMakeQuotationAdditionFieldListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMakeQuotationAdditionFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMakeQuotationAdditionFieldListBinding>inflateInternal(inflater, R.layout.item_make_quotation_addition_field_list, null, false, component);
  }

  public static ItemMakeQuotationAdditionFieldListBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMakeQuotationAdditionFieldListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMakeQuotationAdditionFieldListBinding)bind(component, view, R.layout.item_make_quotation_addition_field_list);
  }
}
