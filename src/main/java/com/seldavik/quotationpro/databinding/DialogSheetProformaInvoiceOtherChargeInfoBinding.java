/*
 * Gives callers direct access to the views of the proforma invoice other-charge sheet through
 * public final fields set once in the constructor: save button, taxable checkbox and row, the
 * label, amount and tax inputs, the header and the tax input layout. All the inflate and bind
 * factories end in ViewDataBinding.inflateInternal or bind with the
 * dialog_sheet_proforma_invoice_other_charge_info layout. They use the default binding component
 * when none is passed. The view model reference lives here, while assigning it is left to the
 * concrete subclass.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel;

public abstract class DialogSheetProformaInvoiceOtherChargeInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbIsTaxable;

  @NonNull
  public final EditText inputOtherChargeAmount;

  @NonNull
  public final EditText inputOtherChargeLabel;

  @NonNull
  public final EditText inputOtherChargeTax;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final LinearLayout llIsTaxable;

  @NonNull
  public final TextInputLayout textInputOtherChargeTax;

  /**
   * Written only through setViewModel in the subclass, so getViewModel returns null until a view
   * model has been set.
   */
  @Bindable
  protected MakeInvoiceViewModel mViewModel;

  /**
   * Each view is stored exactly as passed; the subclass supplies them from its bindings array in
   * this parameter order, so reordering parameters here would mismatch its casts.
   */
  protected DialogSheetProformaInvoiceOtherChargeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, CheckBox cbIsTaxable, EditText inputOtherChargeAmount,
      EditText inputOtherChargeLabel, EditText inputOtherChargeTax, TextView labelHeader,
      LinearLayout llIsTaxable, TextInputLayout textInputOtherChargeTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cbIsTaxable = cbIsTaxable;
    this.inputOtherChargeAmount = inputOtherChargeAmount;
    this.inputOtherChargeLabel = inputOtherChargeLabel;
    this.inputOtherChargeTax = inputOtherChargeTax;
    this.labelHeader = labelHeader;
    this.llIsTaxable = llIsTaxable;
    this.textInputOtherChargeTax = textInputOtherChargeTax;
  }

  /**
   * Abstract, so the concrete binding decides what assigning a view model does to rebinding.
   */
  public abstract void setViewModel(@Nullable MakeInvoiceViewModel viewModel);

  @Nullable
  public MakeInvoiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Explicit-component overload that every parent-aware inflate path reaches; the layout id
    // fixes which layout is inflated.
    return ViewDataBinding.<DialogSheetProformaInvoiceOtherChargeInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_other_charge_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For use without a parent: inflates with a null root and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetProformaInvoiceOtherChargeInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_other_charge_info, null, false, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; that view has to come from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning this binding type for this layout id.
    return (DialogSheetProformaInvoiceOtherChargeInfoBinding)bind(component, view, R.layout.dialog_sheet_proforma_invoice_other_charge_info);
  }
}
