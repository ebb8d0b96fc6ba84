/*
 * Declares the seven view handles of the quotation lump-sum sheet and the static ways to get a
 * binding for layout dialog_sheet_quotation_lumpsum_amount. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(), or a null parent with attachToRoot false. bind wraps a
 * view tree inflated elsewhere and casts the result to this type. The constructor only stores the
 * views that its concrete subclass passes in, following its parameter order; the class declares no
 * bindable variable.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetQuotationLumpsumAmountBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddDiscount;
    @NonNull
    public final EditText inputDiscount;
    @NonNull
    public final EditText inputLumpsumAmount;
    @NonNull
    public final EditText inputTaxPercentage;
    @NonNull
    public final TextView labelDiscountType;
    @NonNull
    public final TextView labelHeader;
    @NonNull
    public final Spinner spinnerDiscountType;

    /**
     * Arguments are matched by position, so a subclass must pass the three EditText views as
     * discount, lump-sum amount, tax percentage, and the two TextViews as discount-type label,
     * header. Swapping same-typed views still compiles but wires the wrong fields.
     */
    protected DialogSheetQuotationLumpsumAmountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnAddDiscount, EditText inputDiscount,
        EditText inputLumpsumAmount, EditText inputTaxPercentage, TextView labelDiscountType,
        TextView labelHeader, Spinner spinnerDiscountType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddDiscount = btnAddDiscount;
        this.inputDiscount = inputDiscount;
        this.inputLumpsumAmount = inputLumpsumAmount;
        this.inputTaxPercentage = inputTaxPercentage;
        this.labelDiscountType = labelDiscountType;
        this.labelHeader = labelHeader;
        this.spinnerDiscountType = spinnerDiscountType;
    }

    /**
     * With attachToRoot true the inflated tree joins root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static DialogSheetQuotationLumpsumAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetQuotationLumpsumAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSheetQuotationLumpsumAmountBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_lumpsum_amount, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root view is detached.
     */
    @NonNull
    public static DialogSheetQuotationLumpsumAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetQuotationLumpsumAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogSheetQuotationLumpsumAmountBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_lumpsum_amount, null, false, component);
    }

    /**
     * The cast inside bind assumes that the view was inflated from this same layout.
     */
    public static DialogSheetQuotationLumpsumAmountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit component is forwarded unchanged; the one-argument bind passes the default
     * component here.
     */
    @Deprecated
    public static DialogSheetQuotationLumpsumAmountBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogSheetQuotationLumpsumAmountBinding)bind(component, view, R.layout.dialog_sheet_quotation_lumpsum_amount);
    }
}
