/*
 * Builds the customer-info item binding from six views: the root card at slot 0 and five child
 * views numbered in the id table. The constructor reorders the slots into the parent's parameter
 * order, clears the root's tag, records the root and invalidates so that a rebind is queued. Since
 * there are no variables or observed fields, each rebind only resets the dirty flag.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ItemCustomerInfoBindingImpl extends ItemCustomerInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The customer name gets slot 1 even though the parent lists it last, so its cast reads
        // bindings[1] at the end of the argument list.
        sViewsWithIds.put(R.id.labelCustomerName, 1);
        sViewsWithIds.put(R.id.imgEditIcon, 2);
        sViewsWithIds.put(R.id.imgRemoveCustomer, 3);
        sViewsWithIds.put(R.id.labelCompanyName, 4);
        sViewsWithIds.put(R.id.labelContactNumber, 5);
    }

    private long mDirtyFlags = -1L;

    public ItemCustomerInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: one root plus five ids; this count must cover the highest slot index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCustomerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor (container, edit icon, remove icon,
        // company, contact, name), which gives slots 0, 2, 3, 4, 5, 1.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; until executeBindings resets it,
        // hasPendingBindings returns true.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
