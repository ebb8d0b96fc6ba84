/*
 * Finds the thirty-one views of the budget detail layout, hands them to the parent binding in its
 * constructor order, and tracks pending rebinds with a single dirty-flag word. mapBindings fills
 * an array using the id-to-slot table built once in the static block. The private constructor
 * casts each slot to its view type, clears the root tag, registers itself on root and marks itself
 * dirty. executeBindings later clears the flag without touching any view, since no variables or
 * observable fields exist.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityBudgetDetailBindingImpl extends ActivityBudgetDetailBinding  {

    /**
     * Null because the layout has no included sub-layouts that need separate bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 30, one per id. The constructor reads them by these numbers, so
        // renumbering here means changing every matching index below.
        sViewsWithIds.put(R.id.adContainerView, 1);
        sViewsWithIds.put(R.id.cardQuotationStatus, 2);
        sViewsWithIds.put(R.id.labelQuotationStatus, 3);
        sViewsWithIds.put(R.id.pdfView, 4);
        sViewsWithIds.put(R.id.add_fab, 5);
        sViewsWithIds.put(R.id.fabShareQuotation, 6);
        sViewsWithIds.put(R.id.labelShareQuotation, 7);
        sViewsWithIds.put(R.id.llFabDelete, 8);
        sViewsWithIds.put(R.id.labelDeleteQuotation, 9);
        sViewsWithIds.put(R.id.fabDeleteQuotation, 10);
        sViewsWithIds.put(R.id.labelFollowupHistory, 11);
        sViewsWithIds.put(R.id.fabFollowupHistory, 12);
        sViewsWithIds.put(R.id.labelConvertToProformaInvoice, 13);
        sViewsWithIds.put(R.id.fabConvertToProformaInvoice, 14);
        sViewsWithIds.put(R.id.labelConvertToInvoice, 15);
        sViewsWithIds.put(R.id.fabConvertToInvoice, 16);
        sViewsWithIds.put(R.id.fabUpdateQuotation, 17);
        sViewsWithIds.put(R.id.labelEditQuotation, 18);
        sViewsWithIds.put(R.id.fabDuplicateQuotation, 19);
        sViewsWithIds.put(R.id.labelDuplicateQuotation, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.llPermission, 22);
        sViewsWithIds.put(R.id.btnSharePermission, 23);
        sViewsWithIds.put(R.id.llDuplicate, 24);
        sViewsWithIds.put(R.id.llEdit, 25);
        sViewsWithIds.put(R.id.llManageFollowup, 26);
        sViewsWithIds.put(R.id.llFollowupHistory, 27);
        sViewsWithIds.put(R.id.llConvertToInvoice, 28);
        sViewsWithIds.put(R.id.llShare, 29);
        sViewsWithIds.put(R.id.llMore, 30);
    }

    public ActivityBudgetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-one slots: the thirty ids above plus index 0, which is the root and has no table
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityBudgetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's sorted parameter order, not slot order. For example,
        // addFab is the second argument and reads bindings[5] because add_fab was given slot 5. A
        // wrong index or type throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (android.widget.Button) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to bit 0. The lock keeps writes consistent with the reads in
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; ViewDataBinding arranges for executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any nonzero flag word, such as 1 after invalidateAll. Returns false
        // only after executeBindings has stored 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and returns true without storing the value, since no expression
        // reads variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent received a local field count of 0), so a
        // change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work on rebind is resetting the flags to 0; no view properties are set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the field initializer runs right after super returns and
     * invalidateAll then reduces it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
