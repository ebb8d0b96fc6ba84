/*
 * Binds the open-settings bottom sheet's views to fields and sets the button text once. The
 * constructor maps the inflated tree into a five-slot array and passes the button and two labels
 * to the superclass constructor. It then wraps the included handle layout and calls invalidateAll,
 * so the first executeBindings pass sets the button label. The single dirty bit in mDirtyFlags is
 * the state these methods share: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the same lock.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

@SuppressWarnings("unchecked")
public class DialogSheetOpenSettingsBindingImpl extends DialogSheetOpenSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two labels are found by view id, and mapBindings puts them in slots 3 and 4 of the
        // array it fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelPermissionTitle, 3);
        sViewsWithIds.put(R.id.labelPermissionMessage, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleBinding;

    public DialogSheetOpenSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the button, 2 the included handle, and 3 and 4 the
        // labels registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSheetOpenSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnOpenSettings.setTag(null);
        // The handle binding is created only when slot 2 holds a view; otherwise the field stays
        // null.
        this.handleBinding = (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[2]) : null;
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first executeBindings pass sets the
        // button label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x1 is the only flag this binding
                // has.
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
            // Copies and clears the flags under the lock, so a rebind requested while the text
            // below is being set is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 was dirty, which means after construction or invalidateAll.
            // The button text is the string resource passed through LocaleUtil.translate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOpenSettings,
                    com.seldavik.quotationpro.utils.LocaleUtil.translate(this.btnOpenSettings.getResources().getString(R.string.settings_sheet_button)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
