/*
 * Concrete binding for the customer list screen. It casts every slot that mapBindings fills into a
 * field, hands seven id-mapped views to the super constructor, and wraps fourteen placeholder-row
 * views in their own LayoutCustomerPlaceholderBinding objects. It stores a CustomerViewModel
 * reference but evaluates no expression against it, so a binding pass only clears the dirty flag.
 * The public constructor runs mapBindings first and passes the filled slot array to the private
 * constructor. After assigning the fields, the private constructor calls invalidateAll to schedule
 * the first pass.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityCustomerListBindingImpl extends ActivityCustomerListBinding  {

    /**
     * No include table is passed to mapBindings; the placeholder rows are read from plain slots
     * and bound one at a time in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array: slots 16 to 22 are filled
        // by id, and the rest of the 23 slots are filled without this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 16);
        sViewsWithIds.put(R.id.cardInputSearch, 17);
        sViewsWithIds.put(R.id.inputSearch, 18);
        sViewsWithIds.put(R.id.rvCustomer, 19);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 20);
        sViewsWithIds.put(R.id.labelEmptyCustomer, 21);
        sViewsWithIds.put(R.id.fbAddCustomer, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView11;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView110;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView111;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView112;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView113;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView114;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView12;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView13;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView14;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView15;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView16;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView17;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView18;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding mboundView19;

    public ActivityCustomerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, indices 0 to 22, the highest being fbAddCustomer at 22; mapping
        // has to finish inside this(...) because the delegated constructor needs the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable, and the seven casts
        // follow the super constructor's parameter order, e.g. slot 22 goes to the
        // FloatingActionButton argument.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the view's tag once it has been mapped, so the view keeps no tag value after
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each placeholder is bound only when its slot holds a view; an empty slot leaves the
        // field null. The suffix does not follow the slot: mboundView11 takes slot 2, mboundView12
        // to mboundView19 take 3 to 10, and mboundView110 to mboundView114 take 11 to 15.
        this.mboundView11 = bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView110 = bindings[11] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView111 = bindings[12] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView112 = bindings[13] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView113 = bindings[14] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView114 = bindings[15] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[15]) : null;
        this.mboundView12 = bindings[3] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = bindings[7] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = bindings[8] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView18 = bindings[9] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView19 = bindings[10] != null ? com.seldavik.quotationpro.databinding.LayoutCustomerPlaceholderBinding.bind((android.view.View) bindings[10]) : null;
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs after every field is assigned; it replaces the all-ones starting value of
        // mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings reads and executeBindings resets.
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; any non-zero value simply means a pass
                // is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because invalidateAll
            // leaves the flag at 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted, and a value of another type fails the cast with
        // ClassCastException; any other id returns false so the caller learns this layout has no
        // such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setCustomerViewModel((com.seldavik.quotationpro.ui.customer.CustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomerViewModel(@Nullable com.seldavik.quotationpro.ui.customer.CustomerViewModel CustomerViewModel) {
        // Only stores the reference; no bit is set and no rebind is requested, and executeBindings
        // does not read the field.
        this.mCustomerViewModel = CustomerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with a local field count of 0 nothing is registered that could
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the pending state; with no expressions to evaluate, a pass leaves every view as
        // it is.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
