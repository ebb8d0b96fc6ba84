/*
 * Gives typed access to the activity_profile layout: an image, name and email inputs, save and
 * change-password buttons, and cppContainer, the binding of a nested country-picker layout. The
 * protected constructor stores the located views in a fixed order. The static inflate overloads
 * and bind create the binding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Binding for the profile layout: photo, name, email, phone, save and the change-password link.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnSave;

  /**
   * This is a nested binding, not a View: reach the picker's views through its fields and its
   * container through getRoot().
   */
  @NonNull
  public final LayoutCountryPickerViewBinding cppContainer;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  /**
   * The two Buttons and the two EditTexts share types, so swapping either pair in this order still
   * compiles but mixes up the fields.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePassword, Button btnSave, LayoutCountryPickerViewBinding cppContainer,
      ImageView imgUser, EditText inputEmail, EditText inputName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.btnSave = btnSave;
    this.cppContainer = cppContainer;
    this.imgUser = imgUser;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated root.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing; the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_profile inflation.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
