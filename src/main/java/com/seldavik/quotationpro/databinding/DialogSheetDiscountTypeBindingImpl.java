/*
 * Fills in the discount type sheet binding. With sViewsWithIds null, mapBindings locates every
 * view through its layout tag into a 7-slot array: slot 0 the root LinearLayout, 1 and 2 the title
 * and subtitle, 3 to 5 the three labels, 6 the included handle layout. The constructor passes the
 * labels to the abstract parent, clears tags, tags the root and calls invalidateAll, which sets
 * the one dirty bit and requests a rebind. executeBindings clears that bit under the lock, takes
 * each label's text from a DiscountType constant's display value, and runs the title and subtitle
 * string resources through LocaleUtil.translate.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetDiscountTypeBindingImpl extends DialogSheetDiscountTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every slot must be filled from tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView0;

    public DialogSheetDiscountTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSheetDiscountTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: labelNoDiscount takes slot 3, labelOnTotalDiscount
        // slot 5 and labelPerItemDiscount slot 4, so swapping these indices would put the wrong
        // text on two labels.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Unlike the date format sheet, these labels are bound views, so their tags are cleared
        // like the title's.
        this.labelNoDiscount.setTag(null);
        this.labelOnTotalDiscount.setTag(null);
        this.labelPerItemDiscount.setTag(null);
        // Null when slot 6 is empty; check before use.
        this.mboundView0 = (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[6]) : null;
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
            // Clearing the flags inside the lock lets an invalidateAll that arrives mid-binding
            // mark the bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String labelPerItemDiscountAndroidStringPerItemDiscount = null;
        java.lang.String labelOnTotalDiscountAndroidStringOnTotalDiscount = null;
        java.lang.String labelNoDiscountAndroidStringNoDiscount = null;

        // The first check computes the three display values and the second applies them. Both test
        // the same bit, so the locals stay null only when the bit is clear, and then no text is
        // set at all.
        if ((dirtyFlags & 0x1L) != 0) {
            labelPerItemDiscountAndroidStringPerItemDiscount = com.seldavik.quotationpro.ui.settings.quotation.DiscountType.PER_ITEM.getDisplayValue();
            labelOnTotalDiscountAndroidStringOnTotalDiscount = com.seldavik.quotationpro.ui.settings.quotation.DiscountType.ON_TOTAL.getDisplayValue();
            labelNoDiscountAndroidStringNoDiscount = com.seldavik.quotationpro.ui.settings.quotation.DiscountType.NO_DISCOUNT.getDisplayValue();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNoDiscount, labelNoDiscountAndroidStringNoDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOnTotalDiscount, labelOnTotalDiscountAndroidStringOnTotalDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelPerItemDiscount, labelPerItemDiscountAndroidStringPerItemDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView1.getResources().getString(R.string.discount_type_sheet_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.discount_type_sheet_subtitle)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
