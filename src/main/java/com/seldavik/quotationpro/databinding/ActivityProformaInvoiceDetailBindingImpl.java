/*
 * Binds the proforma invoice detail layout for Android data binding. The constructor has
 * mapBindings collect the laid-out views into a 29-slot array by the indices in sViewsWithIds,
 * then passes them, cast to their types, up to the parent constructor. The binding holds no
 * variables and observes no fields, so a binding pass does nothing to the views. The only state is
 * mDirtyFlags, guarded by synchronized(this): invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityProformaInvoiceDetailBindingImpl extends ActivityProformaInvoiceDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is taken by the root
        // CoordinatorLayout, so the ids use slots 1 to 28, which is why mapBindings is asked for
        // 29 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 1);
        sViewsWithIds.put(R.id.cardInvoiceStatus, 2);
        sViewsWithIds.put(R.id.labelInvoiceStatus, 3);
        sViewsWithIds.put(R.id.pdfView, 4);
        sViewsWithIds.put(R.id.add_fab, 5);
        sViewsWithIds.put(R.id.fabShareInvoice, 6);
        sViewsWithIds.put(R.id.labelShareInvoice, 7);
        sViewsWithIds.put(R.id.llFabDelete, 8);
        sViewsWithIds.put(R.id.labelDeleteInvoice, 9);
        sViewsWithIds.put(R.id.fabDeleteInvoice, 10);
        sViewsWithIds.put(R.id.llFabConvertToDeliveryNote, 11);
        sViewsWithIds.put(R.id.labelConvertToDeliveryNote, 12);
        sViewsWithIds.put(R.id.fabConvertToDeliveryNote, 13);
        sViewsWithIds.put(R.id.fabUpdateInvoice, 14);
        sViewsWithIds.put(R.id.labelEditInvoice, 15);
        sViewsWithIds.put(R.id.llFabDuplicate, 16);
        sViewsWithIds.put(R.id.labelDuplicateInvoice, 17);
        sViewsWithIds.put(R.id.fabDuplicateInvoice, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.llPermission, 20);
        sViewsWithIds.put(R.id.btnSharePermission, 21);
        sViewsWithIds.put(R.id.llDuplicate, 22);
        sViewsWithIds.put(R.id.llEdit, 23);
        sViewsWithIds.put(R.id.llConvertToInvoice, 24);
        sViewsWithIds.put(R.id.llStatus, 25);
        sViewsWithIds.put(R.id.llDelete, 26);
        sViewsWithIds.put(R.id.llShare, 27);
        sViewsWithIds.put(R.id.llMore, 28);
    }

    /**
     * Starting at -1L sets every bit, so the binding reports pending work from the moment it
     * exists, before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityProformaInvoiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the array by the indices in
        // sViewsWithIds. sIncludes is null, so no nested bindings for included layouts are created
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityProformaInvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observed local fields. The casts must follow the
        // parent constructor's parameter order and the slot numbers in the static block. For
        // example, bindings[1] is adContainerView, bindings[4] is the PDFView and bindings[0] is
        // the root.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (android.widget.Button) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view,
        // so a later bind on that view can find it.
        this.rootView.setTag(null);
        setRootTag(root);
        // This call marks the binding dirty and schedules the first executeBindings pass.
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
        // It returns true for any id without storing anything, because this layout has no variable
        // for a caller to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is all a binding pass
            // does. After it, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
