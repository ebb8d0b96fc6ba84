/*
 * Binds the purchase order filter layout to the typed view fields of its superclass. mapBindings
 * fills a 10-slot array from the id table below, and the constructor casts each slot and forwards
 * it. No variables or observable fields are bound, so mDirtyFlags only marks that a rebind is
 * pending, and executeBindings updates no view. The constructor finishes with invalidateAll to
 * request the first rebind.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityFilterPurchaseOrderBindingImpl extends ActivityFilterPurchaseOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ScrollView, and these nine ids take slots 1 to 9. For
        // example, inputCustomer is slot 1 and inputToDate is slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputCustomer, 1);
        sViewsWithIds.put(R.id.inputCompany, 2);
        sViewsWithIds.put(R.id.inputLabelSalesperson, 3);
        sViewsWithIds.put(R.id.inputSalesperson, 4);
        sViewsWithIds.put(R.id.inputStatus, 5);
        sViewsWithIds.put(R.id.inputFromDate, 6);
        sViewsWithIds.put(R.id.inputToDate, 7);
        sViewsWithIds.put(R.id.btnClearFilter, 8);
        sViewsWithIds.put(R.id.btnApplyFilter, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityFilterPurchaseOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 10 must exceed the highest slot, 9. Adding an id at slot 10 needs
        // this raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFilterPurchaseOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9
        // (btnApplyFilter), slot 8 (btnClearFilter), then slot 2 (inputCompany) and slot 1
        // (inputCustomer).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the root's lookup tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup on that view yields this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0 under the shared lock, then requestRebind schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings resets the flags to zero.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags as one locked step. Nothing else runs, since no expression is
        // bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
