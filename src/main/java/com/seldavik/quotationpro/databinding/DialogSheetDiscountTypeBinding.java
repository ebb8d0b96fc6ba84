/*
 * Binds the dialog_sheet_discount_type layout, keeping three TextView labels for no discount,
 * discount on the total and discount per item as final fields set once in the protected
 * constructor. The inflate and bind factories without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_sheet_discount_type. DialogSheetDiscountTypeBindingImpl fills in the labels'
 * text.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetDiscountTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelNoDiscount;

  @NonNull
  public final TextView labelOnTotalDiscount;

  @NonNull
  public final TextView labelPerItemDiscount;

  protected DialogSheetDiscountTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelNoDiscount, TextView labelOnTotalDiscount,
      TextView labelPerItemDiscount) {
    // DialogSheetDiscountTypeBindingImpl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelNoDiscount = labelNoDiscount;
    this.labelOnTotalDiscount = labelOnTotalDiscount;
    this.labelPerItemDiscount = labelPerItemDiscount;
  }

  @NonNull
  public static DialogSheetDiscountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the sheet to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDiscountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetDiscountTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_discount_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetDiscountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDiscountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is unattached.
    return ViewDataBinding.<DialogSheetDiscountTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_discount_type, null, false, component);
  }

  public static DialogSheetDiscountTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetDiscountTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_sheet_discount_type inflation; the result is cast to
    // this type.
    return (DialogSheetDiscountTypeBinding)bind(component, view, R.layout.dialog_sheet_discount_type);
  }
}
