/*
 * Declares the typed view handles and the view-model slot for the add-paid-information sheet, plus
 * static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_sheet_invoice_add_paid_information, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the view fields through the
 * constructor and implements setViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel;

public abstract class DialogSheetInvoiceAddPaidInformationBinding extends ViewDataBinding {
  public final Button btnSave;

  public final EditText inputNote;

  public final EditText inputPaidDate;

  public final EditText inputPaidInfoAmount;

  public final TextView labelHeader;

  /**
   * Kept here so getViewModel can return it; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected MakeInvoiceViewModel mViewModel;

  /**
   * The subclass passes views taken from its mapped bindings array in this parameter order;
   * _localFieldCount is the number of observables it tracks.
   */
  protected DialogSheetInvoiceAddPaidInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText inputNote, EditText inputPaidDate,
      EditText inputPaidInfoAmount, TextView labelHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.inputNote = inputNote;
    this.inputPaidDate = inputPaidDate;
    this.inputPaidInfoAmount = inputPaidInfoAmount;
    this.labelHeader = labelHeader;
  }

  public abstract void setViewModel(MakeInvoiceViewModel viewModel);

  public MakeInvoiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
   * and the new view is not added to it.
   */
  public static DialogSheetInvoiceAddPaidInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceAddPaidInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogSheetInvoiceAddPaidInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_invoice_add_paid_information, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false.
   */
  public static DialogSheetInvoiceAddPaidInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceAddPaidInformationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogSheetInvoiceAddPaidInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_invoice_add_paid_information, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the overload below casts the result to this
   * type.
   */
  public static DialogSheetInvoiceAddPaidInformationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceAddPaidInformationBinding bind(View view,
      Object component) {
    return (DialogSheetInvoiceAddPaidInformationBinding)bind(component, view, R.layout.dialog_sheet_invoice_add_paid_information);
  }
}
