/*
 * Concrete salesperson-list binding with no bound expressions. It locates 22 views, exposes six of
 * them through the parent's fields, and wraps 14 included placeholder roots in
 * LayoutSalespersonPlaceholderBinding objects. It keeps the dirty-flag protocol but never updates
 * a view: executeBindings only clears the flag set by invalidateAll, because no variable is stored
 * and no field is observed.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySalespersonListBindingImpl extends ActivitySalespersonListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each looked-up id to its slot in the bindings array. These ids fill slots 16 to 21,
        // which the constructor casts to the six public views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInputSearch, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.inputSearch, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvSalesperson, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.shimmerFrameLayout, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelEmptySalesperson, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.fbAddSalesperson, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each placeholder binding is created only if mapBindings filled its slot; otherwise the field
     * stays null.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView11;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView110;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView111;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView112;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView113;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView114;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView12;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView13;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView14;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView15;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView16;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView17;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView18;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding mboundView19;
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x1, the only bit this
     * class sets.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySalespersonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: 0 is the root, 1 the inner LinearLayout, 2 to 15 the placeholder roots, and 16
        // to 21 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySalespersonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed slots, nothing is ever registered that could reach onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Field names do not follow slot order: mboundView11 takes slot 2, mboundView12 to 19 take
        // slots 3 to 10, and mboundView110 to 114 take slots 11 to 15.
        this.mboundView11 = (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView110 = (bindings[11] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView111 = (bindings[12] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView112 = (bindings[13] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView113 = (bindings[14] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView114 = (bindings[15] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[15]) : null;
        this.mboundView12 = (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = (bindings[7] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = (bindings[8] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView18 = (bindings[9] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView19 = (bindings[10] != null) ? com.seldavik.quotationpro.databinding.LayoutSalespersonPlaceholderBinding.bind((android.view.View) bindings[10]) : null;
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs, even though that pass changes no
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings report false until the next
            // invalidateAll; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
