/*
 * Fills in the date format sheet binding. mapBindings walks the inflated view tree into a 13-slot
 * array: slots 4 to 12 hold the nine labels found by id, slots 0 to 2 the root LinearLayout and
 * the title and subtitle TextViews, and slot 3 an included handle layout. The constructor hands
 * those views to the abstract parent, clears their tags, tags the root and calls invalidateAll,
 * which sets the single dirty bit and requests a rebind. executeBindings then clears the bit under
 * the lock and writes the title and subtitle, each a string resource passed through
 * LocaleUtil.translate. The layout has no variables or observed fields.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetDateFormatBindingImpl extends DialogSheetDateFormatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, e.g. labelDateFormat1 to
        // slot 4 and labelDateFormat9 to slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelDateFormat1, 4);
        sViewsWithIds.put(R.id.labelDateFormat2, 5);
        sViewsWithIds.put(R.id.labelDateFormat3, 6);
        sViewsWithIds.put(R.id.labelDateFormat4, 7);
        sViewsWithIds.put(R.id.labelDateFormat5, 8);
        sViewsWithIds.put(R.id.labelDateFormat6, 9);
        sViewsWithIds.put(R.id.labelDateFormat7, 10);
        sViewsWithIds.put(R.id.labelDateFormat8, 11);
        sViewsWithIds.put(R.id.labelDateFormat9, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Wraps the included handle layout in slot 3; it stays null when that slot is empty, so any
     * use must check for null.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView0;

    public DialogSheetDateFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size and must exceed the highest slot used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSheetDateFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so plain assignment marks everything dirty.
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
        // This layout has no variables, so every id is reported as set.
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
            // Copying and clearing the flags inside the lock means an invalidateAll that runs
            // during binding sets the bit again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView1.getResources().getString(R.string.date_format_sheet_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.date_format_sheet_subtitle)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
