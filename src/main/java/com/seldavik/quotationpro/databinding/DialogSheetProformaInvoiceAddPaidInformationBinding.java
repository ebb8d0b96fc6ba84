/*
 * Gives typed access to the dialog_sheet_proforma_invoice_add_paid_information layout and holds a
 * MakeInvoiceViewModel reference for it. The layout's save button, its note, paid-date and amount
 * inputs, and its header label are exposed as public final fields. A subclass decides how
 * setViewModel stores the model, and getViewModel returns the protected field. The overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate. As a
 * result, every inflation reaches ViewDataBinding.inflateInternal and every bind reaches
 * ViewDataBinding.bind, both with this layout id.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel;

public abstract class DialogSheetProformaInvoiceAddPaidInformationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText inputNote;

  @NonNull
  public final EditText inputPaidDate;

  @NonNull
  public final EditText inputPaidInfoAmount;

  @NonNull
  public final TextView labelHeader;

  @Bindable
  protected MakeInvoiceViewModel mViewModel;

  /**
   * Stores each view as given; the subclass chooses which mapped slot fills which parameter, so
   * its argument order must follow this signature.
   */
  protected DialogSheetProformaInvoiceAddPaidInformationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnSave, EditText inputNote, EditText inputPaidDate,
      EditText inputPaidInfoAmount, TextView labelHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.inputNote = inputNote;
    this.inputPaidDate = inputPaidDate;
    this.inputPaidInfoAmount = inputPaidInfoAmount;
    this.labelHeader = labelHeader;
  }

  /**
   * The concrete binding supplies the storage:
   * DialogSheetProformaInvoiceAddPaidInformationBindingImpl assigns the argument to mViewModel.
   */
  public abstract void setViewModel(@Nullable MakeInvoiceViewModel viewModel);

  @Nullable
  public MakeInvoiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSheetProformaInvoiceAddPaidInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogSheetProformaInvoiceAddPaidInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogSheetProformaInvoiceAddPaidInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_add_paid_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceAddPaidInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogSheetProformaInvoiceAddPaidInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the returned root view, and no parent
    // layout parameters are applied.
    return ViewDataBinding.<DialogSheetProformaInvoiceAddPaidInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_add_paid_information, null, false, component);
  }

  public static DialogSheetProformaInvoiceAddPaidInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogSheetProformaInvoiceAddPaidInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from this same layout.
    return (DialogSheetProformaInvoiceAddPaidInformationBinding)bind(component, view, R.layout.dialog_sheet_proforma_invoice_add_paid_information);
  }
}
