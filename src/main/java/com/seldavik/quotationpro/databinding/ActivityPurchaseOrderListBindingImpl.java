/*
 * Concrete binding for the purchase order list layout. It maps the inflated view tree into an
 * array of 22 slots, hands the seven views that have ids to the base class, and wraps thirteen
 * included placeholder layouts in their own bindings. Its dirty flag only records whether a rebind
 * is pending: executeBindings clears the flag and pushes no values to any view, and the view model
 * setter only stores the reference. No observable fields are registered, so onFieldChange has
 * nothing to react to.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPurchaseOrderListBindingImpl extends ActivityPurchaseOrderListBinding  {

    /**
     * Null here means mapBindings receives no include table for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The ids take slots 15 to 21, after
        // slots 0 to 14, which hold the root, the LinearLayout and the placeholder includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInputSearch, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.inputSearch, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvPurchaseOrder, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelEmptyPurchaseOrder, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.shimmerFrameLayout, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.fbMakePurchaseOrder, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each placeholder binding is null when its slot in the mapped array is empty, so code that
     * uses these fields must check for null.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView11;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView110;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView111;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView112;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView113;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView12;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView13;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView14;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView15;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView16;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView17;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView18;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPurchaseOrderListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array and must cover the highest slot used, 21 for
        // fbMakePurchaseOrder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the layout observes nothing, which is why onFieldChange
        // returns false. The casts pick views by slot, so the argument order must follow the base
        // constructor's parameter order, not the slot numbers.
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
        // Clears the binding tag that mapBindings read to place this view in slot 0.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each included placeholder is bound through its own binding class. Slots 2 to 14 feed the
        // thirteen fields, and the field names do not follow slot order: mboundView110 comes from
        // slot 11.
        this.mboundView11 = bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView110 = bindings[11] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView111 = bindings[12] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView112 = bindings[13] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView113 = bindings[14] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView12 = bindings[3] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = bindings[7] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = bindings[8] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView18 = bindings[9] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView19 = bindings[10] != null ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderPlaceholderBinding.bind((android.view.View) bindings[10]) : null;
        // Records this binding on the root view so later lookups of the root's binding return this
        // object.
        setRootTag(root);
        // Sets the pending flag, replacing the all-ones initial value with 0x2, and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is the only flag this class sets, so any
                // nonzero value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false, telling the caller this
        // layout does not declare that variable.
        if (8 == variableId) {
            setPurchaseOrderViewModel((com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseOrderViewModel(@Nullable com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListViewModel PurchaseOrderViewModel) {
        // Stores the model without setting the dirty flag or requesting a rebind; the base getter
        // returns it.
        this.mPurchaseOrderViewModel = PurchaseOrderViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No local fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
