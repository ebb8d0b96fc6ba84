/*
 * Holds typed references to the views of the purchase order list layout and the view model
 * variable bound to it, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every factory ends in the library's inflateInternal or bind call
 * with R.layout.activity_purchase_order_list, which returns the concrete subclass that fills in
 * the fields. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListViewModel;

public abstract class ActivityPurchaseOrderListBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so all of them can be read as
   * soon as inflate or bind returns.
   */
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbMakePurchaseOrder;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyPurchaseOrder;

  @NonNull
  public final RecyclerView rvPurchaseOrder;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Written by the subclass setter and read back by getPurchaseOrderViewModel; it stays null until
   * a model is set.
   */
  @Bindable
  protected PurchaseOrderListViewModel mPurchaseOrderViewModel;

  protected ActivityPurchaseOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, CardView cardInputSearch,
      FloatingActionButton fbMakePurchaseOrder, EditText inputSearch,
      TextView labelEmptyPurchaseOrder, RecyclerView rvPurchaseOrder,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardInputSearch = cardInputSearch;
    this.fbMakePurchaseOrder = fbMakePurchaseOrder;
    this.inputSearch = inputSearch;
    this.labelEmptyPurchaseOrder = labelEmptyPurchaseOrder;
    this.rvPurchaseOrder = rvPurchaseOrder;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Implemented by the subclass, which also routes setVariable calls for this model here.
   */
  public abstract void setPurchaseOrderViewModel(@Nullable PurchaseOrderListViewModel purchaseOrderViewModel);

  @Nullable
  public PurchaseOrderListViewModel getPurchaseOrderViewModel() {
    return mPurchaseOrderViewModel;
  }

  @NonNull
  public static ActivityPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseOrderListBinding>inflateInternal(inflater, R.layout.activity_purchase_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent until the caller
    // adds it, for example with setContentView.
    return ViewDataBinding.<ActivityPurchaseOrderListBinding>inflateInternal(inflater, R.layout.activity_purchase_order_list, null, false, component);
  }

  public static ActivityPurchaseOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of activity_purchase_order_list, the layout id passed
    // here.
    return (ActivityPurchaseOrderListBinding)bind(component, view, R.layout.activity_purchase_order_list);
  }
}
