/*
 * Binds the invoice detail screen's views to typed fields by walking the inflated layout once and
 * passing the views it finds to the superclass constructor. The static table sends each view id to
 * a slot in the array that mapBindings fills, and the private constructor casts those slots to
 * their view types. The layout binds no variables or observable fields, so invalidateAll,
 * hasPendingBindings and executeBindings only manage a dirty flag and never touch a view.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityInvoiceDetailBindingImpl extends ActivityInvoiceDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
        sViewsWithIds.put(R.id.fabDuplicateInvoice, 16);
        sViewsWithIds.put(R.id.labelDuplicateInvoice, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
        sViewsWithIds.put(R.id.llPermission, 19);
        sViewsWithIds.put(R.id.btnSharePermission, 20);
        sViewsWithIds.put(R.id.llDuplicate, 21);
        sViewsWithIds.put(R.id.llEdit, 22);
        sViewsWithIds.put(R.id.llStatus, 23);
        sViewsWithIds.put(R.id.llDelete, 24);
        sViewsWithIds.put(R.id.llShare, 25);
        sViewsWithIds.put(R.id.llMore, 26);
    }

    public ActivityInvoiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor because the superclass constructor
        // needs the views already found. With sIncludes null, no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments follow the superclass parameter
        // order, not slot order: add_fab sits in slot 5 yet is the second view argument, and the
        // root CoordinatorLayout from slot 0 is passed last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // The tag left on the inflated root is cleared first, and then setRootTag stores this
        // binding on the root so a later bind on the same view can return it.
        this.rootView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value with 0x1 and schedules a rebind.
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
            // The result is true while any bit is set, from construction until the first
            // executeBindings; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass because no expressions exist, so afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
