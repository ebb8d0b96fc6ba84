/*
 * Connects the terms-list screen's layout to one binding object. A static table gives each view
 * that has an id a fixed slot in a 45-entry array. The constructor fills that array through
 * mapBindings, passes the typed views to the parent class, and binds fourteen optional placeholder
 * layouts from the tagged slots. The class holds one TermsViewModel variable, but no code here
 * reads it, so a rebind pass only clears the dirty state. The call order is constructor, then
 * invalidateAll, then the scheduled executeBindings, and all of them share mDirtyFlags under a
 * lock on this.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.terms.TermsViewModel;

public class ActivityTermsListBindingImpl extends ActivityTermsListBinding  {

    /**
     * No IncludedLayouts table is passed, so mapBindings finds each view only by its tag or by an
     * entry in sViewsWithIds, and the placeholder layouts are bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its fixed slot in the bindings array. Slots 16 to 44 come from
        // these ids, and slots 0 to 15 come from tagged views, so the 45 passed to mapBindings
        // must stay one past the highest slot listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 16);
        sViewsWithIds.put(R.id.cardInputSearch, 17);
        sViewsWithIds.put(R.id.inputSearch, 18);
        sViewsWithIds.put(R.id.llTab, 19);
        sViewsWithIds.put(R.id.llQuotation, 20);
        sViewsWithIds.put(R.id.labelQuotation, 21);
        sViewsWithIds.put(R.id.viewLineQuotation, 22);
        sViewsWithIds.put(R.id.llInvoice, 23);
        sViewsWithIds.put(R.id.labelInvoice, 24);
        sViewsWithIds.put(R.id.viewLineInvoice, 25);
        sViewsWithIds.put(R.id.llPurchaseOrder, 26);
        sViewsWithIds.put(R.id.labelPurchaseOrder, 27);
        sViewsWithIds.put(R.id.viewLinePurchaseOrder, 28);
        sViewsWithIds.put(R.id.llBudget, 29);
        sViewsWithIds.put(R.id.labelBudget, 30);
        sViewsWithIds.put(R.id.viewLineBudget, 31);
        sViewsWithIds.put(R.id.llCompanyScope, 32);
        sViewsWithIds.put(R.id.labelCompanyScope, 33);
        sViewsWithIds.put(R.id.viewLineCompanyScope, 34);
        sViewsWithIds.put(R.id.llCustomerScope, 35);
        sViewsWithIds.put(R.id.labelCustomerScope, 36);
        sViewsWithIds.put(R.id.viewLineCustomerScope, 37);
        sViewsWithIds.put(R.id.llSelectAll, 38);
        sViewsWithIds.put(R.id.cbSelectAll, 39);
        sViewsWithIds.put(R.id.rvTerms, 40);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 41);
        sViewsWithIds.put(R.id.fbAddTerm, 42);
        sViewsWithIds.put(R.id.labelEmptyTerms, 43);
        sViewsWithIds.put(R.id.fabDone, 44);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView11;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView110;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView111;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView112;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView113;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView114;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView12;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView13;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView14;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView15;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView16;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView17;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView18;
    @Nullable
    private final LayoutTermsPlaceholderBinding mboundView19;

    /**
     * Fills a 45-slot array from the inflated root and hands it to the private constructor. Adding
     * an id beyond slot 44 would also need this size raised.
     */
    public ActivityTermsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the count of locally observed fields, which is why onFieldChange
     * has no cases. Each cast must match the view type at that slot in the layout, or construction
     * fails with a ClassCastException.
     */
    private ActivityTermsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.CheckBox) bindings[39]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[44]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[42]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[41]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[22]
            );
        // Slots 0 and 1 were found by tag, and each tag is cleared once the view is held in a
        // field.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 2 through 15 each hold the root of one placeholder layout. A null slot leaves its
        // field null instead of calling bind, which is why these fields are @Nullable.
        this.mboundView11 = bindings[2] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView110 = bindings[11] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView111 = bindings[12] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView112 = bindings[13] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView113 = bindings[14] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView114 = bindings[15] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[15]) : null;
        this.mboundView12 = bindings[3] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = bindings[7] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = bindings[8] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView18 = bindings[9] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView19 = bindings[10] != null ? LayoutTermsPlaceholderBinding.bind((android.view.View) bindings[10]) : null;
        // Stores this binding on the root view so it can be looked up from that view later, then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, and any set bit counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setTermsViewModel((TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTermsViewModel(@Nullable TermsViewModel TermsViewModel) {
        this.mTermsViewModel = TermsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
