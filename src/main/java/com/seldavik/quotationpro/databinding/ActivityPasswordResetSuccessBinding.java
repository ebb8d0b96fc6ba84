/*
 * Exposes the change-password button and the success-message label of the password-reset success
 * layout. Static factories either inflate activity_password_reset_success or attach to an already
 * inflated view of it. Every factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout ID, and the short overloads just fill in DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ActivityPasswordResetSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final TextView labelSuccessMessage;

  /**
   * _localFieldCount goes straight to the base class, which sizes its observer slots from it. The
   * two view references are fixed here for the binding's lifetime.
   */
  protected ActivityPasswordResetSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChangePassword, TextView labelSuccessMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.labelSuccessMessage = labelSuccessMessage;
  }

  @NonNull
  public static ActivityPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the four-argument form does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordResetSuccessBinding>inflateInternal(inflater, R.layout.activity_password_reset_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityPasswordResetSuccessBinding>inflateInternal(inflater, R.layout.activity_password_reset_success, null, false, component);
  }

  public static ActivityPasswordResetSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordResetSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Both bind overloads end here, and the cast expects a view whose layout is
    // activity_password_reset_success.
    return (ActivityPasswordResetSuccessBinding)bind(component, view, R.layout.activity_password_reset_success);
  }
}
