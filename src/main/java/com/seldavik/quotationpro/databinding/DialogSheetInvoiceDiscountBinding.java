/*
 * Declares the typed view handles for the invoice discount sheet and static factories that inflate
 * or bind it. The fields cover the discount input with its TextInputLayout, the currency symbol
 * label, the discount type spinner, two labels and the add button. Each factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_sheet_invoice_discount, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetInvoiceDiscountBinding extends ViewDataBinding {
  public final Button btnAddDiscount;

  public final EditText inputDiscount;

  public final TextView inputDiscountCurrencySymbol;

  public final TextInputLayout inputLayoutDiscount;

  public final TextView labelDiscountLabel;

  public final TextView labelHeader;

  public final Spinner spinnerDiscountType;

  /**
   * A concrete subclass supplies the views in this parameter order and passes the number of
   * observable fields it tracks.
   */
  protected DialogSheetInvoiceDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddDiscount, EditText inputDiscount,
      TextView inputDiscountCurrencySymbol, TextInputLayout inputLayoutDiscount,
      TextView labelDiscountLabel, TextView labelHeader, Spinner spinnerDiscountType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDiscount = btnAddDiscount;
    this.inputDiscount = inputDiscount;
    this.inputDiscountCurrencySymbol = inputDiscountCurrencySymbol;
    this.inputLayoutDiscount = inputLayoutDiscount;
    this.labelDiscountLabel = labelDiscountLabel;
    this.labelHeader = labelHeader;
    this.spinnerDiscountType = spinnerDiscountType;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  public static DialogSheetInvoiceDiscountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceDiscountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogSheetInvoiceDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_invoice_discount, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, the same as passing null and false.
   */
  public static DialogSheetInvoiceDiscountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceDiscountBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogSheetInvoiceDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_invoice_discount, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the overload below casts the result to this
   * type.
   */
  public static DialogSheetInvoiceDiscountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceDiscountBinding bind(View view,
      Object component) {
    return (DialogSheetInvoiceDiscountBinding)bind(component, view, R.layout.dialog_sheet_invoice_discount);
  }
}
