/*
 * Declares the binding type for the proforma invoice settings layout. It exposes a save button,
 * five text inputs, seven TextViews and nine LinearLayout containers as final fields, plus a
 * bindable ProformaInvoiceSettingsViewModel that a concrete subclass sets through setViewModel.
 * Instances come from the inflate or bind overloads. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones, and those inflate or bind
 * R.layout.activity_proforma_invoice_settings through ViewDataBinding.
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
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel;

public abstract class ActivityProformaInvoiceSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    /**
     * The EditText fields hold the values typed into the layout: top and bottom messages, prefix
     * number, serial number and tax percentage.
     */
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
    /**
     * The TextView fields label the settings rows, and several of them show the option currently
     * chosen for a type setting.
     */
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
    /**
     * The LinearLayout fields are the containers for each settings row, for example the tax type
     * row or the serial number row.
     */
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
     * Only the subclass's setViewModel writes this field, so getViewModel returns null until a
     * model is set.
     */
    @Bindable
    protected ProformaInvoiceSettingsViewModel mViewModel;

    /**
     * The subclass passes the views in exactly this parameter order. Swapping two arguments of the
     * same type, such as two EditTexts, would compile but wire the wrong views to the fields.
     */
    protected ActivityProformaInvoiceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSave, EditText inputBottomMessage, EditText inputPrefixNumber, EditText inputSerialNumber,
        EditText inputTaxInPer, EditText inputTopMessage, TextView labelProductHsn,
        TextView labelSelectedBankInfoDisplayType, TextView labelSelectedDiscountType,
        TextView labelSelectedProductHsnType, TextView labelSelectedTaxType, TextView labelTax,
        TextView labelTaxInPer, LinearLayout llBankInfoDisplayType, LinearLayout llDiscountType,
        LinearLayout llInvoiceBottomMessage, LinearLayout llInvoiceTopMessage, LinearLayout llPrefixNumber,
        LinearLayout llProductHsnType, LinearLayout llSerialNumber, LinearLayout llTaxInPer,
        LinearLayout llTaxType) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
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

    public abstract void setViewModel(@Nullable ProformaInvoiceSettingsViewModel viewModel);

    @Nullable
    public ProformaInvoiceSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityProformaInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProformaInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the settings layout and returns its binding. The cast expects
        // that binding to be this type.
        return (ActivityProformaInvoiceSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_proforma_invoice_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProformaInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProformaInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view that has no parent layout
        // parameters.
        return (ActivityProformaInvoiceSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_proforma_invoice_settings, null, false, component);
    }

    @NonNull
    public static ActivityProformaInvoiceSettingsBinding bind(@NonNull View view) {
        // This binds a view that is already inflated instead of inflating a new one. The view is
        // expected to be the root of the settings layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProformaInvoiceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so that ViewDataBinding binds the view as the settings layout.
        return (ActivityProformaInvoiceSettingsBinding)bind(component, view, R.layout.activity_proforma_invoice_settings);
    }
}
