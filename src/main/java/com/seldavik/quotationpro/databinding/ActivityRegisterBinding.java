/*
 * Gives the register screen's activity typed handles to its buttons, text inputs, progress bars,
 * label and container layout, plus a nested binding for an included country picker layout. A
 * subclass supplies the views through the protected constructor and implements
 * setRegisterViewModel, while getRegisterViewModel returns the field. Instances come from the
 * inflate overloads for a new view tree, or from bind for a tree that already exists.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.auth.register.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnGoogle1;

  @NonNull
  public final Button btnRegister;

  /**
   * This is the binding object of an included layout, not a view, so the picker's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutCountryPickerViewBinding cppContainer;

  @NonNull
  public final EditText inputEmailAddress;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView labelAcceptTerms;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar pbFacebookLogin;

  @NonNull
  public final ProgressBar pbGoogleLogin;

  @NonNull
  public final ProgressBar pbGoogleLogin1;

  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * Views arrive in parameter order. The three Buttons, three EditTexts and three ProgressBars
   * must each be passed in exactly that order to land in the right fields, because swapping two of
   * the same type still compiles.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFacebook, Button btnGoogle, Button btnGoogle1, Button btnRegister,
      LayoutCountryPickerViewBinding cppContainer, EditText inputEmailAddress, EditText inputName,
      EditText inputPassword, TextView labelAcceptTerms, RelativeLayout mainLayout,
      ProgressBar pbFacebookLogin, ProgressBar pbGoogleLogin, ProgressBar pbGoogleLogin1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnGoogle1 = btnGoogle1;
    this.btnRegister = btnRegister;
    this.cppContainer = cppContainer;
    this.inputEmailAddress = inputEmailAddress;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.labelAcceptTerms = labelAcceptTerms;
    this.mainLayout = mainLayout;
    this.pbFacebookLogin = pbFacebookLogin;
    this.pbGoogleLogin = pbGoogleLogin;
    this.pbGoogleLogin1 = pbGoogleLogin1;
  }

  /**
   * A subclass implements this, and the annotation allows null.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_register and returns its binding; root and attachToRoot follow
    // LayoutInflater's rules.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree comes back unattached.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_register; the cast relies on that layout id.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
