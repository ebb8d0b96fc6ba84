/*
 * Creates the invoice item binding from ten views and keeps the root card in its own private
 * field, because the parent exposes only the nine child views. Slot numbers come from the id
 * table, and the casts rearrange them into the parent's parameter order. The constructor then
 * clears the root's tag, records the root and invalidates. With no variables or observed fields,
 * rebinding only clears the dirty flag.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public class ItemInvoiceBindingImpl extends ItemInvoiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids are numbered 1 to 9 here, and slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llInvoiceNumber, 1);
        sViewsWithIds.put(R.id.labelCustomerName, 2);
        sViewsWithIds.put(R.id.labelInvoiceNo, 3);
        sViewsWithIds.put(R.id.labelCustomerCompanyName, 4);
        sViewsWithIds.put(R.id.labelInvoiceDate, 5);
        sViewsWithIds.put(R.id.labelCustomerPhone, 6);
        sViewsWithIds.put(R.id.cardInvoiceStatus, 7);
        sViewsWithIds.put(R.id.labelInvoiceStatus, 8);
        sViewsWithIds.put(R.id.labelInvoiceAmount, 9);
    }

    private long mDirtyFlags = -1L;

    /**
     * The root card is held here because the parent has no field for it; its type is CardView even
     * though the status card is a MaterialCardView.
     */
    private final CardView mboundView0;

    public ItemInvoiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: cardInvoiceStatus is slot 7 in the table, so bindings[7] is cast to
        // MaterialCardView and passed first, matching the parent's first view parameter.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[1]
            );
        // Slot 0 holds the root from mapBindings; casting it to CardView throws at construction if
        // the layout root is of another type.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
