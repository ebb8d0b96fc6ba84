/*
 * Locates the contact-us views by their layout ids and passes them to the base class. The layout
 * has no variables and no observed fields, so the only state is the dirty flag. setVariable
 * reports true for every id without storing anything, and onFieldChange ignores every change.
 * executeBindings only clears the flag and never touches a view.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // All ten handles are found by id and take slots 1 to 10. Slot 0 holds the root
        // ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.btnSupportPin, 1);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.btnLetsChat, 2);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelPhoneNo, 3);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelEmail, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelWebsite, 5);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rlSkype, 6);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rlFacebook, 7);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.iv_facebook, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rlLinkedIn, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rlTwitter, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 covers slots 0 through 10. It must grow if a view with a higher
        // slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no LiveData or observable is ever registered.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // The root sits at slot 0 and is kept privately, because no handle for it is exposed.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, 0x1, stands for the whole layout. hasPendingBindings stays true
                // until executeBindings zeroes it.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags under the lock.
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
