/*
 * Binds the proforma invoice discount bottom sheet to its views and fills in its fixed texts. The
 * constructor maps the inflated tree into a seven-slot array, passes the button, discount input,
 * header and spinner up to the base binding, and keeps the root, subtitle and optional handle
 * include for itself. invalidateAll marks one dirty bit and asks for a rebind. executeBindings
 * then takes and clears the flags under the lock and, when that bit is set, passes three string
 * resources through LocaleUtil.translate. It applies them as the input hint, header text and
 * subtitle text. No variable is stored and no field is observed.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class DialogSheetProformaInvoiceDiscountBindingImpl extends DialogSheetProformaInvoiceDiscountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the spinner and button are found by id, into fixed slots 5 and 6; mapBindings fills
        // slots 0 to 4 from the views' layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinnerDiscountType, 5);
        sViewsWithIds.put(R.id.btnAddDiscount, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView subtitleLabel;
        @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleLayout;

    // fields
    private long mDirtyFlags = -1L;

    public DialogSheetProformaInvoiceDiscountBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, matching the highest slot used below (6) plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSheetProformaInvoiceDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has an observable to react to; the casts
        // depend on the slot numbers, for example the spinner at 5 as mapped in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[5]
            );
        // The tags only served to locate the views during mapping, so they are cleared once the
        // views are held.
        this.inputDiscount.setTag(null);
        this.labelHeader.setTag(null);
        // Slot 4 holds the root of the included handle layout; when that view is absent
        // handleLayout stays null instead of being bound.
        this.handleLayout = bindings[4] != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[4]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleLabel = (android.widget.TextView) bindings[2];
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L (every bit set), and this narrows it to the one bit
        // executeBindings tests, so the first rebind fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the lock on this so the write cannot interleave with
        // executeBindings taking its snapshot.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until executeBindings clears the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised and nothing is stored, yet every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means an invalidateAll arriving while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputDiscountHint = null;
        java.lang.String headerText = null;
        java.lang.String subtitleText = null;

        // After invalidateAll the snapshot is 0x1, and 0x1 & 0x1 is nonzero, so all three strings
        // are loaded; with a zero snapshot all three stay null and no view is touched.
        if ((dirtyFlags & 0x1L) != 0) {

                inputDiscountHint = com.seldavik.quotationpro.utils.LocaleUtil.translate(inputDiscount.getResources().getString(R.string.proforma_invoice_discount_sheet_discount_type_per_hint));
                headerText = com.seldavik.quotationpro.utils.LocaleUtil.translate(labelHeader.getResources().getString(R.string.proforma_invoice_discount_sheet_title));
                subtitleText = com.seldavik.quotationpro.utils.LocaleUtil.translate(subtitleLabel.getResources().getString(R.string.proforma_invoice_discount_sheet_subtitle));
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The hint is set on the EditText itself, whereas the two labels go through
            // TextViewBindingAdapter.setText.
            this.inputDiscount.setHint(inputDiscountHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHeader, headerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, subtitleText);
        }
    }
}
