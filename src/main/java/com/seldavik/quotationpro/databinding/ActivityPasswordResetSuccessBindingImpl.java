/*
 * Fills the password-reset success screen with translated text. The three tagged views are mapped
 * into slots 0 to 2, and a single dirty bit drives an executeBindings pass that sets the button
 * and the message from string resources run through LocaleUtil.translate. Nothing is observed and
 * no variable is read, so the texts are written again only after invalidateAll sets the bit.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityPasswordResetSuccessBindingImpl extends ActivityPasswordResetSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPasswordResetSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for the root, 1 for the message label and 2 for the button. No
        // views are found by ID, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordResetSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.btnChangePassword.setTag(null);
        this.labelSuccessMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit executeBindings tests, so this is the only path that
                // causes the texts to be set.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so this block runs once and the
        // flags stay 0 until the next invalidateAll. A locale change alone therefore does not
        // rewrite the texts.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnChangePassword, com.seldavik.quotationpro.utils.LocaleUtil.translate(btnChangePassword.getResources().getString(R.string.reset_pass_success_button)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSuccessMessage, com.seldavik.quotationpro.utils.LocaleUtil.translate(labelSuccessMessage.getResources().getString(R.string.reset_pass_success_message)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
