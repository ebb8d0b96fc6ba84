/*
 * Wraps the display-total settings bottom sheet in a typed object that exposes its two option
 * labels, labelNo and labelYes. The static inflate and bind overloads all target the same layout
 * resource and delegate to ViewDataBinding. The subclass supplies the located label views through
 * the protected constructor, and callers read the public fields once a factory returns.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetCustomSettingsDisplayTotalBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelNo;

  @NonNull
  public final TextView labelYes;

  /**
   * The implementing subclass calls this with the two labels in the order labelNo, then labelYes.
   * _localFieldCount is passed through unchanged to ViewDataBinding.
   */
  protected DialogSheetCustomSettingsDisplayTotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelNo, TextView labelYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelNo = labelNo;
    this.labelYes = labelYes;
  }

  /**
   * Fills in the default component from DataBindingUtil, which is null if none was registered.
   */
  @NonNull
  public static DialogSheetCustomSettingsDisplayTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCustomSettingsDisplayTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetCustomSettingsDisplayTotalBinding>inflateInternal(inflater, R.layout.dialog_sheet_custom_settings_display_total, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller is responsible for placing the
   * returned root view.
   */
  @NonNull
  public static DialogSheetCustomSettingsDisplayTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCustomSettingsDisplayTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetCustomSettingsDisplayTotalBinding>inflateInternal(inflater, R.layout.dialog_sheet_custom_settings_display_total, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogSheetCustomSettingsDisplayTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetCustomSettingsDisplayTotalBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSheetCustomSettingsDisplayTotalBinding)bind(component, view, R.layout.dialog_sheet_custom_settings_display_total);
  }
}
