/*
 * Gives the quotation list screen typed references to adContainerView, the cardInputSearch card,
 * the inputSearch field, the rvQuotation RecyclerView, the labelEmptyQuotation text, the shimmer
 * layout and the fbMakeQuotation button. It also declares one bindable variable that holds a
 * QuotationListViewModel. The setter is abstract and left to the concrete subclass, while the
 * getter reads the protected field directly. The inflate and bind overloads follow the same
 * delegation as the detail binding, fixed to R.layout.activity_quotation_list.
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
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListViewModel;

public abstract class ActivityQuotationListBinding extends ViewDataBinding {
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

  /**
   * Null until setQuotationViewModel or setVariable supplies a model; subclasses write it and
   * getQuotationViewModel returns it as is.
   */
  @Bindable
  protected QuotationListViewModel mQuotationViewModel;

  /**
   * Seven views are stored positionally; there is no parameter for the view model, which starts
   * null.
   */
  protected ActivityQuotationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, CardView cardInputSearch, FloatingActionButton fbMakeQuotation,
      EditText inputSearch, TextView labelEmptyQuotation, RecyclerView rvQuotation,
      ShimmerFrameLayout shimmerFrameLayout) {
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
   * ActivityQuotationListBindingImpl only stores the value; it neither marks the binding dirty nor
   * requests a rebind.
   */
  public abstract void setQuotationViewModel(@Nullable QuotationListViewModel quotationViewModel);

  @Nullable
  public QuotationListViewModel getQuotationViewModel() {
    return mQuotationViewModel;
  }

  /**
   * Inflates with no parent and attachToParent false, through the default component.
   */
  @NonNull
  public static ActivityQuotationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuotationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the next overload, with the layout id fixed to
   * activity_quotation_list.
   */
  @Deprecated
  @NonNull
  public static ActivityQuotationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object bindingComponent) {
    return (ActivityQuotationListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quotation_list, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityQuotationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityQuotationListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quotation_list, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_quotation_list; defers to the two-argument bind with
   * the default component.
   */
  public static ActivityQuotationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityQuotationListBinding)bind(bindingComponent, view, com.seldavik.quotationpro.R.layout.activity_quotation_list);
  }
}
