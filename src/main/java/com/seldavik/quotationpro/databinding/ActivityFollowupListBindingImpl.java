/*
 * Maps the inflated follow-up list view tree into an Object array and passes the pieces to the
 * abstract parent's fields. sViewsWithIds gives each view id a fixed slot in that array, and the
 * private constructor reads those slots back by index, so the table and the casts must agree.
 * Thirteen placeholder views in slots 2 to 14 are each wrapped by
 * LayoutQuotationPlaceholderBinding.bind when present. No variables are handled and the local
 * field count is 0, so the dirty-flag cycle only marks the binding pending and clears it again.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Built from the root view of the layout; all view references are fixed once the constructor
 * returns.
 */
public class ActivityFollowupListBindingImpl extends ActivityFollowupListBinding  {

    /**
     * With no IncludedLayouts table, the placeholder views are bound by hand in the constructor
     * from their array slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 15 to 28 hold the views with ids that go to the parent. Slots 0 to 14 are not
        // listed here, but the constructor reads them too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.clTab, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.top_view, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tabUpcoming, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelUpcoming, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.indicatorUpcoming, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tabUnassigned, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelUnassigned, 21);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.indicatorUpassigned, 22);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tabExpired, 23);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelExpired, 24);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.indicatorExpired, 25);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvQuotation, 26);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelEmptyQuotation, 27);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.shimmerFrameLayout, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Kept privately, since the parent has no field for this view.
     */
    @NonNull
    private final android.widget.LinearLayout tabContainer;
    /**
     * Nullable because bind is skipped when its slot is empty. The same holds for each placeholder
     * field below, and each is tied to one slot from 2 to 14.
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

    /**
     * Requests 29 slots, one more than the highest index (28) in sViewsWithIds, so every index the
     * private constructor reads lies inside the array.
     */
    public ActivityFollowupListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityFollowupListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, clTab comes
        // from slot 15, the indicatorExpired view from slot 25, and topView last from slot 16.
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
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared after mapping has read it. The tab container below gets the same
        // treatment.
        this.rootLayout.setTag(null);
        this.tabContainer = (android.widget.LinearLayout) bindings[1];
        this.tabContainer.setTag(null);
        // Field names do not follow slot order: mboundView11 uses slot 2, mboundView12 to
        // mboundView19 use slots 3 to 10, and mboundView110 to mboundView113 use slots 11 to 14.
        this.mboundView11 = bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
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
        // Tags the root with this binding so DataBindingUtil can later find it from that view.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the flag in hasPendingBindings and executeBindings, so reads and
        // writes of mDirtyFlags do not interleave.
        synchronized(this) {
                // Bit 0 is the only flag used, and setting it replaces the all-ones value the
                // field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is examined, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to evaluate and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
