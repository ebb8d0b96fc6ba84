/*
 * Fills the purchase-order discount bottom sheet with localized text each time it is invalidated.
 * The constructor maps the inflated view tree into a seven-slot array and passes four views to the
 * parent binding. It keeps the root, the subtitle and an optional handle binding itself, then
 * calls invalidateAll, which sets the single dirty bit and asks for a rebind. executeBindings
 * later takes that bit under the lock and writes the header, the subtitle and the discount hint,
 * each read from resources and passed through LocaleUtil.translate. There are no bound variables
 * or observed fields, so invalidateAll is the only source of work.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSheetPurchaseOrderDiscountBindingImpl extends DialogSheetPurchaseOrderDiscountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 5 and 6 are resolved through view ids here; mapBindings fills the other slots
        // of the seven-slot array without this table.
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
     * Starts with every bit set, so pending bindings are reported even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogSheetPurchaseOrderDiscountBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSheetPurchaseOrderDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[5]
            );
        // Clearing the tags that mapBindings used to locate these views leaves the tags free for
        // other use afterwards.
        this.inputDiscount.setTag(null);
        this.labelHeader.setTag(null);
        // Slot 4 may be empty, in which case handleBinding stays null; otherwise the handle view
        // gets its own binding.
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
        // Stores nothing, and returns true for whatever id is passed.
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
        // Copying and zeroing the flags inside one lock means that a rebind requested while the
        // texts are being written sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the three texts are rewritten after each full
        // invalidation and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {
            this.inputDiscount.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputDiscount.getResources().getString(com.seldavik.quotationpro.R.string.quotation_discount_sheet_discount_type_per_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHeader, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelHeader.getResources().getString(com.seldavik.quotationpro.R.string.quotation_discount_sheet_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.subtitleText.getResources().getString(com.seldavik.quotationpro.R.string.quotation_discount_sheet_subtitle)));
        }
    }
}
