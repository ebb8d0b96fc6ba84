/*
 * Gives typed access to the views of the invoice list item, such as the status card, the invoice
 * number layout and the labels for customer, date, amount and status. It also offers factory
 * methods that inflate item_invoice or bind to a view already inflated from it. Convenience
 * overloads supply the default DataBindingComponent and forward to deprecated ones that call
 * ViewDataBinding. The root view has no field here and is reached through getRoot.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class ItemInvoiceBinding extends ViewDataBinding {
    /**
     * Typed as MaterialCardView, so callers can use its material card API without a cast.
     */
    @NonNull
    public final MaterialCardView cardInvoiceStatus;

    @NonNull
    public final TextView labelCustomerCompanyName;

    @NonNull
    public final TextView labelCustomerName;

    @NonNull
    public final TextView labelCustomerPhone;

    @NonNull
    public final TextView labelInvoiceAmount;

    @NonNull
    public final TextView labelInvoiceDate;

    @NonNull
    public final TextView labelInvoiceNo;

    @NonNull
    public final TextView labelInvoiceStatus;

    /**
     * The only LinearLayout field; apart from the status card, every other child field is a
     * TextView.
     */
    @NonNull
    public final LinearLayout llInvoiceNumber;

    /**
     * The parameter order must match what subclasses pass: the status card first, then the labels
     * in alphabetical order, then the number layout last.
     */
    protected ItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardInvoiceStatus, TextView labelCustomerCompanyName,
            TextView labelCustomerName, TextView labelCustomerPhone, TextView labelInvoiceAmount,
            TextView labelInvoiceDate, TextView labelInvoiceNo, TextView labelInvoiceStatus,
            LinearLayout llInvoiceNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardInvoiceStatus = cardInvoiceStatus;
        this.labelCustomerCompanyName = labelCustomerCompanyName;
        this.labelCustomerName = labelCustomerName;
        this.labelCustomerPhone = labelCustomerPhone;
        this.labelInvoiceAmount = labelInvoiceAmount;
        this.labelInvoiceDate = labelInvoiceDate;
        this.labelInvoiceNo = labelInvoiceNo;
        this.labelInvoiceStatus = labelInvoiceStatus;
        this.llInvoiceNumber = llInvoiceNumber;
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and nothing is attached, so the caller adds the returned root to a
        // container.
        return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, null, false, component);
    }

    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View view) {
        // The view must be the root of an item_invoice layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding with the item_invoice layout id and casts it to this type.
        return (ItemInvoiceBinding)bind(component, view, R.layout.item_invoice);
    }
}
