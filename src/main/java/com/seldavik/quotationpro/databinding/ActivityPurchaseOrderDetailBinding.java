/*
 * Declares typed handles to the views of the purchase order detail layout and static entry points
 * that inflate or bind that layout. Each public final field is assigned once by the constructor
 * from a subclass, so callers reach the PDF viewer, action buttons, option rows and progress bar
 * directly without id lookups. Every overload without a component delegates to the matching one
 * that takes DataBindingUtil's default component. That overload goes through ViewDataBinding with
 * R.layout.activity_purchase_order_detail and casts the result to this type.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;

public abstract class ActivityPurchaseOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final Button btnSharePermission;

  @NonNull
  public final MaterialCardView cardPurchaseOrderStatus;

  /**
   * The four FloatingActionButton fields pair with the four label TextViews below (delete,
   * duplicate, share, edit) that caption them.
   */
  @NonNull
  public final FloatingActionButton fabDeletePurchaseOrder;

  @NonNull
  public final FloatingActionButton fabDuplicatePurchaseOrder;

  @NonNull
  public final FloatingActionButton fabSharePurchaseOrder;

  @NonNull
  public final FloatingActionButton fabUpdatePurchaseOrder;

  @NonNull
  public final TextView labelDeletePurchaseOrder;

  @NonNull
  public final TextView labelDuplicatePurchaseOrder;

  @NonNull
  public final TextView labelEditPurchaseOrder;

  @NonNull
  public final TextView labelPurchaseOrderStatus;

  @NonNull
  public final TextView labelSharePurchaseOrder;

  /**
   * The LinearLayout fields are option rows and containers; the Impl fills them from mapped slots
   * 8, 16 and 18 to 24.
   */
  @NonNull
  public final LinearLayout llConvertToInvoice;

  @NonNull
  public final LinearLayout llDuplicate;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFabDelete;

  @NonNull
  public final LinearLayout llFollowupHistory;

  @NonNull
  public final LinearLayout llManageFollowup;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The PDF viewer comes from the barteksc pdfviewer library and fills slot 4 of the mapped array.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The CoordinatorLayout at the layout's root, slot 0 in the mapped array.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Arguments are positional, so the subclass must pass views in exactly this order.
   * _localFieldCount is the number of observed fields the subclass tracks, and the Impl passes 0.
   */
  protected ActivityPurchaseOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView,
      ExtendedFloatingActionButton addFab, Button btnSharePermission,
      MaterialCardView cardPurchaseOrderStatus, FloatingActionButton fabDeletePurchaseOrder,
      FloatingActionButton fabDuplicatePurchaseOrder, FloatingActionButton fabSharePurchaseOrder,
      FloatingActionButton fabUpdatePurchaseOrder, TextView labelDeletePurchaseOrder,
      TextView labelDuplicatePurchaseOrder, TextView labelEditPurchaseOrder,
      TextView labelPurchaseOrderStatus, TextView labelSharePurchaseOrder,
      LinearLayout llConvertToInvoice, LinearLayout llDuplicate, LinearLayout llEdit,
      LinearLayout llFabDelete, LinearLayout llFollowupHistory, LinearLayout llManageFollowup,
      LinearLayout llMore, LinearLayout llPermission, LinearLayout llShare, PDFView pdfView,
      ProgressBar progressBar, CoordinatorLayout rootView) {
    // The superclass records the component, root and field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.addFab = addFab;
    this.btnSharePermission = btnSharePermission;
    this.cardPurchaseOrderStatus = cardPurchaseOrderStatus;
    this.fabDeletePurchaseOrder = fabDeletePurchaseOrder;
    this.fabDuplicatePurchaseOrder = fabDuplicatePurchaseOrder;
    this.fabSharePurchaseOrder = fabSharePurchaseOrder;
    this.fabUpdatePurchaseOrder = fabUpdatePurchaseOrder;
    this.labelDeletePurchaseOrder = labelDeletePurchaseOrder;
    this.labelDuplicatePurchaseOrder = labelDuplicatePurchaseOrder;
    this.labelEditPurchaseOrder = labelEditPurchaseOrder;
    this.labelPurchaseOrderStatus = labelPurchaseOrderStatus;
    this.labelSharePurchaseOrder = labelSharePurchaseOrder;
    this.llConvertToInvoice = llConvertToInvoice;
    this.llDuplicate = llDuplicate;
    this.llEdit = llEdit;
    this.llFabDelete = llFabDelete;
    this.llFollowupHistory = llFollowupHistory;
    this.llManageFollowup = llManageFollowup;
    this.llMore = llMore;
    this.llPermission = llPermission;
    this.llShare = llShare;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  /**
   * If attachToRoot is true the inflated layout is added to root. root may be null, in which case
   * there are no parent layout params.
   */
  @NonNull
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
  // Inflates R.layout.activity_purchase_order_detail with the given component and casts the
  // resulting binding to this type.
  return (ActivityPurchaseOrderDetailBinding)ViewDataBinding.<ActivityPurchaseOrderDetailBinding>inflateInternal(inflater, R.layout.activity_purchase_order_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the view itself.
   */
  @NonNull
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
  // Same as the four-argument form, with the parent null and attachToRoot false.
  return (ActivityPurchaseOrderDetailBinding)ViewDataBinding.<ActivityPurchaseOrderDetailBinding>inflateInternal(inflater, R.layout.activity_purchase_order_detail, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which is expected to be the root of this layout.
   */
  @NonNull
  public static ActivityPurchaseOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderDetailBinding bind(@NonNull View view, Object bindingComponent)
  {
    // The layout id lets the lookup choose the binding class for that layout; the result is cast
    // to this type.
    return (ActivityPurchaseOrderDetailBinding)bind(bindingComponent, view, R.layout.activity_purchase_order_detail);
  }
}
