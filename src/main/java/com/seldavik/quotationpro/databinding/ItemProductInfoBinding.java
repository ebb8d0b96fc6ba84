/*
 * Gives typed access to the views of the item_product_info layout: three image views, eleven text
 * views and seven linear layouts, each a final field assigned once by the constructor.
 * ItemProductInfoBindingImpl extends this class; it finds these views in the inflated tree and
 * passes them in. The inflate overloads create the layout and its binding together. The bind
 * overloads make a binding for a view already inflated from item_product_info. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated forms that take
 * it.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgRemoveProduct;

  @NonNull
  public final TextView labelCategoryName;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelDiscountValue;

  @NonNull
  public final TextView labelProductDescription;

  @NonNull
  public final TextView labelProductName;

  @NonNull
  public final TextView labelQuantity;

  @NonNull
  public final TextView labelTaxPercentage;

  @NonNull
  public final TextView labelTaxPercentageValue;

  @NonNull
  public final TextView labelTotalAmount;

  @NonNull
  public final TextView labelUnitCode;

  @NonNull
  public final TextView labelUnitCostValue;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llProductDiscount;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llTaxPercentage;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final LinearLayout llUnitCode;

  @NonNull
  public final LinearLayout llWrapper;

  /**
   * The twenty-one view parameters are assigned by position to fields of the same name, so a
   * subclass must pass them in this order. ItemProductInfoBindingImpl supplies them from its
   * bindings array; for example, imgProduct comes from slot 21.
   */
  protected ItemProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEditIcon, ImageView imgProduct, ImageView imgRemoveProduct,
      TextView labelCategoryName, TextView labelDiscount, TextView labelDiscountValue,
      TextView labelProductDescription, TextView labelProductName, TextView labelQuantity,
      TextView labelTaxPercentage, TextView labelTaxPercentageValue, TextView labelTotalAmount,
      TextView labelUnitCode, TextView labelUnitCostValue, LinearLayout llCategory,
      LinearLayout llProductDiscount, LinearLayout llQuantity, LinearLayout llTaxPercentage,
      LinearLayout llTotalAmount, LinearLayout llUnitCode, LinearLayout llWrapper) {
    // ViewDataBinding keeps the component, the root and the count of observable local fields.
    // ItemProductInfoBindingImpl passes zero, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEditIcon = imgEditIcon;
    this.imgProduct = imgProduct;
    this.imgRemoveProduct = imgRemoveProduct;
    this.labelCategoryName = labelCategoryName;
    this.labelDiscount = labelDiscount;
    this.labelDiscountValue = labelDiscountValue;
    this.labelProductDescription = labelProductDescription;
    this.labelProductName = labelProductName;
    this.labelQuantity = labelQuantity;
    this.labelTaxPercentage = labelTaxPercentage;
    this.labelTaxPercentageValue = labelTaxPercentageValue;
    this.labelTotalAmount = labelTotalAmount;
    this.labelUnitCode = labelUnitCode;
    this.labelUnitCostValue = labelUnitCostValue;
    this.llCategory = llCategory;
    this.llProductDiscount = llProductDiscount;
    this.llQuantity = llQuantity;
    this.llTaxPercentage = llTaxPercentage;
    this.llTotalAmount = llTotalAmount;
    this.llUnitCode = llUnitCode;
    this.llWrapper = llWrapper;
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_product_info selects which binding data binding creates. With attachToRoot
    // true, the inflated view is also added to root.
    return ViewDataBinding.<ItemProductInfoBinding>inflateInternal(inflater, R.layout.item_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view to a container itself.
    return ViewDataBinding.<ItemProductInfoBinding>inflateInternal(inflater, R.layout.item_product_info, null, false, component);
  }

  public static ItemProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Data binding builds the binding that belongs to the given layout id for this view, and the
    // result is cast to this type.
    return (ItemProductInfoBinding)bind(component, view, R.layout.item_product_info);
  }
}
