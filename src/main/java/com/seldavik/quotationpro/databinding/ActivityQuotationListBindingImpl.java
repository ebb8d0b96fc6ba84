/*
 * Fills ActivityQuotationListBinding from a 22-slot array built by mapBindings. Slot 0 is the root
 * RelativeLayout and slot 1 a LinearLayout kept privately. Slots 2 to 14 are each wrapped in a
 * LayoutQuotationPlaceholderBinding when present, and slots 15 to 21 are the seven views passed to
 * the parent constructor from the id table. The only variable is the QuotationListViewModel, which
 * setVariable and setQuotationViewModel store without scheduling any binding work. The dirty flag
 * only records whether a rebind is pending, and executeBindings clears it.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListViewModel;

public class ActivityQuotationListBindingImpl extends ActivityQuotationListBinding  {

    /**
     * Null means mapBindings receives no included-layout table, and the placeholder slots get
     * their bindings in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 15 to 21 to the seven views with ids, while slots 0 to 14 have no entry here.
     * For example, R.id.rvQuotation maps to 18, which the constructor casts to RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 15);
        sViewsWithIds.put(R.id.cardInputSearch, 16);
        sViewsWithIds.put(R.id.inputSearch, 17);
        sViewsWithIds.put(R.id.rvQuotation, 18);
        sViewsWithIds.put(R.id.labelEmptyQuotation, 19);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 20);
        sViewsWithIds.put(R.id.fbMakeQuotation, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1; it is held so its tag can be cleared and has no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This field and the twelve below it are null when their slot holds no view. Their names do
     * not follow slot order, as traced in the constructor.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView11;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView110;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView111;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView112;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView113;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView12;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView13;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView14;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView15;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView16;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView17;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView18;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding mboundView19;

    public ActivityQuotationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots span index 0 to the highest table value, 21; a new view id given slot 22 would
        // need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityQuotationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: slot 15 goes to
        // adContainerView and slot 21 to fbMakeQuotation. A type mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            );
        // The tags on the root and on slot 1 are cleared once those views are captured.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 feeds mboundView11, mboundView12 to mboundView19 take slots 3 to 10, and
        // mboundView110 to mboundView113 take slots 11 to 14. The null check keeps an empty slot
        // from reaching LayoutQuotationPlaceholderBinding.bind and leaves the field null instead.
        this.mboundView11 = (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView110 = (bindings[11] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView111 = (bindings[12] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView112 = (bindings[13] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView113 = (bindings[14] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView12 = (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = (bindings[7] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = (bindings[8] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView18 = (bindings[9] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView19 = (bindings[10] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationPlaceholderBinding.bind((android.view.View) bindings[10]) : null;
        // setRootTag links this binding to root, and then invalidateAll marks it pending once
        // every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets, and any nonzero value counts as pending.
                // requestRebind runs outside the lock.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock that guards the writes. Before invalidateAll, the flag holds its
        // all-ones starting value, which also reads as pending.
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
        // Only variable id 9 is accepted, and the value is cast to QuotationListViewModel. A
        // non-null object of another type throws ClassCastException, while null passes and clears
        // the stored model. Any other id returns false and leaves the model unchanged.
        if (9 == variableId) {
            setQuotationViewModel((com.seldavik.quotationpro.ui.quotation_list.list.QuotationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuotationViewModel(@Nullable QuotationListViewModel QuotationViewModel) {
        // Stores the model only: the dirty flag is not touched and no rebind is requested, so no
        // view changes when it is set.
        this.mQuotationViewModel = QuotationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no change notification marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the view model, so executing bindings only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
