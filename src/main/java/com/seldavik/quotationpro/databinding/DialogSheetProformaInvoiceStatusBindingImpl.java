/*
 * Binds the proforma invoice status bottom sheet to its views and sets its title and subtitle. The
 * constructor maps six slots, passes the paid and unpaid labels to the base class, and keeps the
 * root, title, subtitle and optional handle include. invalidateAll sets dirty bit 0x1;
 * executeBindings snapshots and clears the flags under the lock. When that bit is set, it passes
 * two string resources through LocaleUtil.translate into the subtitle and title. No variable is
 * stored and no field is observed.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class DialogSheetProformaInvoiceStatusBindingImpl extends DialogSheetProformaInvoiceStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two labels are found by id into slots 4 and 5; mapBindings fills slots 0 to 3 from
        // layout tags.
        sViewsWithIds.put(R.id.labelPaid, 4);
        sViewsWithIds.put(R.id.labelUnpaid, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView subtitleLabel;
    @NonNull
    private final android.widget.TextView titleLabel;
        @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleLayout;

    // fields
    private long mDirtyFlags = -1L;

    public DialogSheetProformaInvoiceStatusBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSheetProformaInvoiceStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 3 is the included handle layout's root; when absent handleLayout stays null.
        this.handleLayout = bindings[3] != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[3]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleLabel = (android.widget.TextView) bindings[2];
        this.subtitleLabel.setTag(null);
        // Title in slot 1 and subtitle in slot 2; their tags are cleared because they were only
        // needed for mapping.
        this.titleLabel = (android.widget.TextView) bindings[1];
        this.titleLabel.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L; this sets it to 0x1 so the first rebind fills both texts.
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
        // True until executeBindings resets the flags to zero.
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
        // Snapshot and reset happen together under the lock so an invalidation during the update
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleText = null;
        java.lang.String titleText = null;

        // With a snapshot of 0x1 the test is nonzero and both strings load; with zero both stay
        // null and neither label is touched.
        if ((dirtyFlags & 0x1L) != 0) {

                subtitleText = com.seldavik.quotationpro.utils.LocaleUtil.translate(subtitleLabel.getResources().getString(R.string.proforma_invoice_status_sheet_subtitle));
                titleText = com.seldavik.quotationpro.utils.LocaleUtil.translate(titleLabel.getResources().getString(R.string.proforma_invoice_status_sheet_title));
        }
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, subtitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, titleText);
        }
    }
}
