/*
 * Declares the public handle for the OTP verification screen: four typed views and a bindable
 * VerifyOtpViewModel, with the setter left to a subclass. Every inflate and bind overload ends in
 * the ViewDataBinding helpers with R.layout.activity_verify_otp. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel;
import com.seldavik.quotationpro.utils.otptextview.OtpTextView;

public abstract class ActivityVerifyOtpBinding extends ViewDataBinding {
    @NonNull
    public final Button btnVerifyOtp;
    @NonNull
    public final OtpTextView inputOtpCode;
    @NonNull
    public final TextView labelResendCode;
    @NonNull
    public final TextView labelTimer;
    /**
     * Read by getVerifyOtpViewModel and written only by the subclass setter, so it stays null
     * until that setter runs.
     */
    @Bindable
    protected VerifyOtpViewModel mVerifyOtpViewModel;

    /**
     * The views arrive already cast from the subclass's slot array. _localFieldCount tells the
     * parent how many observer slots to reserve for watched fields.
     */
    protected ActivityVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnVerifyOtp, OtpTextView inputOtpCode, TextView labelResendCode, TextView labelTimer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerifyOtp = btnVerifyOtp;
        this.inputOtpCode = inputOtpCode;
        this.labelResendCode = labelResendCode;
        this.labelTimer = labelTimer;
    }

    public abstract void setVerifyOtpViewModel(@Nullable VerifyOtpViewModel verifyOtpViewModel);

    @Nullable
    public VerifyOtpViewModel getVerifyOtpViewModel() {
        return mVerifyOtpViewModel;
    }

    @NonNull
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVerifyOtpBinding>inflateInternal(inflater, R.layout.activity_verify_otp, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVerifyOtpBinding>inflateInternal(inflater, R.layout.activity_verify_otp, null, false, component);
    }
    @NonNull
    public static ActivityVerifyOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerifyOtpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVerifyOtpBinding)bind(component, view, R.layout.activity_verify_otp);
    }
}
