/*
 * Holds typed references to the views of the budget filter layout: two buttons, the input fields
 * and one label. It declares no view model and no observable state. Instances come from the static
 * inflate overloads, which build a new tree from activity_filter_budget, or from bind, which wraps
 * a tree that already exists. Every overload ends in the base class's inflateInternal or bind with
 * that same layout resource.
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
 * Abstract so that a subclass can supply the rebinding logic while callers use these fields
 * directly.
 */
public abstract class ActivityFilterBudgetBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView inputLabelSalesperson;

  @NonNull
  public final EditText inputSalesperson;

  @NonNull
  public final EditText inputStatus;

  @NonNull
  public final EditText inputToDate;

  /**
   * The subclass passes the views in exactly this order, so any change to the parameter list must
   * be mirrored in its super call.
   */
  protected ActivityFilterBudgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyFilter, Button btnClearFilter, EditText inputCompany, EditText inputCustomer,
      EditText inputFromDate, TextView inputLabelSalesperson, EditText inputSalesperson,
      EditText inputStatus, EditText inputToDate) {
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

  /**
   * Uses the default binding component. When attachToRoot is true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFilterBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload accepts a caller-supplied binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityFilterBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterBudgetBinding>inflateInternal(inflater, R.layout.activity_filter_budget, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result has no container layout parameters until the caller
   * adds it.
   */
  @NonNull
  public static ActivityFilterBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterBudgetBinding>inflateInternal(inflater, R.layout.activity_filter_budget, null, false, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of activity_filter_budget.
   */
  public static ActivityFilterBudgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component, view and layout id to the base bind and casts the result to this type.
   */
  @Deprecated
  public static ActivityFilterBudgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFilterBudgetBinding)bind(component, view, R.layout.activity_filter_budget);
  }
}
