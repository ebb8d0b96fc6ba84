/*
 * Binds the notification-info sheet's views without any variables or observed data. The
 * constructor maps 11 views, passes eight of them to the base class, and keeps the two root
 * layouts and the bottom-sheet handle binding itself. invalidateAll sets mDirtyFlags to 0x1 and
 * executeBindings clears it; hasPendingBindings reports only that flag. No view is written during
 * binding.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public class DialogSheetNotificationInfoBindingImpl extends DialogSheetNotificationInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView11;

    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 0x1 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Places the views for these eight ids in slots 3 to 10; slots 0 to 2 are left for
        // mapBindings to fill from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.labelNotificationTitle, 4);
        sViewsWithIds.put(R.id.cardCoverImage, 5);
        sViewsWithIds.put(R.id.imgCoverImage, 6);
        sViewsWithIds.put(R.id.pbCoverImage, 7);
        sViewsWithIds.put(R.id.labelNotificationMessage, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnPositive, 10);
    }

    public DialogSheetNotificationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots: 0 and 1 hold the two LinearLayouts, 2 holds the handle view, and 3
        // to 10 hold the views named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogSheetNotificationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observable fields, which matches onFieldChange never reporting a change.
        super(
            bindingComponent,
            root,
            0,
            (Button) bindings[9],
            (Button) bindings[10],
            (MaterialCardView) bindings[5],
            (ImageView) bindings[6],
            (TextView) bindings[8],
            (TextView) bindings[4],
            (ProgressBar) bindings[7],
            (NestedScrollView) bindings[3]
        );

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Stays null when slot 2 is empty instead of binding a missing view.
        mboundView11 = (bindings[2] != null)
            ? LayoutBottomSheetHandleBinding.bind((View) bindings[2])
            : null;

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
