/*
 * Gives code a typed handle to the activity_followup_history_list layout, whose one exposed view
 * is the RecyclerView under rvList. The static inflate and bind methods create or attach a
 * binding. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(), so every inflate path ends in inflateInternal with the
 * same layout id.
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

/**
 * Typed view handle for the quotation follow-up history list; it declares no binding variables.
 */
public abstract class ActivityFollowupHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass passes in the RecyclerView it located; _localFieldCount sizes the parent's table
   * of observed fields, which is zero for this layout.
   */
  protected ActivityFollowupHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters for the inflated root view; only with attachToRoot true
    // is the new tree also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowupHistoryListBinding>inflateInternal(inflater, R.layout.activity_followup_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view gets no container layout parameters and the caller
    // must place getRoot() wherever it is needed.
    return ViewDataBinding.<ActivityFollowupHistoryListBinding>inflateInternal(inflater, R.layout.activity_followup_history_list, null, false, component);
  }

  public static ActivityFollowupHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowupHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_followup_history_list layout.
    return (ActivityFollowupHistoryListBinding)bind(component, view, R.layout.activity_followup_history_list);
  }
}
