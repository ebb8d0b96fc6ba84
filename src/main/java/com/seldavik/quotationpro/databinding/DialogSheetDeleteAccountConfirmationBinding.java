/*
 * Binds the dialog_sheet_delete_account_confirmation layout, exposing its cancel and
 * delete-account buttons as final fields set once by the protected constructor. Static inflate and
 * bind factories cover both new inflation and attaching to an existing view. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the component-taking versions, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_sheet_delete_account_confirmation.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetDeleteAccountConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeleteAccount;

  protected DialogSheetDeleteAccountConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnDeleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDeleteAccount = btnDeleteAccount;
  }

  @NonNull
  public static DialogSheetDeleteAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated sheet to root; false uses root, which may be null, only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDeleteAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetDeleteAccountConfirmationBinding>inflateInternal(inflater, R.layout.dialog_sheet_delete_account_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetDeleteAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDeleteAccountConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the returned root is detached and the caller must
    // place it.
    return ViewDataBinding.<DialogSheetDeleteAccountConfirmationBinding>inflateInternal(inflater, R.layout.dialog_sheet_delete_account_confirmation, null, false, component);
  }

  public static DialogSheetDeleteAccountConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetDeleteAccountConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from dialog_sheet_delete_account_confirmation; the base
    // result is cast to this type.
    return (DialogSheetDeleteAccountConfirmationBinding)bind(component, view, R.layout.dialog_sheet_delete_account_confirmation);
  }
}
