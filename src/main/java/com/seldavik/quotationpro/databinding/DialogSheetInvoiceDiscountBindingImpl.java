/*
 * Turns the invoice discount layout into a binding over eight slots: the root at slot 0 and seven
 * id-tagged views at slots 1 to 7. The constructor passes those seven views to the superclass and
 * keeps only the root. It then invalidates. As in the other sheets, the dirty flag is read and
 * cleared under lock, but executeBindings writes no view, so a pass only resets the flag.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class DialogSheetInvoiceDiscountBindingImpl extends DialogSheetInvoiceDiscountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 7. The highest, 7, is why mapBindings is asked for 8
        // slots.
        sViewsWithIds.put(R.id.labelHeader, 1);
        sViewsWithIds.put(R.id.spinnerDiscountType, 2);
        sViewsWithIds.put(R.id.inputDiscount, 3);
        sViewsWithIds.put(R.id.btnAddDiscount, 4);
        sViewsWithIds.put(R.id.labelDiscountLabel, 5);
        sViewsWithIds.put(R.id.inputLayoutDiscount, 6);
        sViewsWithIds.put(R.id.inputDiscountCurrencySymbol, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSheetInvoiceDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSheetInvoiceDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // btnAddDiscount comes first from slot 4 and spinnerDiscountType comes last from slot 2,
        // so each cast must match its slot's real view type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[2]
            );
        // No include or title views exist in this layout, so only the root is kept.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on it finds the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is meaningful, and setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        synchronized(this) {
            // The snapshot is taken, but no bound expression depends on it, so no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
