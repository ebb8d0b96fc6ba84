/*
 * Gives callers the add button, discount input, header and discount-type spinner of the purchase
 * order discount sheet as public final fields set once by the constructor. Every inflate and bind
 * factory resolves to ViewDataBinding.inflateInternal or bind with the
 * dialog_sheet_purchase_order_discount layout, using the default binding component when none is
 * given.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetPurchaseOrderDiscountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDiscount;

  @NonNull
  public final EditText inputDiscount;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final Spinner spinnerDiscountType;

  /**
   * Views are stored exactly as passed; a subclass must supply them in this parameter order.
   */
  protected DialogSheetPurchaseOrderDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddDiscount, EditText inputDiscount, TextView labelHeader,
      Spinner spinnerDiscountType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDiscount = btnAddDiscount;
    this.inputDiscount = inputDiscount;
    this.labelHeader = labelHeader;
    this.spinnerDiscountType = spinnerDiscountType;
  }

  @NonNull
  public static DialogSheetPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot decides whether the inflated view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component overload that the parent-aware inflate paths reach.
    return ViewDataBinding.<DialogSheetPurchaseOrderDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_purchase_order_discount, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetPurchaseOrderDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_purchase_order_discount, null, false, component);
  }

  @NonNull
  public static DialogSheetPurchaseOrderDiscountBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which has to come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPurchaseOrderDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning this binding type for the purchase order discount layout
    // id.
    return (DialogSheetPurchaseOrderDiscountBinding)bind(component, view, R.layout.dialog_sheet_purchase_order_discount);
  }
}
