/*
 * Concrete binding for the invoice list layout: it collects the layout's views in one pass, wraps
 * thirteen placeholder sub-layouts in their own bindings, and passes the seven id-bearing views to
 * the abstract parent. Slots 15 to 21 come from view ids, while slots 0 to 14 hold the root, a
 * LinearLayout and the placeholder views, which mapBindings finds without the id table. The only
 * variable is the invoice view model, which no expression reads, so a rebind just clears the dirty
 * flags.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityInvoiceListBindingImpl extends ActivityInvoiceListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adContainerView, 15);
        sViewsWithIds.put(R.id.cardInputSearch, 16);
        sViewsWithIds.put(R.id.inputSearch, 17);
        sViewsWithIds.put(R.id.rvInvoice, 18);
        sViewsWithIds.put(R.id.labelEmptyInvoice, 19);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 20);
        sViewsWithIds.put(R.id.fbMakeInvoice, 21);
    }
    /**
     * This is the root taken from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each placeholder field wraps one of slots 2 to 14, but the field names do not follow slot
     * order: mboundView11 takes slot 2, mboundView19 takes slot 10, and mboundView110 to
     * mboundView113 take slots 11 to 14.
     */
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView11;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView110;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView111;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView112;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView113;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView12;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView13;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView14;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView15;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView16;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView17;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView18;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView19;

    public ActivityInvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots cover indices 0 to 21: the root, one LinearLayout, thirteen placeholders
        // and the seven id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, and views go in the parent's parameter order, so
        // adContainerView from slot 15 comes first and fbMakeInvoice from slot 21 comes third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing these tags removes the markers that were used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // When slot 2 is empty, the field is left null rather than bound; the same rule holds for
        // every placeholder below.
        this.mboundView11 = (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView110 = (bindings[11] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView111 = (bindings[12] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView112 = (bindings[13] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView113 = (bindings[14] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView12 = (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = (bindings[7] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = (bindings[8] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView18 = (bindings[9] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView19 = (bindings[10] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[10]) : null;
        // This registers the binding on the root so later bind calls on that view return it, then
        // flags a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and the executeBindings call that requestRebind schedules
                // clears it again.
                mDirtyFlags = 0x2L;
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
        // 4 is the generated variable id of InvoiceViewModel
        if (4 == variableId) {
            setInvoiceViewModel((com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoiceViewModel(@Nullable com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListViewModel InvoiceViewModel) {
        // The setter only stores the reference and sets no dirty bit, so no rebind follows a new
        // model.
        this.mInvoiceViewModel = InvoiceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the flags ends the pass and hasPendingBindings
            // becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
