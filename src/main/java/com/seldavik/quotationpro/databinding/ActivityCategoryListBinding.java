/*
 * Holds typed references to the views of the activity_category_list layout: a search input inside
 * a card, an add button, an empty-list label, a RecyclerView and a shimmer layout. The static
 * factories inflate or bind that layout through ViewDataBinding. The layout declares no bound
 * variable, so this class has no setter or dirty tracking and only stores the views handed to its
 * constructor.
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

public abstract class ActivityCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbAddCategory;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyCategory;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * The parameters must keep this order, because each one is assigned to the field of the same
   * position.
   */
  protected ActivityCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardInputSearch, FloatingActionButton fbAddCategory, EditText inputSearch,
      TextView labelEmptyCategory, RecyclerView rvCategory,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInputSearch = cardInputSearch;
    this.fbAddCategory = fbAddCategory;
    this.inputSearch = inputSearch;
    this.labelEmptyCategory = labelEmptyCategory;
    this.rvCategory = rvCategory;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCategoryListBinding>inflateInternal(inflater, R.layout.activity_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the caller to attach the returned root view.
    return ViewDataBinding.<ActivityCategoryListBinding>inflateInternal(inflater, R.layout.activity_category_list, null, false, component);
  }

  public static ActivityCategoryListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_category_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind matching this layout id to this binding type.
    return (ActivityCategoryListBinding)bind(component, view, R.layout.activity_category_list);
  }
}
