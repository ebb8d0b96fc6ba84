/*
 * Connects the views of the purchase-order other-charge sheet to localized text and keeps a
 * view-model reference. The constructor maps the view tree into thirteen slots and passes eight
 * views to the parent binding. It keeps the root, the subtitle, both input layouts and the
 * optional handle binding, then calls invalidateAll. That sets dirty bit 0x2 and requests a
 * rebind, after which executeBindings clears the flags under the lock. It then writes the header,
 * the subtitle and two hints, each read from resources and passed through LocaleUtil.translate.
 * setVariable routes id 16 to setViewModel, which only stores the model; executeBindings never
 * reads it.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSheetPurchaseOrderOtherChargeInfoBindingImpl extends DialogSheetPurchaseOrderOtherChargeInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 12 are found by view id; slots 0 to 5 are not in this table and are filled by
        // mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.inputOtherChargeLabel, 6);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.inputOtherChargeAmount, 7);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llIsTaxable, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cbIsTaxable, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.textInputOtherChargeTax, 10);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.inputOtherChargeTax, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.btnSave, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout labelInputLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout amountInputLayout;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleBinding;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2, the only
     * bit that executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public DialogSheetPurchaseOrderOtherChargeInfoBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSheetPurchaseOrderOtherChargeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The three EditText arguments go in as slots 7, 6 and 11, matching the parent's parameter
        // order of amount, label and tax.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // Mapping tags are cleared only on the root and on the views whose text or hint
        // executeBindings writes.
        this.labelHeader.setTag(null);
        // Slot 5 may be empty, in which case handleBinding stays null.
        this.handleBinding = bindings[5] != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[5]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.labelInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.labelInputLayout.setTag(null);
        this.amountInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.amountInputLayout.setTag(null);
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
        // Id 16 is the only one accepted. A non-null object of another type throws
        // ClassCastException at the cast, while null passes through. Any other id returns false
        // and stores nothing.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel ViewModel) {
        // Marks no dirty bit and requests no rebind, so changing the model leaves the views
        // untouched.
        this.mViewModel = ViewModel;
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
        // Taking and zeroing the flags in one lock keeps a rebind requested during the writes from
        // being lost; it sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the four strings are rewritten after each full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHeader, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelHeader.getResources().getString(com.seldavik.quotationpro.R.string.quotation_other_charge_info_sheet_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.subtitleText.getResources().getString(com.seldavik.quotationpro.R.string.purchase_order_other_charge_info_sheet_subtitle)));
            this.labelInputLayout.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelInputLayout.getResources().getString(com.seldavik.quotationpro.R.string.purchase_order_other_charge_info_sheet_other_charge_label_hint)));
            this.amountInputLayout.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.amountInputLayout.getResources().getString(com.seldavik.quotationpro.R.string.purchase_order_other_charge_info_sheet_other_charge_amount_hint)));
        }
    }
}
