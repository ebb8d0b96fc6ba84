/*
 * Abstract holder for the invoice settings layout: twenty-two view references and a view-model
 * variable, plus static factories that inflate or bind that layout. The views are one Button, five
 * EditTexts, seven TextViews and nine LinearLayouts. A concrete subclass fills them once through
 * the protected constructor and implements setViewModel. Each factory ends in inflateInternal or
 * the ViewDataBinding bind with R.layout.activity_invoice_settings, so that id must change in all
 * four places together.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel;

public abstract class ActivityInvoiceSettingsBinding extends ViewDataBinding {

    /**
     * The fields are final and set only in the constructor, so each refers to the same view for
     * the binding's whole life; they appear in the same order as the constructor parameters.
     */
    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText inputBottomMessage;

    @NonNull
    public final EditText inputPrefixNumber;

    @NonNull
    public final EditText inputSerialNumber;

    @NonNull
    public final EditText inputTaxInPer;

    @NonNull
    public final EditText inputTopMessage;

    @NonNull
    public final TextView labelProductHsn;

    @NonNull
    public final TextView labelSelectedBankInfoDisplayType;

    @NonNull
    public final TextView labelSelectedDiscountType;

    @NonNull
    public final TextView labelSelectedProductHsnType;

    @NonNull
    public final TextView labelSelectedTaxType;

    @NonNull
    public final TextView labelTax;

    @NonNull
    public final TextView labelTaxInPer;

    @NonNull
    public final LinearLayout llBankInfoDisplayType;

    @NonNull
    public final LinearLayout llDiscountType;

    @NonNull
    public final LinearLayout llInvoiceBottomMessage;

    @NonNull
    public final LinearLayout llInvoiceTopMessage;

    @NonNull
    public final LinearLayout llPrefixNumber;

    @NonNull
    public final LinearLayout llProductHsnType;

    @NonNull
    public final LinearLayout llSerialNumber;

    @NonNull
    public final LinearLayout llTaxInPer;

    @NonNull
    public final LinearLayout llTaxType;

    /**
     * This is the model passed to setViewModel; it is null until then, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected InvoiceSettingsViewModel mViewModel;

    /**
     * All twenty-two views are positional and the same-typed runs are long, such as the nine
     * LinearLayouts, so a subclass that swaps two arguments compiles yet wires the wrong view;
     * keep the call order equal to this list.
     */
    protected ActivityInvoiceSettingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnSave, EditText inputBottomMessage,
        EditText inputPrefixNumber, EditText inputSerialNumber, EditText inputTaxInPer,
        EditText inputTopMessage, TextView labelProductHsn,
        TextView labelSelectedBankInfoDisplayType, TextView labelSelectedDiscountType,
        TextView labelSelectedProductHsnType, TextView labelSelectedTaxType, TextView labelTax,
        TextView labelTaxInPer, LinearLayout llBankInfoDisplayType, LinearLayout llDiscountType,
        LinearLayout llInvoiceBottomMessage, LinearLayout llInvoiceTopMessage,
        LinearLayout llPrefixNumber, LinearLayout llProductHsnType, LinearLayout llSerialNumber,
        LinearLayout llTaxInPer, LinearLayout llTaxType) {
        // The parent constructor records the component, root and observed-field count before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.inputBottomMessage = inputBottomMessage;
        this.inputPrefixNumber = inputPrefixNumber;
        this.inputSerialNumber = inputSerialNumber;
        this.inputTaxInPer = inputTaxInPer;
        this.inputTopMessage = inputTopMessage;
        this.labelProductHsn = labelProductHsn;
        this.labelSelectedBankInfoDisplayType = labelSelectedBankInfoDisplayType;
        this.labelSelectedDiscountType = labelSelectedDiscountType;
        this.labelSelectedProductHsnType = labelSelectedProductHsnType;
        this.labelSelectedTaxType = labelSelectedTaxType;
        this.labelTax = labelTax;
        this.labelTaxInPer = labelTaxInPer;
        this.llBankInfoDisplayType = llBankInfoDisplayType;
        this.llDiscountType = llDiscountType;
        this.llInvoiceBottomMessage = llInvoiceBottomMessage;
        this.llInvoiceTopMessage = llInvoiceTopMessage;
        this.llPrefixNumber = llPrefixNumber;
        this.llProductHsnType = llProductHsnType;
        this.llSerialNumber = llSerialNumber;
        this.llTaxInPer = llTaxInPer;
        this.llTaxType = llTaxType;
    }

    public abstract void setViewModel(@Nullable InvoiceSettingsViewModel viewModel);

    @Nullable
    public InvoiceSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil's default component, which is null unless the app
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_invoice_settings into root, attaches it only when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<ActivityInvoiceSettingsBinding>inflateInternal(inflater, R.layout.activity_invoice_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the caller must place the returned root itself, for
        // example with setContentView.
        return ViewDataBinding.<ActivityInvoiceSettingsBinding>inflateInternal(inflater, R.layout.activity_invoice_settings, null, false, component);
    }

    public static ActivityInvoiceSettingsBinding bind(@NonNull View view) {
        // The view should be the root of an inflated activity_invoice_settings layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoiceSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The binding found for the view under this layout id is cast to this type.
        return (ActivityInvoiceSettingsBinding)bind(component, view, R.layout.activity_invoice_settings);
    }
}
