/*
 * Holds typed references to the views of the activity_budget_settings layout, along with the
 * SettingsViewModel variable that the layout binds to. The static inflate and bind factories pass
 * that layout id to ViewDataBinding, which builds the concrete subclass that fills these fields.
 * The constructor receives each view already located and stores it once in a final field, so
 * callers reach views without searching the tree. A new view model goes through the abstract
 * setter so the subclass can schedule a refresh, while the getter only returns the stored field.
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
 * Abstract so the factories can return whichever concrete binding ViewDataBinding creates for this
 * layout; that subclass supplies the setter and the refresh logic.
 */
public abstract class ActivityBudgetSettingsBinding extends ViewDataBinding {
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

  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * The order of the view parameters must match the order in which the subclass passes its located
   * views, or fields would get the wrong widgets. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ActivityBudgetSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText inputBottomMessage, EditText inputPrefixNumber,
      EditText inputSerialNumber, EditText inputTaxInPer, EditText inputTopMessage,
      TextView labelProductHsn, TextView labelSelectedBankInfoDisplayType,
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
   * Implementations store the model and schedule a rebind of the views that depend on it. Passing
   * null clears the model.
   */
  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  /**
   * Uses the default DataBindingComponent, so callers need not supply one.
   */
  @NonNull
  public static ActivityBudgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBudgetSettingsBinding>inflateInternal(inflater, R.layout.activity_budget_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBudgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean no parent layout parameters are applied to the inflated
    // root.
    return ViewDataBinding.<ActivityBudgetSettingsBinding>inflateInternal(inflater, R.layout.activity_budget_settings, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_budget_settings layout.
   */
  public static ActivityBudgetSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBudgetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast relies on the layout id being matched
    // to this binding type.
    return (ActivityBudgetSettingsBinding)bind(component, view, R.layout.activity_budget_settings);
  }
}
