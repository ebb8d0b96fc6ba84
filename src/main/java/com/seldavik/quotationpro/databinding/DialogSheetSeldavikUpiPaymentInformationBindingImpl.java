/*
 * Binds the UPI payment-information sheet, whose header and sub-header labels are private and
 * receive translated resource text. No views are mapped by id. The constructor reads four slots,
 * wraps the included handle when present and marks the binding dirty. executeBindings then
 * consumes the dirty bit and writes both labels, with mDirtyFlags as the lock-guarded state
 * between these steps.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

@SuppressWarnings("unchecked")
public class DialogSheetSeldavikUpiPaymentInformationBindingImpl extends DialogSheetSeldavikUpiPaymentInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here is looked up by id, so every slot the constructor reads is filled without
        // this table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleBinding;
    @NonNull
    private final android.widget.TextView labelHeader;
    @NonNull
    private final android.widget.TextView labelSubHeader;

    public DialogSheetSeldavikUpiPaymentInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the container, 1 the header, 2 the sub-header and 3 the included
        // handle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSheetSeldavikUpiPaymentInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives no views, only the local field count of 0.
        super(bindingComponent, root, 0
            );
        // The handle binding is created only when slot 3 holds a view; otherwise it is null.
        this.handleBinding = (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[3]) : null;
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelHeader = (android.widget.TextView) bindings[1];
        this.labelHeader.setTag(null);
        this.labelSubHeader = (android.widget.TextView) bindings[2];
        this.labelSubHeader.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings pass sets both labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings clears the bit.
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
        // The local field count is 0, so no observable change can reach here and nothing is
        // rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a rebind requested while the labels
            // are updated is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The header and sub-header are set only in a dirty pass, each from its string
            // resource passed through LocaleUtil.translate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHeader,
                    com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelHeader.getResources().getString(R.string.seldavik_upi_payment_sheet_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSubHeader,
                    com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelSubHeader.getResources().getString(R.string.google_auth_sub_header)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
