/*
 * Gives typed access to the text labels and the remark layout of the follow-up history item, plus
 * factory methods that either inflate item_followup_history or bind to a view of it that is
 * already inflated. Unlike the card item bindings, it holds no field for the root view, so callers
 * reach the root through getRoot. The convenience overloads pass the default DataBindingComponent
 * to the deprecated overloads, which call ViewDataBinding.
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

import com.seldavik.quotationpro.R;

public abstract class ItemFollowupHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelFollowupDate;

    @NonNull
    public final TextView labelLastUpdateDate;

    @NonNull
    public final TextView labelRemarks;

    @NonNull
    public final TextView labelSalespersonName;

    @NonNull
    public final TextView labelStatus;

    /**
     * The only field that is a layout rather than a TextView; it is exposed apart from
     * labelRemarks.
     */
    @NonNull
    public final LinearLayout llFollowUpRemark;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored in its
     * field in parameter order.
     */
    protected ItemFollowupHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelFollowupDate, TextView labelLastUpdateDate, TextView labelRemarks,
            TextView labelSalespersonName, TextView labelStatus, LinearLayout llFollowUpRemark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelFollowupDate = labelFollowupDate;
        this.labelLastUpdateDate = labelLastUpdateDate;
        this.labelRemarks = labelRemarks;
        this.labelSalespersonName = labelSalespersonName;
        this.labelStatus = labelStatus;
        this.llFollowUpRemark = llFollowUpRemark;
    }

    @NonNull
    public static ItemFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true the new view is added to root
        // right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFollowupHistoryBinding>inflateInternal(inflater, R.layout.item_followup_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowupHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemFollowupHistoryBinding>inflateInternal(inflater, R.layout.item_followup_history, null, false, component);
    }

    @NonNull
    public static ItemFollowupHistoryBinding bind(@NonNull View view) {
        // The view must come from item_followup_history, because the lookup is made with that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFollowupHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type.
        return (ItemFollowupHistoryBinding)bind(component, view, R.layout.item_followup_history);
    }
}
