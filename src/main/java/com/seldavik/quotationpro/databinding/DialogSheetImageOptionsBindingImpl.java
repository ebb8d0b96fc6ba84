/*
 * Fills the image options sheet layout with two localized option texts and holds no variables or
 * observed data. The constructor maps four slots, binds the included handle layout when it is
 * present, and calls invalidateAll. That sets flag 0x1, so the next executeBindings writes both
 * texts through LocaleUtil.translate. Flags are taken and cleared under synchronized(this), so a
 * later invalidate schedules a fresh pass.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetImageOptionsBindingImpl extends DialogSheetImageOptionsBinding {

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
    /**
     * Null when bindings[3] is absent; it is bound directly with
     * LayoutBottomSheetHandleBinding.bind.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView0;

    private long mDirtyFlags = -1L;

    public DialogSheetImageOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root linear layout, 1 llViewImage, 2 llPickImage, 3
        // the included handle layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSheetImageOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.llPickImage.setTag(null);
        this.llViewImage.setTag(null);
        this.mboundView0 = (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // This first invalidate is the only thing that sets a flag, so without it the option texts
        // would stay unset.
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
        // The layout has no variables; true is returned for every id and nothing is stored.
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
        // Runs only when 0x1 from invalidateAll is pending; each string comes from the resources
        // of the view that shows it.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.llPickImage, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.llPickImage.getResources().getString(R.string.image_option_pick_image)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.llViewImage, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.llViewImage.getResources().getString(R.string.image_option_view_image)));
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
