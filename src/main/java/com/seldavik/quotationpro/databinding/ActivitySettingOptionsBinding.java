/*
 * Declares the settings-options layout's view handles and two bindable variables, a SessionManager
 * and a SettingsViewModel, together with factories that inflate the layout or bind a view that
 * already exists. The protected constructor receives every view exactly once. The concrete binding
 * implements both abstract setters, and the getters simply return the protected fields. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated overload.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.session.SessionManager;
import com.seldavik.quotationpro.ui.settings.SettingsViewModel;

/**
 * Holds 24 view references, six TextViews and eighteen LinearLayouts; no listeners are set on them
 * here.
 */
public abstract class ActivitySettingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelAppVersion;

  @NonNull
  public final TextView labelCustomHeading;

  @NonNull
  public final TextView labelHeadingAccount;

  @NonNull
  public final TextView labelHeadingQuotationInvoice;

  @NonNull
  public final TextView labelHeadingSupport;

  @NonNull
  public final TextView labelSupportPin;

  @NonNull
  public final LinearLayout llBudgetSettings;

  @NonNull
  public final LinearLayout llBusinessInfo;

  @NonNull
  public final LinearLayout llContactMe;

  @NonNull
  public final LinearLayout llCustomHeading;

  @NonNull
  public final LinearLayout llCustomSettings;

  @NonNull
  public final LinearLayout llDateSettings;

  @NonNull
  public final LinearLayout llDeliveryNoteSettings;

  @NonNull
  public final LinearLayout llInvoiceSettings;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llManageSalesperson;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final LinearLayout llProformaInvoiceSettings;

  @NonNull
  public final LinearLayout llPurchaseOrderSettings;

  @NonNull
  public final LinearLayout llQuotationSettings;

  @NonNull
  public final LinearLayout llQuotationSettingsMenu;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llSubscriptionSettings;

  @Bindable
  protected SessionManager mSessionManager;

  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * The 24 views arrive in the same order as the fields; _localFieldCount goes to the base class
   * as the number of observed slots.
   */
  protected ActivitySettingOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelAppVersion, TextView labelCustomHeading,
      TextView labelHeadingAccount, TextView labelHeadingQuotationInvoice,
      TextView labelHeadingSupport, TextView labelSupportPin, LinearLayout llBudgetSettings,
      LinearLayout llBusinessInfo, LinearLayout llContactMe, LinearLayout llCustomHeading,
      LinearLayout llCustomSettings, LinearLayout llDateSettings,
      LinearLayout llDeliveryNoteSettings, LinearLayout llInvoiceSettings, LinearLayout llLogout,
      LinearLayout llManageSalesperson, LinearLayout llMyAccount,
      LinearLayout llProformaInvoiceSettings, LinearLayout llPurchaseOrderSettings,
      LinearLayout llQuotationSettings, LinearLayout llQuotationSettingsMenu,
      LinearLayout llRateUs, LinearLayout llShareApp, LinearLayout llSubscriptionSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelAppVersion = labelAppVersion;
    this.labelCustomHeading = labelCustomHeading;
    this.labelHeadingAccount = labelHeadingAccount;
    this.labelHeadingQuotationInvoice = labelHeadingQuotationInvoice;
    this.labelHeadingSupport = labelHeadingSupport;
    this.labelSupportPin = labelSupportPin;
    this.llBudgetSettings = llBudgetSettings;
    this.llBusinessInfo = llBusinessInfo;
    this.llContactMe = llContactMe;
    this.llCustomHeading = llCustomHeading;
    this.llCustomSettings = llCustomSettings;
    this.llDateSettings = llDateSettings;
    this.llDeliveryNoteSettings = llDeliveryNoteSettings;
    this.llInvoiceSettings = llInvoiceSettings;
    this.llLogout = llLogout;
    this.llManageSalesperson = llManageSalesperson;
    this.llMyAccount = llMyAccount;
    this.llProformaInvoiceSettings = llProformaInvoiceSettings;
    this.llPurchaseOrderSettings = llPurchaseOrderSettings;
    this.llQuotationSettings = llQuotationSettings;
    this.llQuotationSettingsMenu = llQuotationSettingsMenu;
    this.llRateUs = llRateUs;
    this.llShareApp = llShareApp;
    this.llSubscriptionSettings = llSubscriptionSettings;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setSessionManager(@Nullable SessionManager sessionManager);

  @Nullable
  public SessionManager getSessionManager() {
    // Returns the stored value directly, without triggering a rebind or any observation.
    return mSessionManager;
  }

  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static ActivitySettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting_options and returns the binding created
    // for it.
    return ViewDataBinding.<ActivitySettingOptionsBinding>inflateInternal(inflater, R.layout.activity_setting_options, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is left detached for the caller to attach.
    return ViewDataBinding.<ActivitySettingOptionsBinding>inflateInternal(inflater, R.layout.activity_setting_options, null, false, component);
  }

  public static ActivitySettingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from this layout.
    return (ActivitySettingOptionsBinding)bind(component, view, R.layout.activity_setting_options);
  }
}
