/*
 * Exposes the card, icon and label views of the customer-info item, together with factory methods
 * that inflate item_customer_info or bind to a view already inflated from it. Each convenience
 * overload adds the default DataBindingComponent and forwards to a deprecated overload, which
 * calls into ViewDataBinding. The concrete subclass passes the views it finds to the protected
 * constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemCustomerInfoBinding extends ViewDataBinding {
    @NonNull
    public final CardView container;

    @NonNull
    public final ImageView imgEditIcon;

    @NonNull
    public final ImageView imgRemoveCustomer;

    @NonNull
    public final TextView labelCompanyName;

    @NonNull
    public final TextView labelContactNumber;

    @NonNull
    public final TextView labelCustomerName;

    /**
     * The fields are final and set only here, so a binding's view references never change after
     * construction.
     */
    protected ItemCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView container, ImageView imgEditIcon, ImageView imgRemoveCustomer,
            TextView labelCompanyName, TextView labelContactNumber, TextView labelCustomerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imgEditIcon = imgEditIcon;
        this.imgRemoveCustomer = imgRemoveCustomer;
        this.labelCompanyName = labelCompanyName;
        this.labelContactNumber = labelContactNumber;
        this.labelCustomerName = labelCustomerName;
    }

    @NonNull
    public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; root supplies layout parameters and, when attachToRoot
        // is true, also receives the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCustomerInfoBinding>inflateInternal(inflater, R.layout.item_customer_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the root's layout parameters from the XML are not applied until the
        // view is added to a container.
        return ViewDataBinding.<ItemCustomerInfoBinding>inflateInternal(inflater, R.layout.item_customer_info, null, false, component);
    }

    @NonNull
    public static ItemCustomerInfoBinding bind(@NonNull View view) {
        // Uses the default component; the view is expected to be the root of an item_customer_info
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the ViewDataBinding lookup to this type.
        return (ItemCustomerInfoBinding)bind(component, view, R.layout.item_customer_info);
    }
}
