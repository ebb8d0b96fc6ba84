/*
 * Connects the quotation detail layout's views to the fields of ActivityQuotationDetailBinding. A
 * static table gives each of 31 view ids a slot from 1 to 31. The public constructor has
 * mapBindings walk the root and fill a 32-slot array, with slot 0 holding the root, and the
 * private constructor casts each slot into its position in the parent constructor. No variables or
 * expressions exist, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings just clears the flag.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityQuotationDetailBindingImpl extends ActivityQuotationDetailBinding  {

    /**
     * Null tells mapBindings this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot numbers in the bindings array. R.id.pdfView maps to 4,
     * so bindings[4] is the view cast to PDFView below. Each value must stay unique and below the
     * slot count given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.llFabFollowupHistory, 11);
        sViewsWithIds.put(R.id.labelFollowupHistory, 12);
        sViewsWithIds.put(R.id.fabFollowupHistory, 13);
        sViewsWithIds.put(R.id.labelConvertToProformaInvoice, 14);
        sViewsWithIds.put(R.id.fabConvertToProformaInvoice, 15);
        sViewsWithIds.put(R.id.labelConvertToInvoice, 16);
        sViewsWithIds.put(R.id.fabConvertToInvoice, 17);
        sViewsWithIds.put(R.id.fabUpdateQuotation, 18);
        sViewsWithIds.put(R.id.labelEditQuotation, 19);
        sViewsWithIds.put(R.id.fabDuplicateQuotation, 20);
        sViewsWithIds.put(R.id.labelDuplicateQuotation, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
        sViewsWithIds.put(R.id.llPermission, 23);
        sViewsWithIds.put(R.id.btnSharePermission, 24);
        sViewsWithIds.put(R.id.llDuplicate, 25);
        sViewsWithIds.put(R.id.llEdit, 26);
        sViewsWithIds.put(R.id.llManageFollowup, 27);
        sViewsWithIds.put(R.id.llFollowupHistory, 28);
        sViewsWithIds.put(R.id.llConvertToInvoice, 29);
        sViewsWithIds.put(R.id.llShare, 30);
        sViewsWithIds.put(R.id.llMore, 31);
    }

    public ActivityQuotationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots cover index 0 for the root plus the highest table value, 31; adding a view with
        // a new slot 32 would need this count raised to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityQuotationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot; for example, bindings[24] is cast to
        // Button for btnSharePermission. A mismatch throws ClassCastException when the binding is
        // built. Slot 0 is the CoordinatorLayout root and goes last, to rootView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (android.widget.Button) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag links this binding to root. invalidateAll
        // runs last, so the first rebind happens only after every field is assigned.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and any nonzero value means a rebind is
                // pending. requestRebind is called outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it. Before the constructor reaches invalidateAll, the flag holds its all-ones starting
        // value, which also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing anything, since this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no change notification marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, binding consists only of resetting the flag to 0,
            // after which hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
