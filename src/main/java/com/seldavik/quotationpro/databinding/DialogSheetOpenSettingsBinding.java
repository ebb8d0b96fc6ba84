/*
 * Holds the three views of the open-settings bottom sheet, a button and two text labels, along
 * with static helpers that inflate or bind R.layout.dialog_sheet_open_settings. The helpers
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and the protected constructor just stores the views it is given.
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

/**
 * Abstract; a concrete subclass supplies the views and _localFieldCount through the protected
 * constructor.
 */
public abstract class DialogSheetOpenSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenSettings;

  @NonNull
  public final TextView labelPermissionMessage;

  @NonNull
  public final TextView labelPermissionTitle;

  protected DialogSheetOpenSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Button btnOpenSettings, TextView labelPermissionMessage,
                                           TextView labelPermissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenSettings = btnOpenSettings;
    this.labelPermissionMessage = labelPermissionMessage;
    this.labelPermissionTitle = labelPermissionTitle;
  }

  @NonNull
  public static DialogSheetOpenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetOpenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated sheet is added to root; when it is false, root
    // only lends layout parameters.
    return ViewDataBinding.<DialogSheetOpenSettingsBinding>inflateInternal(inflater, R.layout.dialog_sheet_open_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetOpenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetOpenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied.
    return ViewDataBinding.<DialogSheetOpenSettingsBinding>inflateInternal(inflater, R.layout.dialog_sheet_open_settings, null, false, component);
  }

  public static DialogSheetOpenSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetOpenSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view tree by this layout id and narrows the result to this type.
    return (DialogSheetOpenSettingsBinding)bind(component, view, R.layout.dialog_sheet_open_settings);
  }
}
