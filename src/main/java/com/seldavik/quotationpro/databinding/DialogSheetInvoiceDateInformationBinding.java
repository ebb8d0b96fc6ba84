/*
 * Declares the typed view handles for the invoice date information sheet and static factories that
 * inflate or bind it. The fields cover the invoice date, due date and PO number inputs with their
 * TextInputLayout wrappers, two labels, the other-info row and the update button. Each factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_sheet_invoice_date_information, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). There is no variable slot, so the concrete subclass fills
 * these fields once through the constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetInvoiceDateInformationBinding extends ViewDataBinding {
  public final Button btnUpdateInfo;

  public final EditText inputDueDate;

  public final EditText inputInvoiceDate;

  public final EditText inputPONumber;

  public final TextView labelHeader;

  public final TextView labelOtherInfo;

  public final LinearLayout llOtherInfo;

  /**
   * The subclass sets this wrapper's hint at bind time, so the hint belongs on the TextInputLayout
   * and not on inputDueDate.
   */
  public final TextInputLayout textInputDueDate;

  public final TextInputLayout textInputInvoiceDate;

  public final TextInputLayout textInputPONumber;

  /**
   * The subclass supplies each view from its mapped bindings array in exactly this parameter
   * order, with no observable fields tracked.
   */
  protected DialogSheetInvoiceDateInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdateInfo, EditText inputDueDate, EditText inputInvoiceDate,
      EditText inputPONumber, TextView labelHeader, TextView labelOtherInfo,
      LinearLayout llOtherInfo, TextInputLayout textInputDueDate,
      TextInputLayout textInputInvoiceDate, TextInputLayout textInputPONumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateInfo = btnUpdateInfo;
    this.inputDueDate = inputDueDate;
    this.inputInvoiceDate = inputInvoiceDate;
    this.inputPONumber = inputPONumber;
    this.labelHeader = labelHeader;
    this.labelOtherInfo = labelOtherInfo;
    this.llOtherInfo = llOtherInfo;
    this.textInputDueDate = textInputDueDate;
    this.textInputInvoiceDate = textInputInvoiceDate;
    this.textInputPONumber = textInputPONumber;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  public static DialogSheetInvoiceDateInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceDateInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogSheetInvoiceDateInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_invoice_date_information, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, the same as passing null and false.
   */
  public static DialogSheetInvoiceDateInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceDateInformationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogSheetInvoiceDateInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_invoice_date_information, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the overload below casts the result to this
   * type.
   */
  public static DialogSheetInvoiceDateInformationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceDateInformationBinding bind(View view,
      Object component) {
    return (DialogSheetInvoiceDateInformationBinding)bind(component, view, R.layout.dialog_sheet_invoice_date_information);
  }
}
