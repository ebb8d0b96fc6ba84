/*
 * Concrete binding for activity_budget_list, built from an already inflated view tree. The
 * constructor has mapBindings fill a 22-slot array. Slot 0 holds the root RelativeLayout, slot 1 a
 * LinearLayout, slots 2 to 14 views wrapped as LayoutQuotationPlaceholderBinding, and slots 15 to
 * 21 views found by id through sViewsWithIds. Fixed slots then feed the superclass and the private
 * fields. The one variable, quotationViewModel, arrives through setVariable and is kept by
 * setQuotationViewModel; no expression reads it, so executeBindings only clears the dirty flags.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityBudgetListBindingImpl extends ActivityBudgetListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so the placeholder views in slots 2 to 14 are not mapped as included layouts but
        // wrapped individually in the constructor.
        sIncludes = null;
        // Each id's slot must match the index the constructor reads. For example,
        // R.id.fbMakeQuotation goes to slot 21, which becomes the third view argument of the
        // superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 15);
        sViewsWithIds.put(R.id.cardInputSearch, 16);
        sViewsWithIds.put(R.id.inputSearch, 17);
        sViewsWithIds.put(R.id.rvQuotation, 18);
        sViewsWithIds.put(R.id.labelEmptyQuotation, 19);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 20);
        sViewsWithIds.put(R.id.fbMakeQuotation, 21);
    }
    /**
     * All bits set at the start, so a rebind is reported as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Nullable because the constructor wraps a placeholder only when its slot holds a view.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView11;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView110;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView111;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView112;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView113;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView12;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView13;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView14;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView15;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView16;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView17;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView18;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView19;

    public ActivityBudgetListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size and must exceed the highest slot in the id table, which is 21 for
        // fbMakeQuotation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityBudgetListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: fbMakeQuotation
        // comes from slot 21 and inputSearch from slot 17.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapping once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        // mboundView110 reads slot 11 while mboundView12 reads slot 3; match slots by index, not
        // by field name.
        this.mboundView110 = bindings[11] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView111 = bindings[12] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView112 = bindings[13] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView113 = bindings[14] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView12 = bindings[3] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = bindings[7] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = bindings[8] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView18 = bindings[9] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView19 = bindings[10] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[10]) : null;
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier flags with one bit, so hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated binding id of quotationViewModel
        if (9 == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast and
            // clears the stored model.
            setQuotationViewModel((com.seldavik.quotationpro.ui.budget_list.list.BudgetListViewModel) variable);
        }
        else {
            // Any other id is rejected, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuotationViewModel(@Nullable com.seldavik.quotationpro.ui.budget_list.list.BudgetListViewModel QuotationViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so the views
        // do not change when the model is replaced.
        this.mQuotationViewModel = QuotationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observed field exists and false always means no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions read the view model, so executing only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
}
