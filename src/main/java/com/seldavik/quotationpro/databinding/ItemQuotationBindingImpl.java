/*
 * Concrete binding for the quotation item. The static table maps fifteen child ids to slots 1 to
 * 15, mapBindings fills a 16-slot array with the CardView root in slot 0, and the constructor
 * passes the views to the base class in its field order, not in slot order. After that,
 * invalidateAll marks a pass as pending. No variables or observables are declared, so
 * executeBindings only clears the dirty flag.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ItemQuotationBindingImpl extends ItemQuotationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the index cast in the private constructor; moving an id to a
        // new slot without changing the matching cast would hand the base class the wrong view.
        sViewsWithIds.put(R.id.labelQuotationNo, 1);
        sViewsWithIds.put(R.id.cardQuotationStatus, 2);
        sViewsWithIds.put(R.id.labelInvoiceStatus, 3);
        sViewsWithIds.put(R.id.labelCustomerName, 4);
        sViewsWithIds.put(R.id.labelCustomerCompanyName, 5);
        sViewsWithIds.put(R.id.labelCustomerPhone, 6);
        sViewsWithIds.put(R.id.labelQuotationDate, 7);
        sViewsWithIds.put(R.id.labelQuotationAmount, 8);
        sViewsWithIds.put(R.id.labelSalespersonName, 9);
        sViewsWithIds.put(R.id.llFollowupDate, 10);
        sViewsWithIds.put(R.id.labelFollowupDateValue, 11);
        sViewsWithIds.put(R.id.llReferenceName, 12);
        sViewsWithIds.put(R.id.labelReferenceNameValue, 13);
        sViewsWithIds.put(R.id.llSalespersonReferenceName, 14);
        sViewsWithIds.put(R.id.labelSalespersonReferenceNameValue, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemQuotationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is root slot 0 plus the fifteen ids put in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemQuotationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: the first argument is cardQuotationStatus, read from bindings[2] because
        // the table puts that id in slot 2. The fifth is labelFollowupDateValue, read from
        // bindings[11].
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Slot 0 always holds the root passed in, here cast to CardView.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first pass is requested only after every field and tag has been
        // set.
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
            // Reports true for every variableId without storing the value.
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
            dirtyFlags = mDirtyFlags;
            // The flag is read and cleared under the lock so that a concurrent invalidateAll is
            // not lost; nothing else happens because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
