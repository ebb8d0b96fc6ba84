/*
 * Connects the budget filter views to the base binding machinery. Its only dynamic work is setting
 * the translated hints of the company, customer and to-date inputs. It observes nothing and holds
 * no variables, so the single dirty bit 0x1 is set only by invalidateAll, which the constructor
 * calls. The first executeBindings pass writes the hints, and later passes rewrite them only after
 * another invalidateAll.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityFilterBudgetBindingImpl extends ActivityFilterBudgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 4 to 9 of the bindings array to views found by id. Slots 0 to 3 are the root,
     * inputToDate, inputCustomer and inputCompany, which are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputLabelSalesperson, 4);
        sViewsWithIds.put(R.id.inputSalesperson, 5);
        sViewsWithIds.put(R.id.inputStatus, 6);
        sViewsWithIds.put(R.id.inputFromDate, 7);
        sViewsWithIds.put(R.id.btnClearFilter, 8);
        sViewsWithIds.put(R.id.btnApplyFilter, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills a 10-element array from the root view before the private constructor hands
     * the slots out.
     */
    public ActivityFilterBudgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBudgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding registers no observable fields. The array indices follow the
        // parent's parameter order: for example, btnApplyFilter is slot 9 and inputToDate slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        // Only the tag-located views have their binding tags cleared here; the views found by id
        // keep their tags.
        this.inputCompany.setTag(null);
        this.inputCustomer.setTag(null);
        this.inputToDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which writes the hints.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is copied and cleared under the lock, so an invalidateAll that arrives
            // during this pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each hint is a string resource read from the view's own resources and passed through
        // LocaleUtil.translate.
        if ((dirtyFlags & 0x1L) != 0) {

            this.inputCompany.setHint(LocaleUtil.translate(this.inputCompany.getResources().getString(R.string.budget_filter_input_label_company_name)));
            this.inputCustomer.setHint(LocaleUtil.translate(this.inputCustomer.getResources().getString(R.string.budget_filter_input_label_customer_name)));
            this.inputToDate.setHint(LocaleUtil.translate(this.inputToDate.getResources().getString(R.string.budget_filter_input_label_to_date)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
