/*
 * Declares the typed views of the purchase-order follow-up form (status, follow-up date and
 * remarks inputs and a submit button) and the bindable view-model slot that drives them.
 * setViewModel is left abstract so the implementation can record a dirty bit and schedule a rebind
 * when the model is swapped. All inflate and bind overloads resolve to the same layout resource:
 * inflation goes through inflateInternal, attaching to an existing hierarchy through the base
 * bind, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupViewModel;

public abstract class ActivityManagePurchaseOrderFollowupHistoryBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText inputFollowupDate;

    @NonNull
    public final EditText inputRemarks;

    @NonNull
    public final EditText inputStatus;

    @Bindable
    protected ManagePurchaseOrderFollowupViewModel mViewModel;

    /**
     * Receives views the subclass casts from its mapped bindings; the local field count tells the
     * base class how many LiveData slots to track, four in the implementation.
     */
    protected ActivityManagePurchaseOrderFollowupHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, EditText inputFollowupDate, EditText inputRemarks, EditText inputStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.inputFollowupDate = inputFollowupDate;
        this.inputRemarks = inputRemarks;
        this.inputStatus = inputStatus;
    }

    /**
     * Implementations store the model and request a rebind so the inputs pick up its LiveData
     * values.
     */
    public abstract void setViewModel(@Nullable ManagePurchaseOrderFollowupViewModel viewModel);

    @Nullable
    public ManagePurchaseOrderFollowupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityManagePurchaseOrderFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManagePurchaseOrderFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityManagePurchaseOrderFollowupHistoryBinding>inflateInternal(
                inflater,
                R.layout.activity_manage_purchase_order_followup_history, root, attachToRoot, component
        );
    }

    /**
     * Inflates detached from any parent: root null and attachToRoot false.
     */
    @NonNull
    public static ActivityManagePurchaseOrderFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManagePurchaseOrderFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityManagePurchaseOrderFollowupHistoryBinding>inflateInternal(
                inflater,
                R.layout.activity_manage_purchase_order_followup_history, null, false, component
        );
    }

    /**
     * view is expected to be the root of activity_manage_purchase_order_followup_history, the
     * layout id handed to the base bind.
     */
    public static ActivityManagePurchaseOrderFollowupHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManagePurchaseOrderFollowupHistoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityManagePurchaseOrderFollowupHistoryBinding) bind(component, view,
                R.layout.activity_manage_purchase_order_followup_history);
    }
}
