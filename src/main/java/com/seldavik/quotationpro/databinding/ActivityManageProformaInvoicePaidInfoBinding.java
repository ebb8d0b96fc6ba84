/*
 * Exposes the three views of the proforma-invoice paid-info layout (an add button, an empty-list
 * label and a list) as typed fields, and offers static factories that either inflate that layout
 * or attach to an already inflated view. Every factory ends in inflateInternal or the base bind
 * with the same layout resource and casts the result to this type. Overloads without a component
 * pass DataBindingUtil's default component.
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

public abstract class ActivityManageProformaInvoicePaidInfoBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fbAddPaidAmount;

    @NonNull
    public final TextView labelEmptyList;

    @NonNull
    public final RecyclerView rvPaidInfo;

    /**
     * Subclasses pass views already located in the inflated hierarchy; _localFieldCount is how
     * many observed data slots the base class must track, and the implementation passes zero
     * because this layout observes nothing.
     */
    protected ActivityManageProformaInvoicePaidInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fbAddPaidAmount, TextView labelEmptyList, RecyclerView rvPaidInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fbAddPaidAmount = fbAddPaidAmount;
        this.labelEmptyList = labelEmptyList;
        this.rvPaidInfo = rvPaidInfo;
    }

    /**
     * attachToRoot true adds the inflated hierarchy to root, while false only uses root to build
     * layout params; root may be null.
     */
    @NonNull
    public static ActivityManageProformaInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageProformaInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityManageProformaInvoicePaidInfoBinding>inflateInternal(
                inflater,
                R.layout.activity_manage_proforma_invoice_paid_info, root, attachToRoot, component
        );
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root view
     * itself.
     */
    @NonNull
    public static ActivityManageProformaInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageProformaInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityManageProformaInvoicePaidInfoBinding>inflateInternal(
                inflater,
                R.layout.activity_manage_proforma_invoice_paid_info, null, false, component
        );
    }

    /**
     * For a hierarchy inflated elsewhere; view is expected to be the root of
     * activity_manage_proforma_invoice_paid_info, since that layout id is what the base bind is
     * given.
     */
    public static ActivityManageProformaInvoicePaidInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManageProformaInvoicePaidInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityManageProformaInvoicePaidInfoBinding) bind(component, view,
                R.layout.activity_manage_proforma_invoice_paid_info);
    }
}
