/*
 * Gives typed access to the views of the delivery note list layout and holds the
 * DeliveryNoteListViewModel declared as its bindable variable. The static inflate and bind
 * factories all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_delivery_note_list. A concrete subclass fills the view fields through the
 * protected constructor and implements setInvoiceViewModel. Callers set the view model after
 * inflation and read it back with getInvoiceViewModel.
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
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel;

/**
 * Abstract, so the view fields are filled only by a subclass through the protected constructor,
 * and storing the view model is left to that subclass.
 */
public abstract class ActivityDeliveryNoteListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbMakeInvoice;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyInvoice;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Null until setInvoiceViewModel assigns it; a subclass reads and writes it directly.
   */
  @Bindable
  protected DeliveryNoteListViewModel mInvoiceViewModel;

  /**
   * View parameters follow the alphabetical order of the fields. Which mapped slot feeds each one
   * is decided by the subclass, so both sides must stay in step.
   */
  protected ActivityDeliveryNoteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, CardView cardInputSearch,
      FloatingActionButton fbMakeInvoice, EditText inputSearch, TextView labelEmptyInvoice,
      RecyclerView rvInvoice, ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardInputSearch = cardInputSearch;
    this.fbMakeInvoice = fbMakeInvoice;
    this.inputSearch = inputSearch;
    this.labelEmptyInvoice = labelEmptyInvoice;
    this.rvInvoice = rvInvoice;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Also reached through setVariable, so the result is the same whether the model is set directly
   * or by variable id.
   */
  public abstract void setInvoiceViewModel(@Nullable DeliveryNoteListViewModel InvoiceViewModel);

  @Nullable
  public DeliveryNoteListViewModel getInvoiceViewModel() {
    // Returns the reference last set, possibly null.
    return mInvoiceViewModel;
  }

  @NonNull
  public static ActivityDeliveryNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which stays null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityDeliveryNoteListBinding>inflateInternal(inflater, R.layout.activity_delivery_note_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDeliveryNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must place binding.getRoot() into a hierarchy itself.
    return ViewDataBinding.<ActivityDeliveryNoteListBinding>inflateInternal(inflater, R.layout.activity_delivery_note_list, null, false, component);
  }

  public static ActivityDeliveryNoteListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryNoteListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast only holds for a view inflated from
    // activity_delivery_note_list.
    return (ActivityDeliveryNoteListBinding)bind(component, view, R.layout.activity_delivery_note_list);
  }
}
