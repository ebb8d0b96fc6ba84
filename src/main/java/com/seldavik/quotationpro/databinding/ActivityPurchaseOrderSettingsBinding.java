/*
 * Declares typed references to the purchase order settings layout: the Save button, five
 * EditTexts, seven TextView labels and nine LinearLayout rows, plus the settings view model bound
 * to the layout. Static inflate and bind methods call the library with
 * R.layout.activity_purchase_order_settings. The object they return is the concrete subclass,
 * which supplies these views to the protected constructor and implements setSettingsViewModel.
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
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel;

public abstract class ActivityPurchaseOrderSettingsBinding extends ViewDataBinding {
  /**
   * Its text is driven by the binding pass: a translated update label when idle, and empty while
   * the settings update is loading.
   */
  @NonNull
  public final Button btnSave;

  /**
   * The binding pass sets hints for the five EditTexts from translated string resources; their
   * typed text is not bound here.
   */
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

  /**
   * The label and row fields from here on receive no values from the binding pass and are located
   * only by view id.
   */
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
  protected PurchaseOrderSettingsViewModel mSettingsViewModel;

  /**
   * Fields are assigned in parameter order. The subclass passes views from array slots that follow
   * a different order, so any reordering here must be matched there.
   */
  protected ActivityPurchaseOrderSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText inputBottomMessage, EditText inputPrefixNumber,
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
   * Besides storing the model, the subclass's version marks it dirty and schedules a rebind, so
   * the Save button and progress bar follow the model's update result.
   */
  public abstract void setSettingsViewModel(@Nullable PurchaseOrderSettingsViewModel settingsViewModel);

  @Nullable
  public PurchaseOrderSettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static ActivityPurchaseOrderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root at once; with false, root only
    // lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to inflateInternal unchanged and may be null.
    return ViewDataBinding.<ActivityPurchaseOrderSettingsBinding>inflateInternal(inflater, R.layout.activity_purchase_order_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseOrderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false: the returned view stays detached until the caller adds it.
    return ViewDataBinding.<ActivityPurchaseOrderSettingsBinding>inflateInternal(inflater, R.layout.activity_purchase_order_settings, null, false, component);
  }

  public static ActivityPurchaseOrderSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseOrderSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_purchase_order_settings for the cast to hold.
    return (ActivityPurchaseOrderSettingsBinding)bind(component, view, R.layout.activity_purchase_order_settings);
  }
}
