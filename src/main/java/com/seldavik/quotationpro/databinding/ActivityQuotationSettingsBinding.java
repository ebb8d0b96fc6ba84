/*
 * Exposes the views of the quotation settings screen as typed, non-null fields and holds the
 * SettingsViewModel that the layout's expressions read. Callers get an instance from one of the
 * inflate overloads, which build it from R.layout.activity_quotation_settings, or from bind on a
 * view already inflated from that layout. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind, using the default component when none is passed. The concrete subclass
 * implements setSettingsViewModel and decides when the views are refreshed.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.SettingsViewModel;

/**
 * Abstract, so the binding logic lives in a subclass; the public fields are final, so each one
 * points at one view for the whole life of the binding.
 */
public abstract class ActivityQuotationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText inputBottomMessage;

  @NonNull
  public final EditText inputPrefixNumber;

  @NonNull
  public final EditText inputSerialNumber;

  @NonNull
  public final EditText inputTaxInPer;

  @NonNull
  public final EditText inputTopMessage;

  @NonNull
  public final TextView labelProductHsn;

  @NonNull
  public final TextView labelSelectedBankInfoDisplayType;

  @NonNull
  public final TextView labelSelectedDiscountType;

  @NonNull
  public final TextView labelSelectedProductHsnType;

  @NonNull
  public final TextView labelSelectedTaxType;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView labelTaxInPer;

  @NonNull
  public final LinearLayout llBankInfoDisplayType;

  @NonNull
  public final LinearLayout llDiscountType;

  @NonNull
  public final LinearLayout llPrefixNumber;

  @NonNull
  public final LinearLayout llProductHsnType;

  @NonNull
  public final LinearLayout llQuotationBottomMessage;

  @NonNull
  public final LinearLayout llQuotationTopMessage;

  @NonNull
  public final LinearLayout llSerialNumber;

  @NonNull
  public final LinearLayout llTaxInPer;

  @NonNull
  public final LinearLayout llTaxType;

  /**
   * Stored here but assigned only through the abstract setter below; it starts null, so
   * getSettingsViewModel returns null until a view model is set.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * Takes the views already found in the inflated layout, in a fixed parameter order that
   * subclasses must match; _localFieldCount tells the base class how many observable fields the
   * binding may register.
   */
  protected ActivityQuotationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText inputBottomMessage,
      EditText inputPrefixNumber, EditText inputSerialNumber, EditText inputTaxInPer,
      EditText inputTopMessage, TextView labelProductHsn, TextView labelSelectedBankInfoDisplayType,
      TextView labelSelectedDiscountType, TextView labelSelectedProductHsnType,
      TextView labelSelectedTaxType, TextView labelTax, TextView labelTaxInPer,
      LinearLayout llBankInfoDisplayType, LinearLayout llDiscountType, LinearLayout llPrefixNumber,
      LinearLayout llProductHsnType, LinearLayout llQuotationBottomMessage,
      LinearLayout llQuotationTopMessage, LinearLayout llSerialNumber, LinearLayout llTaxInPer,
      LinearLayout llTaxType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.inputBottomMessage = inputBottomMessage;
    this.inputPrefixNumber = inputPrefixNumber;
    this.inputSerialNumber = inputSerialNumber;
    this.inputTaxInPer = inputTaxInPer;
    this.inputTopMessage = inputTopMessage;
    this.labelProductHsn = labelProductHsn;
    this.labelSelectedBankInfoDisplayType = labelSelectedBankInfoDisplayType;
    this.labelSelectedDiscountType = labelSelectedDiscountType;
    this.labelSelectedProductHsnType = labelSelectedProductHsnType;
    this.labelSelectedTaxType = labelSelectedTaxType;
    this.labelTax = labelTax;
    this.labelTaxInPer = labelTaxInPer;
    this.llBankInfoDisplayType = llBankInfoDisplayType;
    this.llDiscountType = llDiscountType;
    this.llPrefixNumber = llPrefixNumber;
    this.llProductHsnType = llProductHsnType;
    this.llQuotationBottomMessage = llQuotationBottomMessage;
    this.llQuotationTopMessage = llQuotationTopMessage;
    this.llSerialNumber = llSerialNumber;
    this.llTaxInPer = llTaxInPer;
    this.llTaxType = llTaxType;
  }

  /**
   * Implementations store the view model and schedule a rebind so the screen reflects it; a null
   * view model is accepted.
   */
  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static ActivityQuotationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so code that never installs one can call this overload;
    // attachToRoot has the usual LayoutInflater meaning of adding the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationSettingsBinding>inflateInternal(inflater, R.layout.activity_quotation_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuotationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This path passes no parent and attachToRoot false, so the inflated tree is not attached
    // anywhere and the caller must add getRoot() to its own container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationSettingsBinding>inflateInternal(inflater, R.layout.activity_quotation_settings, null, false, component);
  }

  public static ActivityQuotationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by this layout's id, so the view passed in is expected to
    // be the root of an activity_quotation_settings layout.
    return (ActivityQuotationSettingsBinding)bind(component, view, R.layout.activity_quotation_settings);
  }
}
