/*
 * Holds typed handles for the quotation follow-up filter screen and the static factories that
 * create them. Besides the customer, company, salesperson and status inputs and the apply and
 * clear buttons, it has reference-name and salesperson-reference-name inputs and three TextView
 * labels. A subclass passes in the views found in the layout, and the constructor stores each one
 * in a final field. The inflate overloads build the tree from
 * R.layout.activity_filter_followup_quotation_list. The bind overloads wrap an existing view of
 * that layout. Overloads without a component use DataBindingUtil's default one.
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
 * Typed view handles for the quotation follow-up filter layout; it declares no binding variables.
 */
public abstract class ActivityFilterFollowupQuotationListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final EditText inputCompany;

  @NonNull
  public final EditText inputCustomer;

  /**
   * A TextView rather than an EditText, so it shows text but is not an input like its neighbours.
   */
  @NonNull
  public final TextView inputLabelSalesperson;

  @NonNull
  public final EditText inputReferenceName;

  @NonNull
  public final EditText inputSalesperson;

  @NonNull
  public final EditText inputSalespersonReferenceName;

  @NonNull
  public final EditText inputStatus;

  /**
   * This label and labelSalespersonReferenceFloatingLabel are plain TextViews placed alongside the
   * reference-name inputs.
   */
  @NonNull
  public final TextView labelReferenceFloatingLabel;

  @NonNull
  public final TextView labelSalespersonReferenceFloatingLabel;

  /**
   * Used by subclasses only. The view arguments arrive already cast to the types of the fields
   * they fill.
   */
  protected ActivityFilterFollowupQuotationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApplyFilter, Button btnClearFilter, EditText inputCompany,
      EditText inputCustomer, TextView inputLabelSalesperson, EditText inputReferenceName,
      EditText inputSalesperson, EditText inputSalespersonReferenceName, EditText inputStatus,
      TextView labelReferenceFloatingLabel, TextView labelSalespersonReferenceFloatingLabel) {
    // Passes the local field count to ViewDataBinding, which sizes its listener tracking from it,
    // before any handle is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.inputCompany = inputCompany;
    this.inputCustomer = inputCustomer;
    this.inputLabelSalesperson = inputLabelSalesperson;
    this.inputReferenceName = inputReferenceName;
    this.inputSalesperson = inputSalesperson;
    this.inputSalespersonReferenceName = inputSalespersonReferenceName;
    this.inputStatus = inputStatus;
    this.labelReferenceFloatingLabel = labelReferenceFloatingLabel;
    this.labelSalespersonReferenceFloatingLabel = labelSalespersonReferenceFloatingLabel;
  }

  @NonNull
  public static ActivityFilterFollowupQuotationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null if none was set, and otherwise
    // behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterFollowupQuotationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFilterFollowupQuotationListBinding>inflateInternal(inflater, R.layout.activity_filter_followup_quotation_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterFollowupQuotationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller must add it and supply layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterFollowupQuotationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the one-argument overload but with an explicit component: no parent and no attach.
    return ViewDataBinding.<ActivityFilterFollowupQuotationListBinding>inflateInternal(inflater, R.layout.activity_filter_followup_quotation_list, null, false, component);
  }

  public static ActivityFilterFollowupQuotationListBinding bind(@NonNull View view) {
    // The view must come from this layout, because the id passed below tells the framework which
    // binding to make.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterFollowupQuotationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind returns a general binding, and the cast narrows it to this layout's
    // type.
    return (ActivityFilterFollowupQuotationListBinding)bind(component, view, R.layout.activity_filter_followup_quotation_list);
  }
}
