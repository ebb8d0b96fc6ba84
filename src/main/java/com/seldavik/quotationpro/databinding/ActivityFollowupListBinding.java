/*
 * Declares an abstract binding for the activity_followup_list layout that exposes its tabs,
 * labels, indicators, list and shimmer placeholder as public final fields. The static inflate
 * methods build the layout through ViewDataBinding.inflateInternal, and the bind methods wrap a
 * view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that accepts one. A subclass
 * such as ActivityFollowupListBindingImpl hands every view to the protected constructor, which
 * stores them once so callers reach views without lookups.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seldavik.quotationpro.R;

/**
 * Instances come only from subclasses; every view field below is set in the constructor and never
 * reassigned.
 */
public abstract class ActivityFollowupListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final View indicatorExpired;

  @NonNull
  public final View indicatorUpassigned;

  @NonNull
  public final View indicatorUpcoming;

  @NonNull
  public final TextView labelEmptyQuotation;

  @NonNull
  public final TextView labelExpired;

  @NonNull
  public final TextView labelUnassigned;

  @NonNull
  public final TextView labelUpcoming;

  @NonNull
  public final RecyclerView rvQuotation;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout tabExpired;

  @NonNull
  public final LinearLayout tabUnassigned;

  @NonNull
  public final LinearLayout tabUpcoming;

  @NonNull
  public final LinearLayout topView;

  /**
   * Each view is stored exactly as passed, so a subclass must supply them in this parameter order.
   * Several share a type, such as the four LinearLayout tabs, so a wrong order would compile but
   * put views in the wrong fields.
   */
  protected ActivityFollowupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTab, View indicatorExpired, View indicatorUpassigned,
      View indicatorUpcoming, TextView labelEmptyQuotation, TextView labelExpired,
      TextView labelUnassigned, TextView labelUpcoming, RecyclerView rvQuotation,
      ShimmerFrameLayout shimmerFrameLayout, LinearLayout tabExpired, LinearLayout tabUnassigned,
      LinearLayout tabUpcoming, LinearLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTab = clTab;
    this.indicatorExpired = indicatorExpired;
    this.indicatorUpassigned = indicatorUpassigned;
    this.indicatorUpcoming = indicatorUpcoming;
    this.labelEmptyQuotation = labelEmptyQuotation;
    this.labelExpired = labelExpired;
    this.labelUnassigned = labelUnassigned;
    this.labelUpcoming = labelUpcoming;
    this.rvQuotation = rvQuotation;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tabExpired = tabExpired;
    this.tabUnassigned = tabUnassigned;
    this.tabUpcoming = tabUpcoming;
    this.topView = topView;
  }

  @NonNull
  public static ActivityFollowupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFollowupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and a false attachToParent leave the new view detached, so the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<ActivityFollowupListBinding>inflateInternal(inflater, R.layout.activity_followup_list, null, false, component);
  }

  @NonNull
  public static ActivityFollowupListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFollowupListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the parentless form, parent is known here, and attachToParent decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<ActivityFollowupListBinding>inflateInternal(inflater, R.layout.activity_followup_list, parent, attachToParent, component);
  }

  public static ActivityFollowupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFollowupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_followup_list, because that layout id
    // selects the binding type.
    return (ActivityFollowupListBinding)bind(component, view, R.layout.activity_followup_list);
  }
}
