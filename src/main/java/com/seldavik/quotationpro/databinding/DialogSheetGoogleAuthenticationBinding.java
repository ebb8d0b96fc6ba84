/*
 * Declares the binding type for the dialog_sheet_google_authentication layout and exposes its
 * MaterialButton btnGoogleLogin to callers. Every inflate and bind overload resolves the view
 * through that layout id, via ViewDataBinding.inflateInternal or the framework's bind. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and the ones taking an Object
 * component are deprecated. DialogSheetGoogleAuthenticationBindingImpl extends this class and
 * supplies the button that mapBindings finds.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSheetGoogleAuthenticationBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnGoogleLogin;

    /**
     * _localFieldCount is the number of observed slots a subclass tracks;
     * DialogSheetGoogleAuthenticationBindingImpl passes 0.
     */
    protected DialogSheetGoogleAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnGoogleLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoogleLogin = btnGoogleLogin;
    }

    @NonNull
    public static DialogSheetGoogleAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSheetGoogleAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSheetGoogleAuthenticationBinding>inflateInternal(inflater, com.seldavik.quotationpro.R.layout.dialog_sheet_google_authentication, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSheetGoogleAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSheetGoogleAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSheetGoogleAuthenticationBinding>inflateInternal(inflater, com.seldavik.quotationpro.R.layout.dialog_sheet_google_authentication, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogSheetGoogleAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSheetGoogleAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSheetGoogleAuthenticationBinding)bind(component, view, com.seldavik.quotationpro.R.layout.dialog_sheet_google_authentication);
    }
}
