/*
 * Declares the binding for the activity_budget_followup_list layout. It exposes three tab groups
 * (upcoming, unassigned and expired), each made of a LinearLayout, a label TextView and an
 * indicator View. It also exposes a quotation RecyclerView, an empty-list label, a shimmer loading
 * view and two containers. Every field is public, final and set only by the constructor, so a
 * subclass must supply every view at construction. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which defer to ViewDataBinding
 * with this layout's id.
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

public abstract class ActivityBudgetFollowupListBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout; the subclass casts the matched view to this class, so the layout
   * element must be one.
   */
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

  /**
   * Comes from the shimmer library, so that library must stay on the classpath for this class to
   * load.
   */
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
   * View parameters are ordered alphabetically by field name, not by position in the layout;
   * several share a type, so a swapped argument would still compile and silently bind the wrong
   * view.
   */
  protected ActivityBudgetFollowupListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTab, View indicatorExpired,
      View indicatorUpassigned, View indicatorUpcoming, TextView labelEmptyQuotation,
      TextView labelExpired, TextView labelUnassigned, TextView labelUpcoming,
      RecyclerView rvQuotation, ShimmerFrameLayout shimmerFrameLayout, LinearLayout tabExpired,
      LinearLayout tabUnassigned, LinearLayout tabUpcoming, LinearLayout topView) {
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
  public static ActivityBudgetFollowupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetFollowupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding to its XML; root only supplies parent
    // layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ActivityBudgetFollowupListBinding>inflateInternal(inflater, R.layout.activity_budget_followup_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBudgetFollowupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetFollowupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree whose root view has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityBudgetFollowupListBinding>inflateInternal(inflater, R.layout.activity_budget_followup_list, null, false, component);
  }

  public static ActivityBudgetFollowupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBudgetFollowupListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from this layout.
    return (ActivityBudgetFollowupListBinding) bind(component, view, R.layout.activity_budget_followup_list);
  }
}
