/*
 * Turns an inflated other-charge sheet into a binding: the view tree is mapped into eleven slots,
 * and the sheet's title and subtitle are set. Slots 0 to 3 hold the root, the optional handle
 * include and the two heading views kept here, and slots 4 to 10 hold the seven views passed to
 * the superclass. The constructor ends by invalidating. executeBindings reads and clears the flag
 * under lock and, when bit 0 is set, writes both translated strings.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class DialogSheetInvoiceOtherChargeInfoBindingImpl extends DialogSheetInvoiceOtherChargeInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-tagged views take slots 4 to 10, after the four the constructor keeps for itself. The
        // highest, 10, is why eleven slots are requested.
        sViewsWithIds.put(R.id.inputOtherChargeLabel, 4);
        sViewsWithIds.put(R.id.inputOtherChargeAmount, 5);
        sViewsWithIds.put(R.id.llIsTaxable, 6);
        sViewsWithIds.put(R.id.cbIsTaxable, 7);
        sViewsWithIds.put(R.id.textInputOtherChargeTax, 8);
        sViewsWithIds.put(R.id.inputOtherChargeTax, 9);
        sViewsWithIds.put(R.id.btnSave, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Null when slot 1 held no view, so it must be checked for null before use.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogSheetInvoiceOtherChargeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogSheetInvoiceOtherChargeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, amount comes from slot 5
        // ahead of label from slot 4, and btnSave from slot 10 comes first, so each index must
        // match the field it feeds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The handle include gets its own binding only when mapping found a view at slot 1.
        this.mboundView1 = (bindings[1] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view so that a later bind returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag executeBindings tests, replacing the starting value in
                // which every bit is set.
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
            // Reading and clearing under one lock keeps an invalidate that arrives during the text
            // writes from being lost, because it sets the flag again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string resource passes through LocaleUtil.translate first, and both lines are
            // rewritten together on every pass with bit 0 set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.quotation_other_charge_info_sheet_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView3.getResources().getString(R.string.quotation_other_charge_info_sheet_subtitle)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
