/*
 * Binds the proforma invoice other-charge bottom sheet to its views and fills in its fixed texts
 * and hints. The constructor maps the inflated tree into thirteen slots and hands eight views to
 * the base class. It keeps the root, subtitle, the label and amount input layouts, and the
 * optional handle include. invalidateAll sets dirty bit 0x2. When that bit is set, executeBindings
 * passes four string resources through LocaleUtil.translate and writes them as header text,
 * subtitle text and two input hints. setVariable routes variable id 16 to setViewModel, which only
 * keeps the reference.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class DialogSheetProformaInvoiceOtherChargeInfoBindingImpl extends DialogSheetProformaInvoiceOtherChargeInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are found by id into slots 6 to 12; mapBindings fills slots 0 to 5 from
        // layout tags.
        sViewsWithIds.put(R.id.inputOtherChargeLabel, 6);
        sViewsWithIds.put(R.id.inputOtherChargeAmount, 7);
        sViewsWithIds.put(R.id.llIsTaxable, 8);
        sViewsWithIds.put(R.id.cbIsTaxable, 9);
        sViewsWithIds.put(R.id.textInputOtherChargeTax, 10);
        sViewsWithIds.put(R.id.inputOtherChargeTax, 11);
        sViewsWithIds.put(R.id.btnSave, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView subtitleLabel;
        @NonNull
    private final com.google.android.material.textfield.TextInputLayout otherChargeAmountLayout;
        @NonNull
    private final com.google.android.material.textfield.TextInputLayout otherChargeLabelLayout;
        @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleLayout;

    // fields
    private long mDirtyFlags = -1L;

    public DialogSheetProformaInvoiceOtherChargeInfoBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, as used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSheetProformaInvoiceOtherChargeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 12 button, 9 checkbox, 7 amount input, 6 label input, 11 tax input, 1
        // header, 8 taxable row, 10 tax input layout; each cast has to agree with sViewsWithIds.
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
        this.labelHeader.setTag(null);
        // Slot 5 is the included handle layout's root; when it is absent handleLayout stays null.
        this.handleLayout = bindings[5] != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[5]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleLabel = (android.widget.TextView) bindings[2];
        this.subtitleLabel.setTag(null);
        // The amount layout sits in slot 4 and the label layout in slot 3; both are kept here
        // because executeBindings sets their hints.
        this.otherChargeAmountLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.otherChargeAmountLayout.setTag(null);
        this.otherChargeLabelLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.otherChargeLabelLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L; this narrows it to 0x2 so the first rebind loads all four
        // strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests here; a flag value of just 0x1 would
                // make hasPendingBindings true yet update no view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example setVariable(16, vm) assigns the view model and returns true, while
        // setVariable(3, vm) leaves it unchanged and returns false; the cast throws
        // ClassCastException for a non-null object of another type.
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
        // Sets no dirty bit and requests no rebind, and executeBindings reads no view model, so
        // assigning one changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen in one locked step so an invalidation during the update is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerText = null;
        java.lang.String subtitleText = null;
        java.lang.String otherChargeAmountHint = null;
        java.lang.String otherChargeLabelHint = null;

        // After invalidateAll the snapshot is 0x2 and 0x2 & 0x2 is nonzero, so the four strings
        // are loaded; a zero snapshot leaves them null and skips every view.
        if ((dirtyFlags & 0x2L) != 0) {

                headerText = com.seldavik.quotationpro.utils.LocaleUtil.translate(labelHeader.getResources().getString(R.string.proforma_invoice_other_charge_info_sheet_title));
                subtitleText = com.seldavik.quotationpro.utils.LocaleUtil.translate(subtitleLabel.getResources().getString(R.string.proforma_invoice_other_charge_info_sheet_subtitle));
                otherChargeAmountHint = com.seldavik.quotationpro.utils.LocaleUtil.translate(otherChargeAmountLayout.getResources().getString(R.string.proforma_invoice_other_charge_info_sheet_other_charge_amount_hint));
                otherChargeLabelHint = com.seldavik.quotationpro.utils.LocaleUtil.translate(otherChargeLabelLayout.getResources().getString(R.string.proforma_invoice_other_charge_info_sheet_other_charge_label_hint));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHeader, headerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, subtitleText);
            // These hints go on the TextInputLayout wrappers, not on the EditTexts inside them.
            this.otherChargeAmountLayout.setHint(otherChargeAmountHint);
            this.otherChargeLabelLayout.setHint(otherChargeLabelHint);
        }
    }
}
