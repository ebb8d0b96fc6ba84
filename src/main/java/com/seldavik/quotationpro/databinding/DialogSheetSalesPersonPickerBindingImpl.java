/*
 * Connects the sales-person picker dialog layout to its search field, list and empty-data label,
 * and writes its title and subtitle. The constructor collects seven slots with mapBindings. It
 * passes slots 4, 6 and 5 to DialogSheetSalesPersonPickerBinding, keeps the root and two text
 * views, and binds the included view at slot 1 if present. invalidateAll sets bit 0x1 and
 * schedules executeBindings; that method takes and clears the flags under a lock and writes the
 * two texts when the bit was set. No variables or observed fields exist, so nothing else sets that
 * bit.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class DialogSheetSalesPersonPickerBindingImpl extends DialogSheetSalesPersonPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 4-6; slots 0-3 are found without an id entry.
        sViewsWithIds.put(R.id.inputSearch, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.labelEmptyData, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogSheetSalesPersonPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, include and two text views in 0-3, then inputSearch, recyclerview and
        // labelEmptyData in 4-6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSheetSalesPersonPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in name order (inputSearch, labelEmptyData, recyclerview), so slot 6 comes
        // before slot 5; a type mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included view gets its own binding only if it was found.
        this.mboundView1 = (bindings[1] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Tags are cleared once each view has its slot; the subtitle view below gets the same
        // treatment.
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Makes this binding retrievable from the root view's tag.
        setRootTag(root);
        // Placed after all assignments, because the executeBindings it schedules writes to
        // mboundView2 and mboundView3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit, meaning the two resource texts need writing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; every id gets true and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the bit clear (flags 0), a repeated executeBindings writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each pass reads the string resource, passes it through LocaleUtil.translate and sets
            // the result; the subtitle follows the same path.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.salesperson_picker_sheet_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView3.getResources().getString(R.string.salesperson_picker_sheet_subtitle)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
