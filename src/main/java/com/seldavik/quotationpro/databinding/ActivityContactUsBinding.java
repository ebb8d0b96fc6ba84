/*
 * Declares typed handles to the contact-us layout's views and the static ways to obtain them.
 * inflate builds a new view tree from R.layout.activity_contact_us, while bind wraps an
 * already-inflated one. The short overloads pass the default binding component to deprecated
 * overloads, which do the work through ViewDataBinding. No bindable variable exists, so an
 * instance only exposes views.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.seldavik.quotationpro.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLetsChat;

  @NonNull
  public final Button btnSupportPin;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelPhoneNo;

  @NonNull
  public final TextView labelWebsite;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlLinkedIn;

  @NonNull
  public final RelativeLayout rlSkype;

  @NonNull
  public final RelativeLayout rlTwitter;

  /**
   * _localFieldCount is how many observables the subclass tracks. The views arrive already located
   * by the subclass, in the order the parameters list them.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLetsChat, Button btnSupportPin, ImageView ivFacebook, TextView labelEmail,
      TextView labelPhoneNo, TextView labelWebsite, RelativeLayout rlFacebook,
      RelativeLayout rlLinkedIn, RelativeLayout rlSkype, RelativeLayout rlTwitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetsChat = btnLetsChat;
    this.btnSupportPin = btnSupportPin;
    this.ivFacebook = ivFacebook;
    this.labelEmail = labelEmail;
    this.labelPhoneNo = labelPhoneNo;
    this.labelWebsite = labelWebsite;
    this.rlFacebook = rlFacebook;
    this.rlLinkedIn = rlLinkedIn;
    this.rlSkype = rlSkype;
    this.rlTwitter = rlTwitter;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root has no layout parameters from a parent.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_contact_us layout for this lookup and cast
    // to succeed.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
