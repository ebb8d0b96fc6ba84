/*
 * Wraps the views of the activity_budget_followup_history_list layout in a binding object whose
 * only exposed view is the RecyclerView rvList. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * hands this layout's id to ViewDataBinding's shared inflate or bind logic and returns the result
 * cast to this type.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;

public abstract class ActivityBudgetFollowupHistoryListBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so it stays tied to the view tree this
   * binding was built from.
   */
  @NonNull
  public final RecyclerView rvList;

  protected ActivityBudgetFollowupHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityBudgetFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetFollowupHistoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaches it only when attachToRoot
    // is true, and returns the binding created for it.
    return ViewDataBinding.<ActivityBudgetFollowupHistoryListBinding>inflateInternal(
        inflater, R.layout.activity_budget_followup_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBudgetFollowupHistoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated tree unattached, for the caller to attach.
    return ViewDataBinding.<ActivityBudgetFollowupHistoryListBinding>inflateInternal(
        inflater, R.layout.activity_budget_followup_history_list, null, false, component);
  }

  public static ActivityBudgetFollowupHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBudgetFollowupHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view came from; the cast holds only
    // when that lookup yields a binding of this type.
    return (ActivityBudgetFollowupHistoryListBinding) bind(component, view, R.layout.activity_budget_followup_history_list);
  }
}
