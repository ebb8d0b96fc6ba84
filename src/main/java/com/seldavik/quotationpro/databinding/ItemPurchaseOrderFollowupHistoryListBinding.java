/*
 * Exposes the five text views of the item_purchase_order_followup_history_list layout as final
 * fields and provides the ways to obtain a binding for it. The inflate overloads without a
 * component, and the one-argument bind, forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads call inflateInternal or the base bind with this layout id
 * and cast the result to this type. Callers either inflate a new view tree or wrap one that
 * already exists.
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

public abstract class ItemPurchaseOrderFollowupHistoryListBinding extends ViewDataBinding {
  /**
   * Each label field is final and non-null, so a binding always refers to the views of the one
   * root it was built for.
   */
  @NonNull
  public final TextView labelFollowupDate;

  @NonNull
  public final TextView labelLastUpdateDate;

  @NonNull
  public final TextView labelRemarks;

  @NonNull
  public final TextView labelSalespersonName;

  @NonNull
  public final TextView labelStatus;

  /**
   * The views arrive in field-name order: followup date, last update date, remarks, salesperson
   * name, status. Because every parameter is a TextView, swapped arguments would still compile but
   * would wire the wrong label.
   */
  protected ItemPurchaseOrderFollowupHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelFollowupDate, TextView labelLastUpdateDate,
      TextView labelRemarks, TextView labelSalespersonName, TextView labelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelFollowupDate = labelFollowupDate;
    this.labelLastUpdateDate = labelLastUpdateDate;
    this.labelRemarks = labelRemarks;
    this.labelSalespersonName = labelSalespersonName;
    this.labelStatus = labelStatus;
  }

  @NonNull
  public static ItemPurchaseOrderFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplying the default component here lets callers skip the deprecated four-argument form
    // while still reaching the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseOrderFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseOrderFollowupHistoryListBinding>inflateInternal(inflater, R.layout.item_purchase_order_followup_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseOrderFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseOrderFollowupHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemPurchaseOrderFollowupHistoryListBinding>inflateInternal(inflater, R.layout.item_purchase_order_followup_history_list, null, false, component);
  }

  public static ItemPurchaseOrderFollowupHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseOrderFollowupHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, and the cast depends on the view having been
    // inflated from this same layout id.
    return (ItemPurchaseOrderFollowupHistoryListBinding)bind(component, view, R.layout.item_purchase_order_followup_history_list);
  }
}
