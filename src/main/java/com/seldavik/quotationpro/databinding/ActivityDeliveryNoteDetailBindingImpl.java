/*
 * Concrete binding for the delivery note detail layout. A static table gives each view that has an
 * id its own slot number. The public constructor has mapBindings fill a 24-slot array from the
 * root, and the private constructor casts those slots into the parent's view fields. There are no
 * variables or observable fields. So the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeliveryNoteDetailBindingImpl extends ActivityDeliveryNoteDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to map.
        sIncludes = null;
        // Slots 1 to 23 are keyed by view id and slot 0 belongs to the root, which gives the 24
        // slots requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 1);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInvoiceStatus, 2);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelInvoiceStatus, 3);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.pdfView, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.add_fab, 5);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.fabShareInvoice, 6);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelShareInvoice, 7);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llFabDelete, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelDeleteInvoice, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.fabDeleteInvoice, 10);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.fabUpdateInvoice, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelEditInvoice, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.fabDuplicateInvoice, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelDuplicateInvoice, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.progressBar, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llPermission, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.btnSharePermission, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llDuplicate, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llEdit, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llStatus, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llDelete, 21);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llShare, 22);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llMore, 23);
    }

    public ActivityDeliveryNoteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root once and stores each view whose id is in
        // sViewsWithIds at its slot; for example, R.id.pdfView goes to slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryNoteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the slot table; for example, add_fab is slot 5 and lands in
        // addFab, and btnSharePermission is slot 17 and lands in the third parameter. Renumbering
        // a slot means changing the index here too. The 0 local fields matches onFieldChange never
        // having anything to observe.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (android.widget.Button) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // mapBindings finds views partly by their tags; clearing the root's tag afterwards leaves
        // it free for other use.
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones starting value with the single bit 1; with no
                // variables, one bit is enough to mean a rebind is needed.
                mDirtyFlags = 0x1L;
        }
        // Schedules pending bindings to run later instead of running them now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so it sees
        // their latest value; for example, it returns true right after construction and false once
        // executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to store; this reports true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
