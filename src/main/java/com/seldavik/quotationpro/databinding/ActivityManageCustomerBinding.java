/*
 * Declares the view fields and bindable CustomerViewModel variable for the
 * activity_manage_customer layout, leaving setCustomerViewModel for a subclass to implement. The
 * static inflate and bind overloads route to ViewDataBinding.inflateInternal or bind with that
 * layout id, using DataBindingUtil's default component unless one is passed. Callers inflate a new
 * view tree or bind an existing one, then assign the view model through setCustomerViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.customer.CustomerViewModel;

public abstract class ActivityManageCustomerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainerView;

    @NonNull
    public final Button btnAddCustomer;

    @NonNull
    public final Button btnRemoveCustomer;

    @NonNull
    public final Button btnUpdateCustomer;

    @NonNull
    public final EditText inputDeliveryAddress;

    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final EditText inputName;

    @NonNull
    public final EditText inputPhone;

    @NonNull
    public final EditText inputState;

    @NonNull
    public final EditText inputTaxNumber;

    @NonNull
    public final TextView labelShippingAddress;

    @NonNull
    public final LinearLayout llUpdateCustomer;

    @NonNull
    public final RelativeLayout rlRemoveCustomer;

    @NonNull
    public final TextInputLayout textInputName;

    @NonNull
    public final TextInputLayout textInputShippingAddress;

    @NonNull
    public final TextInputLayout textInputState;

    @NonNull
    public final TextInputLayout textInputTaxNumber;

    /**
     * Set by the subclass's setCustomerViewModel; only read here by getCustomerViewModel.
     */
    @Bindable
    protected CustomerViewModel mCustomerViewModel;

    /**
     * The views arrive in the same order as the fields and are stored as they are.
     * _localFieldCount is passed to the base class, which sizes its observable slots with it.
     */
    protected ActivityManageCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout adContainerView, Button btnAddCustomer, Button btnRemoveCustomer, Button btnUpdateCustomer, EditText inputDeliveryAddress, EditText inputEmail, EditText inputName, EditText inputPhone, EditText inputState, EditText inputTaxNumber, TextView labelShippingAddress, LinearLayout llUpdateCustomer, RelativeLayout rlRemoveCustomer, TextInputLayout textInputName, TextInputLayout textInputShippingAddress, TextInputLayout textInputState, TextInputLayout textInputTaxNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.btnAddCustomer = btnAddCustomer;
        this.btnRemoveCustomer = btnRemoveCustomer;
        this.btnUpdateCustomer = btnUpdateCustomer;
        this.inputDeliveryAddress = inputDeliveryAddress;
        this.inputEmail = inputEmail;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.inputState = inputState;
        this.inputTaxNumber = inputTaxNumber;
        this.labelShippingAddress = labelShippingAddress;
        this.llUpdateCustomer = llUpdateCustomer;
        this.rlRemoveCustomer = rlRemoveCustomer;
        this.textInputName = textInputName;
        this.textInputShippingAddress = textInputShippingAddress;
        this.textInputState = textInputState;
        this.textInputTaxNumber = textInputTaxNumber;
    }

    /**
     * A subclass stores the model and schedules a rebind for it.
     */
    public abstract void setCustomerViewModel(@Nullable CustomerViewModel customerViewModel);

    @Nullable
    public CustomerViewModel getCustomerViewModel() {
        return mCustomerViewModel;
    }

    @NonNull
    public static ActivityManageCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_manage_customer under root and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityManageCustomerBinding>inflateInternal(inflater, R.layout.activity_manage_customer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityManageCustomerBinding>inflateInternal(inflater, R.layout.activity_manage_customer, null, false, component);
    }

    /**
     * For a view already inflated from activity_manage_customer, such as an activity's content
     * view; the view must be the layout's root.
     */
    public static ActivityManageCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityManageCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityManageCustomerBinding)bind(component, view, R.layout.activity_manage_customer);
    }
}
