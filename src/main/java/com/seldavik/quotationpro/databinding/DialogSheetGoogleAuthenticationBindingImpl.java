/*
 * Fills the Google sign-in sheet layout with three localized texts, for the button, header and sub
 * header, and holds no variables or observed data. invalidateAll sets the single flag 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and, when 0x1
 * was pending, writes each resource string through LocaleUtil.translate. The included handle
 * layout at bindings[4] is bound only when that slot is present.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetGoogleAuthenticationBindingImpl extends DialogSheetGoogleAuthenticationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public DialogSheetGoogleAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 the root linear layout, 1 and 2 the texts, 3 the button,
        // 4 the included handle layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSheetGoogleAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.btnGoogleLogin.setTag(null);
        this.mboundView0 = (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Without this first invalidate the texts would never be written, since nothing else in
        // the class sets a flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x1 is the only flag this binding uses.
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
        // The layout has no variables, so true is returned for every id and the value is
        // discarded.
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
        // Copying and clearing under the lock means an invalidate during the pass queues another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, so the texts are refreshed only on a full invalidate.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGoogleLogin, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.btnGoogleLogin.getResources().getString(R.string.google_auth_sheet_button)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView1.getResources().getString(R.string.google_auth_sheet_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView2.getResources().getString(R.string.google_auth_sub_header)));
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
