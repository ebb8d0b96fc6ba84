/*
 * Declares the column-settings screen's binding type, which exposes seven views of the layout as
 * final fields and holds the bindable SettingsViewModel. A subclass must implement
 * setSettingsViewModel and store the value in mSettingsViewModel, where getSettingsViewModel reads
 * it. Every static inflate and bind overload resolves to R.layout.activity_column_settings. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.SettingsViewModel;

public abstract class ActivityColumnSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText inputOtherChargesLabel;

  @NonNull
  public final EditText inputProductHsnLabel;

  @NonNull
  public final EditText inputTaxLabel;

  @NonNull
  public final LinearLayout llOtherChargesLabel;

  @NonNull
  public final LinearLayout llProductHsnLabel;

  @NonNull
  public final LinearLayout llTaxLabel;

  /**
   * Read back unchanged by getSettingsViewModel. It stays null until a subclass setter assigns it.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The view arguments are stored as given, with no null check.
   */
  protected ActivityColumnSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText inputOtherChargesLabel, EditText inputProductHsnLabel,
      EditText inputTaxLabel, LinearLayout llOtherChargesLabel, LinearLayout llProductHsnLabel,
      LinearLayout llTaxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.inputOtherChargesLabel = inputOtherChargesLabel;
    this.inputProductHsnLabel = inputProductHsnLabel;
    this.inputTaxLabel = inputTaxLabel;
    this.llOtherChargesLabel = llOtherChargesLabel;
    this.llProductHsnLabel = llProductHsnLabel;
    this.llTaxLabel = llTaxLabel;
  }

  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static ActivityColumnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColumnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityColumnSettingsBinding>inflateInternal(inflater, R.layout.activity_column_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColumnSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColumnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<ActivityColumnSettingsBinding>inflateInternal(inflater, R.layout.activity_column_settings, null, false, component);
  }

  public static ActivityColumnSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColumnSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under this layout id, then casts it to
    // this type.
    return (ActivityColumnSettingsBinding)bind(component, view, R.layout.activity_column_settings);
  }
}
