/*
 * Abstract base binding for the delete-account layout. It holds the cancel and delete buttons and
 * the bindable ProfileViewModel, and its static inflate and bind methods build the concrete
 * binding for R.layout.activity_delete_account. The view model setter is left to the subclass,
 * which also writes the texts.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.profile.ProfileViewModel;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeleteAccount;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Receives the two buttons already cast from the subclass's slots 3 and 4, plus the local field
   * count for the base class.
   */
  protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDeleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDeleteAccount = btnDeleteAccount;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both non-deprecated inflate overloads end in one of the two deprecated ones, passing the
   * default component from DataBindingUtil.
   */
  @NonNull
  @Deprecated
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave attaching the returned root to the caller.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }

  public static ActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already-inflated view; the layout id tells the library which binding to build, and
   * the result is cast to this type.
   */
  @Deprecated
  public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
  }
}
