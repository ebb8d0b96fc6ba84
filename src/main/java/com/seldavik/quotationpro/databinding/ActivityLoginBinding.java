/*
 * Holds typed references to the activity_login views and one layout variable, a LoginViewModel.
 * The protected constructor stores the views it is given, in a fixed order. setLoginViewModel is
 * left abstract, and getLoginViewModel reads the stored field. The static inflate and bind methods
 * create the binding, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnGoogle1;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final EditText inputEmailAddress;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView labelContactUs;

  @NonNull
  public final TextView labelForgotPassword;

  @NonNull
  public final TextView labelRegisterHere;

  @NonNull
  public final ProgressBar pbFacebookLogin;

  @NonNull
  public final ProgressBar pbGoogleLogin;

  @NonNull
  public final ProgressBar pbGoogleLogin1;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The three Buttons, three ProgressBars, three TextViews and two EditTexts each share a type.
   * Passing any of them out of this order still compiles but points the fields at the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFacebook, Button btnGoogle, Button btnGoogle1, Button btnLogin,
      ImageView imgYoutube, EditText inputEmailAddress, EditText inputPassword,
      TextView labelContactUs, TextView labelForgotPassword, TextView labelRegisterHere,
      ProgressBar pbFacebookLogin, ProgressBar pbGoogleLogin, ProgressBar pbGoogleLogin1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnGoogle1 = btnGoogle1;
    this.btnLogin = btnLogin;
    this.imgYoutube = imgYoutube;
    this.inputEmailAddress = inputEmailAddress;
    this.inputPassword = inputPassword;
    this.labelContactUs = labelContactUs;
    this.labelForgotPassword = labelForgotPassword;
    this.labelRegisterHere = labelRegisterHere;
    this.pbFacebookLogin = pbFacebookLogin;
    this.pbGoogleLogin = pbGoogleLogin;
    this.pbGoogleLogin1 = pbGoogleLogin1;
  }

  /**
   * Abstract: the concrete binding decides how a new model, or null, reaches the views.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Returns the current value without triggering a rebind.
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and returns the binding object created for that
    // layout.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing; the caller must place getRoot() itself, for
    // example as the activity's content view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_login inflation.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
