/*
 * Concrete binding for the delivery note list layout. The public constructor has mapBindings fill
 * a 22-slot array: slot 0 is the RelativeLayout root and slot 1 a LinearLayout. Slots 2 to 14 are
 * thirteen placeholder views, each wrapped in its own LayoutInvoicePlaceholderBinding. Slots 15 to
 * 21 are the views with ids, which are passed up to the parent. The view model is stored through
 * setInvoiceViewModel or setVariable, but executeBindings never reads it; it only clears the dirty
 * flag that invalidateAll sets.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeliveryNoteListBindingImpl extends ActivityDeliveryNoteListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The placeholders are bound one by one in the constructor, not through an IncludedLayouts
        // table.
        sIncludes = null;
        // Views with ids start at slot 15 because slots 0 to 14 are taken by the root, the
        // LinearLayout and the thirteen placeholders. Fifteen plus these seven entries gives the
        // 22 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInputSearch, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.inputSearch, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvInvoice, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelEmptyInvoice, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.shimmerFrameLayout, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.fbMakeInvoice, 21);
    }
    /**
     * Root of the layout, taken from slot 0; it is kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each placeholder binding is null when its slot held no view, so any code using these fields
     * must allow for null.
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

    public ActivityDeliveryNoteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root once and fills each of the 22 slots it finds
        // a view for.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryNoteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts must match sViewsWithIds; for example,
        // fbMakeInvoice is slot 21 and rvInvoice is slot 18.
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
        // Views are found partly by their tags; clearing the tag afterwards leaves it free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Wraps a placeholder only when its slot was filled; otherwise the field stays null.
        this.mboundView11 = (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        // The slot order does not follow the field names. mboundView11 through mboundView19 read
        // slots 2 to 10, then mboundView110 through mboundView113 read slots 11 to 14.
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
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the value 2 (bit 1) rather than 1. hasPendingBindings only tests for
                // nonzero, so any set bit means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules pending bindings to run later instead of running them now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so it sees
        // their latest value.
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
        // Accepts only the one id compared here and forwards the object to setInvoiceViewModel. A
        // non-null object of another type fails the cast with ClassCastException, and null passes
        // and clears the model. Any other id returns false, telling the caller this variable is
        // not part of this layout.
        if (4 == variableId) {
            setInvoiceViewModel((com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoiceViewModel(@Nullable com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel InvoiceViewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind, so no view
        // changes as a result of this call.
        this.mInvoiceViewModel = InvoiceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
