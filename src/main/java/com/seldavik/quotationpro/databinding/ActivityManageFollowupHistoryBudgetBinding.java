/*
 * Declares the abstract binding for the budget follow-up history layout, with the same four views
 * as the quotation form. Its view model is the ManageFollowupViewModel from the budget_list.status
 * package, a different class with the same simple name as the quotation one. The inflate overloads
 * without a component argument add DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those inflate R.layout.activity_manage_followup_history_budget through
 * ViewDataBinding.inflateInternal, while bind wraps an already inflated view of that layout.
 * setViewModel is left to a subclass, so getViewModel returns whatever that subclass last stored,
 * or null before any call.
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
import com.seldavik.quotationpro.ui.budget_list.status.ManageFollowupViewModel;

public abstract class ActivityManageFollowupHistoryBudgetBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText inputFollowupDate;
    @NonNull
    public final EditText inputRemarks;
    @NonNull
    public final EditText inputStatus;
    @Bindable
    protected ManageFollowupViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields a subclass may register.
     */
    protected ActivityManageFollowupHistoryBudgetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnSubmit, EditText inputFollowupDate, EditText inputRemarks,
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
    public static ActivityManageFollowupHistoryBudgetBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageFollowupHistoryBudgetBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the budget layout into the given parent and returns the binding
        // the library creates for that layout.
        return ViewDataBinding.<ActivityManageFollowupHistoryBudgetBinding>inflateInternal(inflater, R.layout.activity_manage_followup_history_budget, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageFollowupHistoryBudgetBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageFollowupHistoryBudgetBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root, so the caller must place
        // it in a hierarchy.
        return ViewDataBinding.<ActivityManageFollowupHistoryBudgetBinding>inflateInternal(inflater, R.layout.activity_manage_followup_history_budget, null, false, component);
    }

    public static ActivityManageFollowupHistoryBudgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManageFollowupHistoryBudgetBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from activity_manage_followup_history_budget,
        // because the layout id selects which binding the library builds.
        return (ActivityManageFollowupHistoryBudgetBinding)bind(component, view, R.layout.activity_manage_followup_history_budget);
    }
}
