/*
 * Gives the product list screen typed access to its layout's views and to one bindable
 * ProductListViewModel variable. It also offers static entry points that create the binding either
 * by inflating activity_product_list or by wrapping a view already inflated from it. Each overload
 * without a component fetches DataBindingUtil.getDefaultComponent() and forwards to the matching
 * deprecated overload, which does the real work through ViewDataBinding. A concrete subclass finds
 * the views, passes them to the constructor and implements setProductViewModel.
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
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel;

public abstract class ActivityProductListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbAddProduct;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyProduct;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Backing field for the view-model variable; it stays null until a subclass's
   * setProductViewModel assigns it, and getProductViewModel simply returns it.
   */
  @Bindable
  protected ProductListViewModel mProductViewModel;

  /**
   * The views arrive already located by the subclass; the constructor hands the component, root
   * and local field count to ViewDataBinding and stores each view in a final field, so the
   * references are fixed for the life of the binding.
   */
  protected ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, CardView cardInputSearch, FloatingActionButton fbAddProduct,
      EditText inputSearch, TextView labelEmptyProduct, RecyclerView rvProduct,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardInputSearch = cardInputSearch;
    this.fbAddProduct = fbAddProduct;
    this.inputSearch = inputSearch;
    this.labelEmptyProduct = labelEmptyProduct;
    this.rvProduct = rvProduct;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  public abstract void setProductViewModel(@Nullable ProductListViewModel productViewModel);

  @Nullable
  public ProductListViewModel getProductViewModel() {
    return mProductViewModel;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller needs no DataBindingComponent; the inflation
    // itself happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component parameter is a DataBindingComponent passed as Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_product_list, attaching it to root only when attachToRoot is true, and
    // returns the binding built for the resulting view.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as the other inflate pair, but with no parent to attach to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component parameter is a DataBindingComponent passed as Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the new view hierarchy is returned detached, and the
    // caller must add it somewhere itself.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, null, false, component);
  }

  public static ActivityProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component parameter is a DataBindingComponent passed as Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here; the existing view is mapped against the activity_product_list
    // layout id and the result is cast, so the view must come from that layout.
    return (ActivityProductListBinding)bind(component, view, R.layout.activity_product_list);
  }
}
