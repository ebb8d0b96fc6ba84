/*
 * Declares the typed handles for the paid-info screen's views (an add button, an empty-list label
 * and a RecyclerView). It also offers static factories that inflate
 * R.layout.activity_manage_invoice_paid_info, or bind to an already inflated copy of it, and
 * return this abstract type. ActivityManageInvoicePaidInfoBindingImpl supplies the fields through
 * the protected constructor.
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

public abstract class ActivityManageInvoicePaidInfoBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fbAddPaidAmount;

    @NonNull
    public final TextView labelEmptyList;

    @NonNull
    public final RecyclerView rvPaidInfo;

    protected ActivityManageInvoicePaidInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fbAddPaidAmount, TextView labelEmptyList, RecyclerView rvPaidInfo) {
        // _localFieldCount is the number of observable slots the subclass needs.
        super(_bindingComponent, _root, _localFieldCount);
        this.fbAddPaidAmount = fbAddPaidAmount;
        this.labelEmptyList = labelEmptyList;
        this.rvPaidInfo = rvPaidInfo;
    }

    @NonNull
    public static ActivityManageInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityManageInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the data binding runtime, which creates the binding for this layout.
        // root and attachToRoot act as in LayoutInflater.inflate.
        return ViewDataBinding.<ActivityManageInvoicePaidInfoBinding>inflateInternal(inflater, R.layout.activity_manage_invoice_paid_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityManageInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityManageInvoicePaidInfoBinding>inflateInternal(inflater, R.layout.activity_manage_invoice_paid_info, null, false, component);
    }

    public static ActivityManageInvoicePaidInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityManageInvoicePaidInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from this layout. The cast assumes the
        // view really comes from activity_manage_invoice_paid_info.
        return (ActivityManageInvoicePaidInfoBinding)bind(component, view, R.layout.activity_manage_invoice_paid_info);
    }
}
