/*
 * Gives typed access to the dialog_sheet_proforma_invoice_date_information layout through public
 * final fields. These are an update button, three EditText inputs, a header label, a second label
 * and a LinearLayout container. DialogSheetProformaInvoiceDateInformationBindingImpl extends this
 * class, maps the views and sets their translated text. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and delegates. Inflation therefore ends in
 * ViewDataBinding.inflateInternal and binding ends in ViewDataBinding.bind, both with this layout
 * id.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetProformaInvoiceDateInformationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdateInfo;

  @NonNull
  public final EditText inputDueDate;

  @NonNull
  public final EditText inputInvoiceDate;

  @NonNull
  public final EditText inputPONumber;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final TextView labelOtherInfo;

  @NonNull
  public final LinearLayout llOtherInfo;

  /**
   * Stores each view as passed; the subclass decides which mapped slot fills which parameter, so
   * its call must keep this parameter order.
   */
  protected DialogSheetProformaInvoiceDateInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdateInfo, EditText inputDueDate, EditText inputInvoiceDate,
      EditText inputPONumber, TextView labelHeader, TextView labelOtherInfo,
      LinearLayout llOtherInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateInfo = btnUpdateInfo;
    this.inputDueDate = inputDueDate;
    this.inputInvoiceDate = inputInvoiceDate;
    this.inputPONumber = inputPONumber;
    this.labelHeader = labelHeader;
    this.labelOtherInfo = labelOtherInfo;
    this.llOtherInfo = llOtherInfo;
  }

  @NonNull
  public static DialogSheetProformaInvoiceDateInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogSheetProformaInvoiceDateInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<DialogSheetProformaInvoiceDateInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_date_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceDateInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogSheetProformaInvoiceDateInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root to a container, and no parent
    // layout parameters are applied.
    return ViewDataBinding.<DialogSheetProformaInvoiceDateInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_date_information, null, false, component);
  }

  public static DialogSheetProformaInvoiceDateInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogSheetProformaInvoiceDateInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from this same layout.
    return (DialogSheetProformaInvoiceDateInformationBinding)bind(component, view, R.layout.dialog_sheet_proforma_invoice_date_information);
  }
}
