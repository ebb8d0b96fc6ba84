/*
 * Declares the binding for the activity_add_purchase_order_subject layout, holding its button,
 * subject input and root layout as public fields. Static factories either inflate that layout or
 * bind an existing view to it. When no component is given, they use DataBindingUtil's default
 * component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ActivityAddPurchaseOrderSubjectBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubject;

    @NonNull
    public final EditText inputSubject;

    @NonNull
    public final LinearLayout rootView;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding. The views are assigned after the
     * super call, once the base binding is built.
     */
    protected ActivityAddPurchaseOrderSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubject
        , EditText inputSubject
        , LinearLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubject = btnSubject;
        this.inputSubject = inputSubject;
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityAddPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAddPurchaseOrderSubjectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_purchase_order_subject, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddPurchaseOrderSubjectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_purchase_order_subject, null, false, component);
    }
    @NonNull
    public static ActivityAddPurchaseOrderSubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddPurchaseOrderSubjectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddPurchaseOrderSubjectBinding)bind(component, view, R.layout.activity_add_purchase_order_subject);
    }
}
