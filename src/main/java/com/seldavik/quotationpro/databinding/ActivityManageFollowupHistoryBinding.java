/*
 * Declares the abstract binding for the follow-up history layout and exposes the submit button and
 * three text inputs as final fields. It also holds the ManageFollowupViewModel from the
 * quotation_list.status package, which the subclass binds into those views. The inflate overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those inflate R.layout.activity_manage_followup_history through
 * ViewDataBinding.inflateInternal, while bind wraps a view already inflated from that layout. Only
 * the subclass stores the view model, so getViewModel returns null until setViewModel has been
 * called.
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
import com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel;

public abstract class ActivityManageFollowupHistoryBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText inputFollowupDate;
    @NonNull
    public final EditText inputRemarks;
    @NonNull
    public final EditText inputStatus;
    /**
     * The subclass writes this in setViewModel and reads it during rebinds and in its listeners
     * and callbacks.
     */
    @Bindable
    protected ManageFollowupViewModel mViewModel;

    /**
     * _localFieldCount sets how many observed fields the subclass may register;
     * ActivityManageFollowupHistoryBindingImpl passes 4.
     */
    protected ActivityManageFollowupHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSubmit, EditText inputFollowupDate, EditText inputRemarks,
        EditText inputStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.inputFollowupDate = inputFollowupDate;
        this.inputRemarks = inputRemarks;
        this.inputStatus = inputStatus;
    }

    public abstract void setViewModel(@Nullable ManageFollowupViewModel viewModel);

    @Nullable
    public ManageFollowupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityManageFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityManageFollowupHistoryBinding>inflateInternal(inflater, R.layout.activity_manage_followup_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root view unattached, so the caller
        // must add it to a hierarchy or set it as content.
        return ViewDataBinding.<ActivityManageFollowupHistoryBinding>inflateInternal(inflater, R.layout.activity_manage_followup_history, null, false, component);
    }

    public static ActivityManageFollowupHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManageFollowupHistoryBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view, and that is
        // what makes the downcast hold.
        return (ActivityManageFollowupHistoryBinding)bind(component, view, R.layout.activity_manage_followup_history);
    }
}
