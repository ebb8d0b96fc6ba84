/*
 * Wires the category picker bottom sheet and fills its title and subtitle with translated resource
 * strings. It exposes the search card, input, list label and recycler view through the base class,
 * and keeps the title and subtitle labels private. The constructor maps eight slots, sets the
 * dirty bit and requests a rebind; executeBindings then consumes the bit and writes both texts.
 * mDirtyFlags, guarded by this object's lock, is the state shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

@SuppressWarnings("unchecked")
public class DialogSheetProductCategoryPickerBindingImpl extends DialogSheetProductCategoryPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 4 to 7; slots 0 to 3 are filled without entries in this table.
        sViewsWithIds.put(R.id.cardInputSearch, 4);
        sViewsWithIds.put(R.id.inputSearch, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.labelList, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding handleBinding;
    @NonNull
    private final android.widget.TextView labelTitle;
    @NonNull
    private final android.widget.TextView labelSubtitle;

    public DialogSheetProductCategoryPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the container, 1 the title, 2 the subtitle, 3 the included handle, and
        // 4 to 7 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSheetProductCategoryPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: labelList comes from slot 7 before
        // recyclerview from slot 6.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The handle binding exists only when slot 3 holds a view; otherwise the field stays null.
        this.handleBinding = (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[3]) : null;
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelTitle = (android.widget.TextView) bindings[1];
        // Each tag is cleared once its view has been captured into a field.
        this.labelTitle.setTag(null);
        this.labelSubtitle = (android.widget.TextView) bindings[2];
        this.labelSubtitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass, which fills both labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags outright, because 0x1 is the only bit this binding uses.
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
            // Takes a snapshot of the flags and clears them inside the lock, so a rebind requested
            // during the text updates is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both texts are set only in a pass where bit 0x1 was dirty; each label gets its
            // string resource passed through LocaleUtil.translate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle,
                    com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelTitle.getResources().getString(R.string.business_category_picker_sheet_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSubtitle,
                    com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelSubtitle.getResources().getString(R.string.product_category_picker_sheet_subtitle)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
