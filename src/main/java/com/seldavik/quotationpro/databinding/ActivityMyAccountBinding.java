/*
 * Holds typed references to the two rows of the activity_my_account layout, the delete-account row
 * and the personal-information row, with no bound variables. Instances come from the static
 * inflate or bind methods. Each short overload supplies DataBindingUtil's default component and
 * forwards to the overload that accepts one, which asks ViewDataBinding to inflate or bind
 * R.layout.activity_my_account.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llPersonalInformation;

  /**
   * The two rows are stored as final fields, fixed for the life of the binding; the root and local
   * field count go straight to ViewDataBinding.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDeleteAccount, LinearLayout llPersonalInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDeleteAccount = llDeleteAccount;
    this.llPersonalInformation = llPersonalInformation;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is never attached to a container
    // and the caller must place it itself.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  public static ActivityMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
