/*
 * Gives typed access to the dialog_sheet_proforma_invoice_discount layout through public final
 * fields: an add button, a discount input, a header label and a Spinner for the discount type.
 * Every factory ends in one of two calls. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate, so inflation reaches
 * ViewDataBinding.inflateInternal and binding reaches ViewDataBinding.bind, both with this layout
 * id. A subclass supplies the views through the protected constructor.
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

public abstract class DialogSheetProformaInvoiceDiscountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDiscount;

  @NonNull
  public final EditText inputDiscount;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final Spinner spinnerDiscountType;

  /**
   * Stores each view as given; a subclass must pass the views in this parameter order, and the
   * local field count goes to ViewDataBinding unchanged.
   */
  protected DialogSheetProformaInvoiceDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddDiscount, EditText inputDiscount, TextView labelHeader,
      Spinner spinnerDiscountType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDiscount = btnAddDiscount;
    this.inputDiscount = inputDiscount;
    this.labelHeader = labelHeader;
    this.spinnerDiscountType = spinnerDiscountType;
  }

  @NonNull
  public static DialogSheetProformaInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogSheetProformaInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated view, and when attachToRoot is true it also
    // becomes that view's parent.
    return ViewDataBinding.<DialogSheetProformaInvoiceDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_discount, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogSheetProformaInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root, and no parent layout
    // parameters apply.
    return ViewDataBinding.<DialogSheetProformaInvoiceDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_discount, null, false, component);
  }

  public static DialogSheetProformaInvoiceDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogSheetProformaInvoiceDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from this same layout.
    return (DialogSheetProformaInvoiceDiscountBinding)bind(component, view, R.layout.dialog_sheet_proforma_invoice_discount);
  }
}
