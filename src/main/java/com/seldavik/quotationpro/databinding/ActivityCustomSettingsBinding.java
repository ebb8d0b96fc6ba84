/*
 * Declares the custom-settings layout's view handles and a bindable CustomSettingsViewModel, plus
 * static inflate and bind entry points for R.layout.activity_custom_settings. The subclass
 * implements setViewModel, which stores the model in mViewModel and schedules the rebind that
 * reads it. getViewModel returns that stored reference and is null until a model is set.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel;

public abstract class ActivityCustomSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView labelSelectedDisplayTotalType;

  @NonNull
  public final LinearLayout llDisplayTotalType;

  /**
   * The binding pass reads this field, so it must only be written through setViewModel, which also
   * marks it dirty.
   */
  @Bindable
  protected CustomSettingsViewModel mViewModel;

  protected ActivityCustomSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, TextView labelSelectedDisplayTotalType,
      LinearLayout llDisplayTotalType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.labelSelectedDisplayTotalType = labelSelectedDisplayTotalType;
    this.llDisplayTotalType = llDisplayTotalType;
  }

  /**
   * Implementations must store the model and request a rebind. Assigning the field directly would
   * leave the views stale.
   */
  public abstract void setViewModel(@Nullable CustomSettingsViewModel viewModel);

  @Nullable
  public CustomSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload does the inflation. The other inflate methods reach it with the
    // default component.
    return ViewDataBinding.<ActivityCustomSettingsBinding>inflateInternal(inflater, R.layout.activity_custom_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomSettingsBinding>inflateInternal(inflater, R.layout.activity_custom_settings, null, false, component);
  }

  public static ActivityCustomSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_custom_settings layout.
    return (ActivityCustomSettingsBinding)bind(component, view, R.layout.activity_custom_settings);
  }
}
