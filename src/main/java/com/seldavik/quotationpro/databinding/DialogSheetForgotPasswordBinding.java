/*
 * Binds the dialog_sheet_forgot_password layout, exposing its send button and email input as final
 * fields and holding a ForgotPasswordViewModel as a bindable variable. Subclasses implement
 * setForgotPassViewModel, and getForgotPassViewModel reads back mForgotPassViewModel. The
 * factories without a component pass DataBindingUtil.getDefaultComponent() on, and all of them
 * inflate or bind with R.layout.dialog_sheet_forgot_password.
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
import com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel;

public abstract class DialogSheetForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText inputEmailAddress;

  /**
   * Null until a subclass setter stores a model.
   */
  @Bindable
  protected ForgotPasswordViewModel mForgotPassViewModel;

  protected DialogSheetForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, EditText inputEmailAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.inputEmailAddress = inputEmailAddress;
  }

  /**
   * Left to the concrete binding; the parameter is nullable, so callers may pass null.
   */
  public abstract void setForgotPassViewModel(@Nullable ForgotPasswordViewModel forgotPassViewModel);

  @Nullable
  public ForgotPasswordViewModel getForgotPassViewModel() {
    // Returns whatever was last stored, or null if nothing was.
    return mForgotPassViewModel;
  }

  @NonNull
  public static DialogSheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the sheet to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetForgotPasswordBinding>inflateInternal(inflater, R.layout.dialog_sheet_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root for the caller to attach.
    return ViewDataBinding.<DialogSheetForgotPasswordBinding>inflateInternal(inflater, R.layout.dialog_sheet_forgot_password, null, false, component);
  }

  public static DialogSheetForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of dialog_sheet_forgot_password; the result is cast to this type.
    return (DialogSheetForgotPasswordBinding)bind(component, view, R.layout.dialog_sheet_forgot_password);
  }
}
