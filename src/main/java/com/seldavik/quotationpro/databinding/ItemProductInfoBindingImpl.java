/*
 * Concrete binding for item_product_info that locates its twenty-one id-bearing views plus the
 * root CardView once, and holds no variables or observed fields. The public constructor has
 * mapBindings walk the root's tree into a 22-slot array, using sViewsWithIds to choose each view's
 * slot. The private constructor hands those slots to ItemProductInfoBinding. Rebinding runs
 * through mDirtyFlags: invalidateAll sets it, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ItemProductInfoBindingImpl extends ItemProductInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root
        // CardView, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelProductName, 1);
        sViewsWithIds.put(R.id.imgEditIcon, 2);
        sViewsWithIds.put(R.id.imgRemoveProduct, 3);
        sViewsWithIds.put(R.id.llWrapper, 4);
        sViewsWithIds.put(R.id.llQuantity, 5);
        sViewsWithIds.put(R.id.labelQuantity, 6);
        sViewsWithIds.put(R.id.llCategory, 7);
        sViewsWithIds.put(R.id.labelCategoryName, 8);
        sViewsWithIds.put(R.id.labelProductDescription, 9);
        sViewsWithIds.put(R.id.llUnitCode, 10);
        sViewsWithIds.put(R.id.labelUnitCode, 11);
        sViewsWithIds.put(R.id.labelUnitCostValue, 12);
        sViewsWithIds.put(R.id.llProductDiscount, 13);
        sViewsWithIds.put(R.id.labelDiscount, 14);
        sViewsWithIds.put(R.id.labelDiscountValue, 15);
        sViewsWithIds.put(R.id.llTaxPercentage, 16);
        sViewsWithIds.put(R.id.labelTaxPercentage, 17);
        sViewsWithIds.put(R.id.labelTaxPercentageValue, 18);
        sViewsWithIds.put(R.id.llTotalAmount, 19);
        sViewsWithIds.put(R.id.labelTotalAmount, 20);
        sViewsWithIds.put(R.id.imgProduct, 21);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 covers slot 0 plus the twenty-one ids above, so the highest slot, 21 for
        // imgProduct, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parameter order of ItemProductInfoBinding, not in slot order:
        // bindings[2] becomes imgEditIcon, bindings[21] imgProduct and bindings[3]
        // imgRemoveProduct. Zero observable local fields are declared.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so the view can be
        // mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with the single bit 1, which keeps
                // hasPendingBindings true until executeBindings runs.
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
        // The value is ignored and true is returned for any variableId, since this binding keeps
        // no variable fields.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a binding pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
