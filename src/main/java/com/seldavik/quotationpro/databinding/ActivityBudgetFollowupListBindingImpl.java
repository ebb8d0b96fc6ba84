/*
 * Builds the concrete binding for activity_budget_followup_list from a view tree that is already
 * inflated. The constructor has mapBindings walk the tree into a 29-slot array. Slot 0 holds the
 * root RelativeLayout, slot 1 a LinearLayout, slots 2 to 14 views wrapped as
 * LayoutQuotationPlaceholderBinding, and slots 15 to 28 the views found by id through
 * sViewsWithIds. Fixed slots then feed the superclass fields and the private fields. The layout
 * binds no variables or observable fields, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityBudgetFollowupListBindingImpl extends ActivityBudgetFollowupListBinding  {

    /**
     * Null, so no include is mapped as an included layout; the placeholder views in slots 2 to 14
     * are instead wrapped one by one in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and these slots must match the
        // indices the constructor reads. For example, R.id.rvQuotation goes to slot 26, which the
        // constructor passes on as rvQuotation.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTab, 15);
        sViewsWithIds.put(R.id.top_view, 16);
        sViewsWithIds.put(R.id.tabUpcoming, 17);
        sViewsWithIds.put(R.id.labelUpcoming, 18);
        sViewsWithIds.put(R.id.indicatorUpcoming, 19);
        sViewsWithIds.put(R.id.tabUnassigned, 20);
        sViewsWithIds.put(R.id.labelUnassigned, 21);
        sViewsWithIds.put(R.id.indicatorUpassigned, 22);
        sViewsWithIds.put(R.id.tabExpired, 23);
        sViewsWithIds.put(R.id.labelExpired, 24);
        sViewsWithIds.put(R.id.indicatorExpired, 25);
        sViewsWithIds.put(R.id.rvQuotation, 26);
        sViewsWithIds.put(R.id.labelEmptyQuotation, 27);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 28);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings has run
     * once.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Nullable because a placeholder slot can be empty; the constructor binds one only when its
     * slot holds a view.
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

    public ActivityBudgetFollowupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size and must exceed the highest slot in the id table, which is 28 for
        // shimmerFrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityBudgetFollowupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers jump: clTab comes from
        // slot 15 but indicatorExpired from slot 25, as the id table assigns.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapping once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        // Field names do not follow slot order: mboundView110 reads slot 11, while mboundView12
        // reads slot 3, so check the index rather than the name before editing.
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
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with the single bit this binding uses, so the
                // all-ones start value is gone after the first call.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for every id without changing state.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is zero, so no field is observed here,
        // and returning false means no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound in this layout, so executing only resets the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
