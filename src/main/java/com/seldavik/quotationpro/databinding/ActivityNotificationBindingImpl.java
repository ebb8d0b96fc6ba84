/*
 * Binds the notification screen's layout to a binding object. It maps the view tree into a 13-slot
 * array, hands the empty-state label, the list and the shimmer container to the base class, and
 * wraps eight placeholder sub-layouts in their own bindings. No expression reads the notification
 * view model, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears a bit and changes no view. The view model reference is stored but never
 * observed.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 12 are found by view ID rather than by tag, which is why the constructor
        // reads the list, label and shimmer views from those indexes.
        sViewsWithIds.put(R.id.rvNotification, 10);
        sViewsWithIds.put(R.id.labelEmptyNotification, 11);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding mboundView11;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding mboundView12;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding mboundView13;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding mboundView14;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding mboundView15;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding mboundView16;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding mboundView17;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding mboundView18;

    public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 9 from tagged views and slots 10 to 12 from sViewsWithIds.
        // Because sIncludes is null, no slot arrives as an included binding, so the placeholders
        // are wrapped by hand below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes label, list and shimmer in that order, so indexes 11, 10 and 12 are
        // passed in that sequence. The zero means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag used during mapping is cleared once the view is held in a field, and setRootTag
        // below then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each of slots 2 to 9 is wrapped only when a view was found there, so any of these eight
        // placeholder fields may be null.
        this.mboundView11 = bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = bindings[3] != null ? com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null ? com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = bindings[7] != null ? com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = bindings[8] != null ? com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView18 = bindings[9] != null ? com.seldavik.quotationpro.databinding.LayoutNotificationPlaceholderBinding.bind((android.view.View) bindings[9]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the layout's constant part. Setting it alone is enough to
                // make hasPendingBindings return true until executeBindings runs.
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
        // 6: notificationViewModel
        if (6 == variableId) {
            // Id 6 is the only variable this binding accepts. Any other id leaves the binding
            // untouched and returns false, so the caller can tell the variable was not taken.
            setNotificationViewModel((com.seldavik.quotationpro.ui.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationViewModel(@Nullable com.seldavik.quotationpro.ui.notification.NotificationViewModel NotificationViewModel) {

        // Only the reference changes: no dirty bit is set and no rebind is requested, because
        // executeBindings reads no variable.
        mNotificationViewModel = NotificationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so clearing the flags is the whole pass. After the
            // first pass, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
