/*
 * Exposes the proforma invoice filter screen's views as typed, non-null fields. It also provides
 * factory methods tied to R.layout.activity_filter_proforma_invoice. Callers either inflate the
 * layout, in which case the binding framework builds the concrete subclass and supplies the views,
 * or they bind a view already inflated from it. Fields are final and assigned once in the
 * constructor, so they refer to the same views for the binding's lifetime.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Typed view handles for the proforma invoice filter layout; it declares no binding variables.
 */
public abstract class ActivityFilterProformaInvoiceBinding extends ViewDataBinding {
  /**
   * Declared in alphabetical order, matching the protected constructor's parameter order. A
   * subclass must supply views in that order, or same-typed fields receive the wrong view.
   */
  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final EditText inputCompany;

  @NonNull
  public final EditText inputCustomer;

  @NonNull
  public final EditText inputFromDate;

  /**
   * A TextView rather than an EditText, so unlike its neighbours it exposes no editable text.
   */
  @NonNull
  public final TextView inputLabelSalesperson;

  @NonNull
  public final EditText inputSalesperson;

  @NonNull
  public final EditText inputStatus;

  @NonNull
  public final EditText inputToDate;

  /**
   * The local field count tells the base class how many observable slots to track. The views are
   * stored unchanged.
   */
  protected ActivityFilterProformaInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApplyFilter, Button btnClearFilter, EditText inputCompany,
      EditText inputCustomer, EditText inputFromDate, TextView inputLabelSalesperson,
      EditText inputSalesperson, EditText inputStatus, EditText inputToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.inputCompany = inputCompany;
    this.inputCustomer = inputCustomer;
    this.inputFromDate = inputFromDate;
    this.inputLabelSalesperson = inputLabelSalesperson;
    this.inputSalesperson = inputSalesperson;
    this.inputStatus = inputStatus;
    this.inputToDate = inputToDate;
  }

  @NonNull
  public static ActivityFilterProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view. With attachToRoot true, the
    // view is also added to root.
    return ViewDataBinding.<ActivityFilterProformaInvoiceBinding>inflateInternal(inflater, R.layout.activity_filter_proforma_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterProformaInvoiceBinding>inflateInternal(inflater, R.layout.activity_filter_proforma_invoice, null, false, component);
  }

  /**
   * Wraps an already inflated activity_filter_proforma_invoice view instead of inflating another
   * one.
   */
  public static ActivityFilterProformaInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterProformaInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id given selects this binding class.
    return (ActivityFilterProformaInvoiceBinding)bind(component, view, R.layout.activity_filter_proforma_invoice);
  }
}
