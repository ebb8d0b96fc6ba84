/*
 * Abstract base binding for the date and currency settings layout. It holds five views and the
 * bindable SettingsViewModel, and its static inflate and bind methods build the concrete binding
 * for R.layout.activity_date_currency_settings. Callers set the model through
 * setSettingsViewModel, whose body is supplied by the subclass.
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
import com.seldavik.quotationpro.ui.settings.SettingsViewModel;

public abstract class ActivityDateCurrencySettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView labelSelectedCurrency;

  @NonNull
  public final TextView labelSelectedDateFormat;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llDateFormat;

  /**
   * Only the subclass setter writes this field; the getter returns it unchanged, so it is null
   * until a model is set.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * The view arguments arrive already cast from the subclass's slot array, and _localFieldCount
   * tells the base class how many observables it may track.
   */
  protected ActivityDateCurrencySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, TextView labelSelectedCurrency,
      TextView labelSelectedDateFormat, LinearLayout llCurrency, LinearLayout llDateFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.labelSelectedCurrency = labelSelectedCurrency;
    this.labelSelectedDateFormat = labelSelectedDateFormat;
    this.llCurrency = llCurrency;
    this.llDateFormat = llDateFormat;
  }

  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  /**
   * attachToRoot has its LayoutInflater meaning: when true, the inflated tree is added to root;
   * this overload supplies the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityDateCurrencySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateCurrencySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the settings layout and returns the binding built for it, typed
    // here as this class.
    return ViewDataBinding.<ActivityDateCurrencySettingsBinding>inflateInternal(inflater, R.layout.activity_date_currency_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDateCurrencySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateCurrencySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root's layout params are not resolved
    // against any parent and the caller attaches the view itself.
    return ViewDataBinding.<ActivityDateCurrencySettingsBinding>inflateInternal(inflater, R.layout.activity_date_currency_settings, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout, using the default component.
   */
  public static ActivityDateCurrencySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDateCurrencySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view; the result is
    // cast to this type.
    return (ActivityDateCurrencySettingsBinding)bind(component, view, R.layout.activity_date_currency_settings);
  }
}
