/*
 * Declares typed handles to the customer-list layout's views (search field, list, shimmer
 * placeholder, empty-state label, add button and ad container), plus a bindable CustomerViewModel.
 * Static inflate and bind methods, keyed to R.layout.activity_customer_list, produce instances.
 * The short overloads pass the default component to deprecated overloads that do the work through
 * ViewDataBinding. The subclass implements setCustomerViewModel, and getCustomerViewModel returns
 * the stored model, or null until one is set.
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
import com.seldavik.quotationpro.ui.customer.CustomerViewModel;

public abstract class ActivityCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbAddCustomer;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyCustomer;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * This is read during binding passes, so it should be changed only through setCustomerViewModel,
   * which schedules the rebind.
   */
  @Bindable
  protected CustomerViewModel mCustomerViewModel;

  /**
   * The views arrive already located by the subclass, in parameter order. _localFieldCount tells
   * the base class how many observables to track.
   */
  protected ActivityCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, CardView cardInputSearch,
      FloatingActionButton fbAddCustomer, EditText inputSearch, TextView labelEmptyCustomer,
      RecyclerView rvCustomer, ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardInputSearch = cardInputSearch;
    this.fbAddCustomer = fbAddCustomer;
    this.inputSearch = inputSearch;
    this.labelEmptyCustomer = labelEmptyCustomer;
    this.rvCustomer = rvCustomer;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Implementations must store the model and mark the binding dirty. Otherwise the views keep
   * showing the old model.
   */
  public abstract void setCustomerViewModel(@Nullable CustomerViewModel customerViewModel);

  @Nullable
  public CustomerViewModel getCustomerViewModel() {
    return mCustomerViewModel;
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerListBinding>inflateInternal(inflater, R.layout.activity_customer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityCustomerListBinding>inflateInternal(inflater, R.layout.activity_customer_list, null, false, component);
  }

  public static ActivityCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_customer_list layout.
    return (ActivityCustomerListBinding)bind(component, view, R.layout.activity_customer_list);
  }
}
