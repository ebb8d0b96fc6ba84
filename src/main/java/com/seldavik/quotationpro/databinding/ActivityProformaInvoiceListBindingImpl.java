/*
 * Concrete binding for the proforma invoice list layout. The constructor has mapBindings place the
 * views into 22 slots: slot 0 is the root RelativeLayout, slot 1 is a LinearLayout, slots 2 to 14
 * are thirteen included placeholder layouts, and slots 15 to 21 are the named views handed to the
 * parent. Each placeholder slot that is present is wrapped in its own
 * LayoutInvoicePlaceholderBinding. setVariable routes variable id 4 to setInvoiceViewModel, which
 * only stores the model. executeBindings clears mDirtyFlags and changes no view.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityProformaInvoiceListBindingImpl extends ActivityProformaInvoiceListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The named views use slots 15 to 21, leaving slots 0 to 14 for the root, the inner
        // container and the placeholders.
        sViewsWithIds.put(R.id.adContainerView, 15);
        sViewsWithIds.put(R.id.cardInputSearch, 16);
        sViewsWithIds.put(R.id.inputSearch, 17);
        sViewsWithIds.put(R.id.rvInvoice, 18);
        sViewsWithIds.put(R.id.labelEmptyInvoice, 19);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 20);
        sViewsWithIds.put(R.id.fbMakeInvoice, 21);
    }

    /**
     * Starting at -1L means the binding counts as pending from construction. invalidateAll later
     * narrows this to bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The suffix in these names is not the array slot. mboundView11 wraps bindings[2],
     * mboundView12 to mboundView19 wrap bindings[3] to bindings[10], and mboundView110 to
     * mboundView113 wrap bindings[11] to bindings[14].
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView11;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView110;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView111;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView112;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView113;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView12;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView13;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView14;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView15;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView16;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView17;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView18;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding mboundView19;

    public ActivityProformaInvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 requested slots cover indices 0 to 21, and sIncludes is null. The placeholder
        // views still land in slots 2 to 14 of the array returned by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityProformaInvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameters. For example, slot 21 is
        // passed third as fbMakeInvoice, and slot 19 is passed fifth as labelEmptyInvoice.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            );
        // The root and the inner LinearLayout get their own fields here because the parent
        // constructor does not take them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each placeholder is checked for null before bind is called, so a missing slot leaves its
        // field null instead of throwing. That is why these fields are @Nullable.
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
        // This attaches the binding to the root view, and invalidateAll then schedules the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 4 is handled, and its value is cast to ProformaInvoiceListViewModel. Any other
        // id leaves variableSet false, telling the caller the variable does not belong to this
        // layout.
        if (4 == variableId) {
            setInvoiceViewModel((com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoiceViewModel(@Nullable com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel InvoiceViewModel) {
        // The model is only stored: no dirty bit is set and no rebind is requested, so assigning
        // it changes no view by itself.
        this.mInvoiceViewModel = InvoiceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This pass evaluates no expressions. Resetting the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
