/*
 * Gives callers the paid and unpaid labels of the proforma invoice status sheet as public final
 * fields set once by the constructor. Each inflate and bind factory resolves to
 * ViewDataBinding.inflateInternal or bind with the dialog_sheet_proforma_invoice_status layout,
 * falling back to the default binding component when none is passed.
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

public abstract class DialogSheetProformaInvoiceStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelPaid;

  @NonNull
  public final TextView labelUnpaid;

  /**
   * The concrete binding passes both labels from its bindings array in this order, paid first.
   */
  protected DialogSheetProformaInvoiceStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelPaid, TextView labelUnpaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelPaid = labelPaid;
    this.labelUnpaid = labelUnpaid;
  }

  @NonNull
  public static DialogSheetProformaInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component overload reached by every parent-aware inflate path.
    return ViewDataBinding.<DialogSheetProformaInvoiceStatusBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetProformaInvoiceStatusBinding>inflateInternal(inflater, R.layout.dialog_sheet_proforma_invoice_status, null, false, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceStatusBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which has to come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning this binding type for the status layout id.
    return (DialogSheetProformaInvoiceStatusBinding)bind(component, view, R.layout.dialog_sheet_proforma_invoice_status);
  }
}
