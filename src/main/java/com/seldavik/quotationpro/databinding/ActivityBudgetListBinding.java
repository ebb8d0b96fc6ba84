/*
 * Declares the binding for the activity_budget_list layout. It exposes an ad container, a search
 * card with its EditText, a quotation RecyclerView, an empty-list label, a shimmer loading view
 * and a floating action button. It also carries a BudgetListViewModel variable: the subclass
 * implements the abstract setter, and the getter here returns whatever was last stored. The
 * overloads without a component supply DataBindingUtil's default component and defer to
 * ViewDataBinding with this layout's id.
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
import com.seldavik.quotationpro.ui.budget_list.list.BudgetListViewModel;

public abstract class ActivityBudgetListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbMakeQuotation;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyQuotation;

  @NonNull
  public final RecyclerView rvQuotation;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @Bindable
  protected BudgetListViewModel mQuotationViewModel;

  /**
   * View parameters are in alphabetical order of field name, and a subclass must pass each view in
   * the matching position.
   */
  protected ActivityBudgetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, CardView cardInputSearch,
      FloatingActionButton fbMakeQuotation, EditText inputSearch, TextView labelEmptyQuotation,
      RecyclerView rvQuotation, ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardInputSearch = cardInputSearch;
    this.fbMakeQuotation = fbMakeQuotation;
    this.inputSearch = inputSearch;
    this.labelEmptyQuotation = labelEmptyQuotation;
    this.rvQuotation = rvQuotation;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Implementations store the model so getQuotationViewModel can return it; passing null replaces
   * any earlier model with null.
   */
  public abstract void setQuotationViewModel(@Nullable BudgetListViewModel quotationViewModel);

  @Nullable
  public BudgetListViewModel getQuotationViewModel() {
    // Null until a model has been set.
    return mQuotationViewModel;
  }

  @NonNull
  public static ActivityBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as parent and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivityBudgetListBinding>inflateInternal(inflater, R.layout.activity_budget_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBudgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the tree detached for the caller to attach.
    return ViewDataBinding.<ActivityBudgetListBinding>inflateInternal(inflater, R.layout.activity_budget_list, null, false, component);
  }

  public static ActivityBudgetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBudgetListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_budget_list.
    return (ActivityBudgetListBinding) bind(component, view, R.layout.activity_budget_list);
  }
}
