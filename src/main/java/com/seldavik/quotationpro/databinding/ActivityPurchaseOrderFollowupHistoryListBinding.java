/*
 * Declares a typed handle for the purchase order follow-up history list layout, whose one exposed
 * view is a RecyclerView, along with static entry points that inflate or bind that layout. The
 * overloads without a component delegate to the ones that take DataBindingUtil's default
 * component. Those then inflate or bind R.layout.activity_purchase_order_followup_history_list
 * through ViewDataBinding and cast the result to this type.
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

public abstract class ActivityPurchaseOrderFollowupHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * A subclass supplies rvList and the count of observed fields it tracks.
   */
  protected ActivityPurchaseOrderFollowupHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityPurchaseOrderFollowupHistoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderFollowupHistoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
  return (ActivityPurchaseOrderFollowupHistoryListBinding)ViewDataBinding.<ActivityPurchaseOrderFollowupHistoryListBinding>inflateInternal(inflater, R.layout.activity_purchase_order_followup_history_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPurchaseOrderFollowupHistoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderFollowupHistoryListBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
  // Inflates with no parent and without attaching, so the caller places the returned root itself.
  return (ActivityPurchaseOrderFollowupHistoryListBinding)ViewDataBinding.<ActivityPurchaseOrderFollowupHistoryListBinding>inflateInternal(inflater, R.layout.activity_purchase_order_followup_history_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPurchaseOrderFollowupHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderFollowupHistoryListBinding bind(@NonNull View view,
      Object bindingComponent) {
    // The view is expected to be the root of this layout, and the result is cast to this type.
    return (ActivityPurchaseOrderFollowupHistoryListBinding)bind(bindingComponent, view, R.layout.activity_purchase_order_followup_history_list);
  }
}
