/*
 * Maps the inflated home screen views into a 20-slot array and passes them to the
 * ActivityHomeBinding constructor. sViewsWithIds fixes slots 2 to 19 for views with ids, while
 * slots 0 and 1 hold the root and content layouts that are kept privately here. The card menu in
 * slot 2 is wrapped in its own LayoutHomeCardMenuBinding when present. invalidateAll sets a single
 * dirty flag and executeBindings clears it, with no variables or observed fields in between.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardContainer, 2);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.main_content, 3);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.appBarLayout, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.collapsingToolbarLayout, 5);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 6);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelCompanyName, 7);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgYoutube, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardNotification, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardUserProfile, 10);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgUserProfile, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardSettings, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llBusinessInfo, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llCustomer, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llCategory, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llProduct, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTerms, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvCard, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.progressBar, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one past the highest index (19) in sViewsWithIds, so every slot the private
        // constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order. For example, slot
        // 6 for adContainerView comes first and progressBar's slot 19 comes second to last. Slot 2
        // yields null instead of a menu binding when no view was mapped there.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutHomeCardMenuBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        // Slots 0 and 1 are absent from sViewsWithIds but are still read here, and their tags are
        // cleared after mapping.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value, including the starting all-ones value, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value, and reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view, because this binding evaluates
            // no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
