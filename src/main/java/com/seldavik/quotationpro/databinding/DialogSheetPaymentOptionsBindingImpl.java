/*
 * Connects the payment-options sheet's views to the base class fields. It binds no text or data,
 * so after construction its only work is clearing a dirty flag. The constructor maps twelve slots,
 * passes ten id-registered views to the base constructor in its parameter order, wraps the
 * included handle and marks the binding dirty. executeBindings then only resets mDirtyFlags, which
 * hasPendingBindings reads.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

@SuppressWarnings("unchecked")
public class DialogSheetPaymentOptionsBindingImpl extends DialogSheetPaymentOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot. Slots 2 to 11 are the indices the private constructor
        // reads back when passing views to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelSubHeader, 2);
        sViewsWithIds.put(R.id.labelPlanName, 3);
        sViewsWithIds.put(R.id.labelPlanPrice, 4);
        sViewsWithIds.put(R.id.cardRecommendedPayment, 5);
        sViewsWithIds.put(R.id.cardInvoiceStatus, 6);
        sViewsWithIds.put(R.id.labelInvoiceStatus, 7);
        sViewsWithIds.put(R.id.llCardPaymentOption, 8);
        sViewsWithIds.put(R.id.cardGooglePayment, 9);
        sViewsWithIds.put(R.id.llGooglePaymentOption, 10);
        sViewsWithIds.put(R.id.btnLetsChat, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleBinding;

    public DialogSheetPaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root layout, 1 the included handle, and 2 to 11 the ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogSheetPaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; for example,
        // btnLetsChat comes first but is read from slot 11.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The handle binding is created only when slot 1 holds a view; otherwise the field is
        // null.
        this.handleBinding = (bindings[1] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[1]) : null;
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings reports true until the first executeBindings
        // pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and a change never
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole binding step, because no view in this
        // layout takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
