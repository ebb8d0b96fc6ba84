/*
 * Declares the typed binding for the activity_add_quotation_reference layout, holding its button,
 * two edit texts and root LinearLayout as public fields. Static inflate and bind helpers create
 * instances through ViewDataBinding, either with a component passed in or with the default one
 * from DataBindingUtil.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * The class is abstract, so instances come only from the inflate and bind helpers below.
 */
public abstract class ActivityAddQuotationReferenceBinding extends ViewDataBinding {
    public final Button btnReference;

    public final EditText inputReference;

    public final EditText inputSalespersonName;

    public final LinearLayout rootView;

    /**
     * _localFieldCount tells the base class how many observable slots to track, and each view
     * argument is stored exactly as given.
     */
    protected ActivityAddQuotationReferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnReference, EditText inputReference, EditText inputSalespersonName, LinearLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReference = btnReference;
        this.inputReference = inputReference;
        this.inputSalespersonName = inputSalespersonName;
        this.rootView = rootView;
    }

    /**
     * Delegates with DataBindingUtil's default component; root and attachToRoot have the same
     * meaning as in LayoutInflater.inflate.
     */
    public static ActivityAddQuotationReferenceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddQuotationReferenceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAddQuotationReferenceBinding>inflateInternal(inflater, R.layout.activity_add_quotation_reference, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout parameters that would come from a parent are not applied.
     */
    public static ActivityAddQuotationReferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddQuotationReferenceBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityAddQuotationReferenceBinding>inflateInternal(inflater, R.layout.activity_add_quotation_reference, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityAddQuotationReferenceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddQuotationReferenceBinding bind(View view, Object component) {
        return (ActivityAddQuotationReferenceBinding)bind(component, view, R.layout.activity_add_quotation_reference);
    }
}
