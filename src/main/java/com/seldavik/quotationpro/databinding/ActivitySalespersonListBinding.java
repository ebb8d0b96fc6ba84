/*
 * Declares the view handles of the salesperson-list layout, plus static factories that either
 * inflate that layout or attach to a view that already exists. The concrete binding supplies the
 * six views through the protected constructor. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;

public abstract class ActivitySalespersonListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbAddSalesperson;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptySalesperson;

  @NonNull
  public final RecyclerView rvSalesperson;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * _localFieldCount goes to the base class as the number of observed slots. The six views are
   * stored once, and the final fields are never reassigned.
   */
  protected ActivitySalespersonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardInputSearch, FloatingActionButton fbAddSalesperson, EditText inputSearch,
      TextView labelEmptySalesperson, RecyclerView rvSalesperson,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInputSearch = cardInputSearch;
    this.fbAddSalesperson = fbAddSalesperson;
    this.inputSearch = inputSearch;
    this.labelEmptySalesperson = labelEmptySalesperson;
    this.rvSalesperson = rvSalesperson;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivitySalespersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalespersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_salesperson_list and returns the binding created
    // for it.
    return ViewDataBinding.<ActivitySalespersonListBinding>inflateInternal(inflater, R.layout.activity_salesperson_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalespersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalespersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached and the caller attaches the root
    // itself.
    return ViewDataBinding.<ActivitySalespersonListBinding>inflateInternal(inflater, R.layout.activity_salesperson_list, null, false, component);
  }

  public static ActivitySalespersonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalespersonListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of creating a new one; the result is cast to
    // this type.
    return (ActivitySalespersonListBinding)bind(component, view, R.layout.activity_salesperson_list);
  }
}
