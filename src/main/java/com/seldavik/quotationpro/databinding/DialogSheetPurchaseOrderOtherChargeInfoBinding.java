/*
 * Declares the view handles and the view-model slot of the purchase-order other-charge sheet,
 * together with the static entry points that create a binding for layout
 * dialog_sheet_purchase_order_other_charge_info. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(), or a null parent with attachToRoot false. bind does the
 * same for a view tree that already exists. The constructor only stores the eight views handed
 * over by the concrete subclass, and that subclass decides what setViewModel does.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel;

public abstract class DialogSheetPurchaseOrderOtherChargeInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final CheckBox cbIsTaxable;
    @NonNull
    public final EditText inputOtherChargeAmount;
    @NonNull
    public final EditText inputOtherChargeLabel;
    @NonNull
    public final EditText inputOtherChargeTax;
    @NonNull
    public final TextView labelHeader;
    @NonNull
    public final LinearLayout llIsTaxable;
    @NonNull
    public final TextInputLayout textInputOtherChargeTax;
    /**
     * Holds the model set through setViewModel; getViewModel returns it, and it is null until set.
     */
    @Bindable
    protected MakeInvoiceViewModel mViewModel;

    /**
     * Views are matched by position, so a subclass must pass the three EditText views in the order
     * amount, label, tax; swapping them still compiles but wires the wrong fields.
     */
    protected DialogSheetPurchaseOrderOtherChargeInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnSave, CheckBox cbIsTaxable,
        EditText inputOtherChargeAmount, EditText inputOtherChargeLabel,
        EditText inputOtherChargeTax, TextView labelHeader, LinearLayout llIsTaxable,
        TextInputLayout textInputOtherChargeTax) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.cbIsTaxable = cbIsTaxable;
        this.inputOtherChargeAmount = inputOtherChargeAmount;
        this.inputOtherChargeLabel = inputOtherChargeLabel;
        this.inputOtherChargeTax = inputOtherChargeTax;
        this.labelHeader = labelHeader;
        this.llIsTaxable = llIsTaxable;
        this.textInputOtherChargeTax = textInputOtherChargeTax;
    }

    public abstract void setViewModel(@Nullable MakeInvoiceViewModel viewModel);

    @Nullable
    public MakeInvoiceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static DialogSheetPurchaseOrderOtherChargeInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetPurchaseOrderOtherChargeInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogSheetPurchaseOrderOtherChargeInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_purchase_order_other_charge_info, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root view is detached and has no parent layout
     * parameters.
     */
    @NonNull
    public static DialogSheetPurchaseOrderOtherChargeInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSheetPurchaseOrderOtherChargeInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSheetPurchaseOrderOtherChargeInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_purchase_order_other_charge_info, null, false, component);
    }

    /**
     * Wraps an already inflated view and casts the result to this type, so the view must come from
     * this same layout.
     */
    public static DialogSheetPurchaseOrderOtherChargeInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSheetPurchaseOrderOtherChargeInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogSheetPurchaseOrderOtherChargeInfoBinding)bind(component, view, R.layout.dialog_sheet_purchase_order_other_charge_info);
    }
}
