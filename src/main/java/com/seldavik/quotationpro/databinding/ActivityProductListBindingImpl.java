/*
 * Builds the concrete binding for the product list layout. A static table maps seven view ids to
 * slots 15 to 21 of a 22-slot array that mapBindings fills from the root view. The constructor
 * passes those slots to the parent's fields, keeps slot 0 (the root CoordinatorLayout) and slot 1
 * (a LinearLayout), and wraps slots 2 to 14 in LayoutProductPlaceholderBinding objects. A long of
 * dirty flags tracks pending work: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports whether it is nonzero, and executeBindings clears it without touching any view.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityProductListBindingImpl extends ActivityProductListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry pairs a view id with its slot in the bindings array; for example
    // R.id.fbAddProduct maps to 21, which the constructor later reads as bindings[21] and casts to
    // FloatingActionButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adContainerView, 15);
    sViewsWithIds.put(R.id.cardInputSearch, 16);
    sViewsWithIds.put(R.id.inputSearch, 17);
    sViewsWithIds.put(R.id.rvProduct, 18);
    sViewsWithIds.put(R.id.shimmerFrameLayout, 19);
    sViewsWithIds.put(R.id.labelEmptyProduct, 20);
    sViewsWithIds.put(R.id.fbAddProduct, 21);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout boundView0;

  @NonNull
  private final android.widget.LinearLayout boundView1;

  /**
   * This field and the twelve like it hold one placeholder binding per slot from 2 to 14; each is
   * null when its slot in the bindings array holds no view.
   */
  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView11;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView110;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView111;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView112;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView113;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView12;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView13;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView14;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView15;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView16;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView17;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView18;

  @NonNull
  private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding boundView19;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces that with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityProductListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the array length, so the slots from 0 to 21 used below all fit in it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityProductListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which fits onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[16]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
        , (android.widget.EditText) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
        );
    this.boundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tag left on this view now that its reference is held in a field.
    this.boundView0.setTag(null);
    this.boundView1 = (android.widget.LinearLayout) bindings[1];
    this.boundView1.setTag(null);
    // The null check keeps an empty slot from reaching bind, leaving the field null instead.
    this.boundView11 = (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
    this.boundView110 = (bindings[11] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[11]) : null;
    this.boundView111 = (bindings[12] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[12]) : null;
    this.boundView112 = (bindings[13] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[13]) : null;
    this.boundView113 = (bindings[14] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[14]) : null;
    this.boundView12 = (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
    this.boundView13 = (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
    this.boundView14 = (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
    this.boundView15 = (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
    this.boundView16 = (bindings[7] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
    this.boundView17 = (bindings[8] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
    this.boundView18 = (bindings[9] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
    this.boundView19 = (bindings[10] != null) ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[10]) : null;
    // Tags root with this binding so the binding can be looked up from the view later.
    setRootTag(root);
    // Comes last so that every field is assigned before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock on this covers every read and write of mDirtyFlags in this class.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Requested outside the lock, after the flag is already set.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending; for example, right after construction the flags are
        // 0x2, so this returns true until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 7 is handled, and it goes to setProductViewModel; any other id changes
    // nothing and returns false.
    if (7 == variableId) {
        setProductViewModel((com.seldavik.quotationpro.ui.product.list.ProductListViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProductViewModel(@Nullable com.seldavik.quotationpro.ui.product.list.ProductListViewModel ProductViewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested, so assigning a
    // model does not refresh any view by itself.
    this.mProductViewModel = ProductViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so no observed change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags to zero, which makes hasPendingBindings return false; no view is
        // updated here.
        mDirtyFlags = 0;
    }
  }
}
