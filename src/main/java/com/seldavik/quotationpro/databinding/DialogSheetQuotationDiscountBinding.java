/*
 * Declares the four view handles of the quotation discount sheet and the static ways to get a
 * binding for layout dialog_sheet_quotation_discount. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Omitted arguments become
 * DataBindingUtil.getDefaultComponent(), or a null parent with attachToRoot false. bind wraps a
 * view tree that was inflated elsewhere. The constructor just stores the views that its concrete
 * subclass found, and the class declares no bindable variable.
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

public abstract class DialogSheetQuotationDiscountBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddDiscount;
    @NonNull
    public final EditText inputDiscount;
    @NonNull
    public final TextView labelHeader;
    @NonNull
    public final Spinner spinnerDiscountType;

    /**
     * Views are assigned by position, so the subclass must pass them in exactly this parameter
     * order.
     */
    protected DialogSheetQuotationDiscountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnAddDiscount, EditText inputDiscount, TextView labelHeader,
        Spinner spinnerDiscountType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddDiscount = btnAddDiscount;
        this.inputDiscount = inputDiscount;
        this.labelHeader = labelHeader;
        this.spinnerDiscountType = spinnerDiscountType;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only lends its layout
     * parameters.
     */
    @NonNull
    public static DialogSheetQuotationDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetQuotationDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSheetQuotationDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_discount, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root is detached.
     */
    @NonNull
    public static DialogSheetQuotationDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetQuotationDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogSheetQuotationDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_discount, null, false, component);
    }

    /**
     * The cast assumes that the view was inflated from this same layout.
     */
    public static DialogSheetQuotationDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSheetQuotationDiscountBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogSheetQuotationDiscountBinding)bind(component, view, R.layout.dialog_sheet_quotation_discount);
    }
}
