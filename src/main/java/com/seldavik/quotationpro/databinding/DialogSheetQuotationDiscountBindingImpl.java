/*
 * Fills the quotation discount bottom sheet with localized text once per invalidation. mapBindings
 * spreads the view tree over seven slots, and four of those views go to the parent binding. The
 * root, the subtitle and an optional handle binding stay here. The constructor then calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. When executeBindings runs, it takes and
 * clears the flags under the lock and writes the header, the subtitle and the discount field's
 * hint, each fetched from resources and passed through LocaleUtil.translate. No variables or
 * observable fields feed this class.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSheetQuotationDiscountBindingImpl extends DialogSheetQuotationDiscountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 and 6 are resolved by view id; mapBindings fills slots 0 to 4 without this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.spinnerDiscountType, 5);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.btnAddDiscount, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView subtitleText;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleBinding;

    /**
     * Every bit is set initially, so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll then lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogSheetQuotationDiscountBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSheetQuotationDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[5]
            );
        // These tags served only to locate the views during mapping, and clearing them frees each
        // view's tag.
        this.inputDiscount.setTag(null);
        this.labelHeader.setTag(null);
        // When slot 4 is empty no handle binding is made and the field stays null.
        this.handleBinding = bindings[4] != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[4]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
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
        // Takes no variables but reports true for any id, without storing anything.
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
        // Reading and resetting the flags together under the lock ensures that a rebind request
        // arriving mid-write leaves new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so these three writes happen once after each full
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            this.inputDiscount.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputDiscount.getResources().getString(com.seldavik.quotationpro.R.string.quotation_discount_sheet_discount_type_per_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHeader, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelHeader.getResources().getString(com.seldavik.quotationpro.R.string.quotation_discount_sheet_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.subtitleText.getResources().getString(com.seldavik.quotationpro.R.string.quotation_discount_sheet_subtitle)));
        }
    }
}
