/*
 * Declares the views of the activity_manage_delivery_note_paid_info layout: an add button, an
 * empty-list label and a list. It offers static inflate and bind overloads that route to
 * ViewDataBinding with that layout id and DataBindingUtil's default component unless one is
 * passed. There are no bindable variables, so callers only read the three view fields.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;

public abstract class ActivityManageDeliveryNotePaidInfoBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fbAddPaidAmount;

    @NonNull
    public final TextView labelEmptyList;

    @NonNull
    public final RecyclerView rvPaidInfo;

    /**
     * The views are stored exactly as passed; the layout's subclass supplies them from the
     * inflated tree.
     */
    protected ActivityManageDeliveryNotePaidInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fbAddPaidAmount, TextView labelEmptyList, RecyclerView rvPaidInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fbAddPaidAmount = fbAddPaidAmount;
        this.labelEmptyList = labelEmptyList;
        this.rvPaidInfo = rvPaidInfo;
    }

    @NonNull
    public static ActivityManageDeliveryNotePaidInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageDeliveryNotePaidInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityManageDeliveryNotePaidInfoBinding>inflateInternal(inflater, R.layout.activity_manage_delivery_note_paid_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageDeliveryNotePaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageDeliveryNotePaidInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityManageDeliveryNotePaidInfoBinding>inflateInternal(inflater, R.layout.activity_manage_delivery_note_paid_info, null, false, component);
    }

    /**
     * Wraps an existing root view of this layout using the default component.
     */
    public static ActivityManageDeliveryNotePaidInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityManageDeliveryNotePaidInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityManageDeliveryNotePaidInfoBinding)bind(component, view, R.layout.activity_manage_delivery_note_paid_info);
    }
}
