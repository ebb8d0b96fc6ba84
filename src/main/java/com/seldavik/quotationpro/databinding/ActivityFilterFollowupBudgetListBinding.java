/*
 * Holds typed handles for the budget follow-up filter screen and provides the factories that
 * produce them. The handles are customer, company, salesperson and status inputs, a salesperson
 * label, and apply and clear buttons. A subclass receives the views found in the layout and passes
 * them to the constructor, which stores each in a final field. The inflate overloads create the
 * view tree from R.layout.activity_filter_followup_budget_list. The bind overloads wrap a view
 * already inflated from that layout. The overloads without a component fall back to
 * DataBindingUtil's default component.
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
 * Typed view handles for the budget follow-up filter layout; it declares no binding variables.
 */
public abstract class ActivityFilterFollowupBudgetListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final EditText inputCompany;

  @NonNull
  public final EditText inputCustomer;

  /**
   * Unlike the other input handles, this is a TextView, so code reading it cannot treat it as an
   * editable field.
   */
  @NonNull
  public final TextView inputLabelSalesperson;

  @NonNull
  public final EditText inputSalesperson;

  @NonNull
  public final EditText inputStatus;

  /**
   * Called only by subclasses with views already cast. _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and it is 0 for this layout.
   */
  protected ActivityFilterFollowupBudgetListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApplyFilter, Button btnClearFilter, EditText inputCompany,
      EditText inputCustomer, TextView inputLabelSalesperson, EditText inputSalesperson,
      EditText inputStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.inputCompany = inputCompany;
    this.inputCustomer = inputCustomer;
    this.inputLabelSalesperson = inputLabelSalesperson;
    this.inputSalesperson = inputSalesperson;
    this.inputStatus = inputStatus;
  }

  @NonNull
  public static ActivityFilterFollowupBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default component, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterFollowupBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding the framework creates for it.
    return ViewDataBinding.<ActivityFilterFollowupBudgetListBinding>inflateInternal(inflater, R.layout.activity_filter_followup_budget_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterFollowupBudgetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so the root's layout parameters from the XML are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterFollowupBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and not attached, the same as the one-argument
    // overload but with an explicit component.
    return ViewDataBinding.<ActivityFilterFollowupBudgetListBinding>inflateInternal(inflater, R.layout.activity_filter_followup_budget_list, null, false, component);
  }

  public static ActivityFilterFollowupBudgetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterFollowupBudgetListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the framework binds view as that layout, and the cast narrows the
    // result to this type.
    return (ActivityFilterFollowupBudgetListBinding)bind(component, view, R.layout.activity_filter_followup_budget_list);
  }
}
