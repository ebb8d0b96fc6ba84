/*
 * Holds typed references to the views of the delivery note settings layout and a slot for its view
 * model; setViewModel is abstract and the concrete subclass supplies it together with the
 * rebinding logic. Callers get an instance in one of two ways: from an inflate overload, which
 * builds a fresh view tree from activity_delivery_note_settings, or from bind, which wraps a view
 * tree that already exists. Every overload ends in the base class's inflateInternal or bind with
 * that same layout resource. Each view field is final and set once in the constructor, so a
 * reference taken from it stays valid for the life of the binding.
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
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel;

/**
 * Callers can hold this abstract type while the subclass decides how the view model is stored and
 * how changes reach the views.
 */
public abstract class ActivityDeliveryNoteSettingsBinding extends ViewDataBinding {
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
  public final LinearLayout llInvoiceBottomMessage;

  @NonNull
  public final LinearLayout llInvoiceTopMessage;

  @NonNull
  public final LinearLayout llPrefixNumber;

  @NonNull
  public final LinearLayout llProductHsnType;

  @NonNull
  public final LinearLayout llSerialNumber;

  @NonNull
  public final LinearLayout llTaxInPer;

  @NonNull
  public final LinearLayout llTaxType;

  /**
   * Read by getViewModel and by the subclass when it recomputes bound values; it stays null until
   * setViewModel is given a model.
   */
  @Bindable
  protected DeliveryNoteSettingsViewModel mViewModel;

  /**
   * The subclass passes views in exactly this parameter order, so adding, removing or reordering a
   * parameter means changing its super call to match. _localFieldCount tells the base class how
   * many observable fields this binding may register.
   */
  protected ActivityDeliveryNoteSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText inputBottomMessage, EditText inputPrefixNumber,
      EditText inputSerialNumber, EditText inputTaxInPer, EditText inputTopMessage,
      TextView labelProductHsn, TextView labelSelectedBankInfoDisplayType,
      TextView labelSelectedDiscountType, TextView labelSelectedProductHsnType,
      TextView labelSelectedTaxType, TextView labelTax, TextView labelTaxInPer,
      LinearLayout llBankInfoDisplayType, LinearLayout llDiscountType,
      LinearLayout llInvoiceBottomMessage, LinearLayout llInvoiceTopMessage,
      LinearLayout llPrefixNumber, LinearLayout llProductHsnType, LinearLayout llSerialNumber,
      LinearLayout llTaxInPer, LinearLayout llTaxType) {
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
    this.llInvoiceBottomMessage = llInvoiceBottomMessage;
    this.llInvoiceTopMessage = llInvoiceTopMessage;
    this.llPrefixNumber = llPrefixNumber;
    this.llProductHsnType = llProductHsnType;
    this.llSerialNumber = llSerialNumber;
    this.llTaxInPer = llTaxInPer;
    this.llTaxType = llTaxType;
  }

  /**
   * Implemented by the subclass, which stores the model, marks the dependent bindings dirty and
   * schedules a rebind. Null is accepted and leaves the bound views in their not-loading state.
   */
  public abstract void setViewModel(@Nullable DeliveryNoteSettingsViewModel viewModel);

  /**
   * Returns whatever setViewModel stored last, or null if it was never called.
   */
  @Nullable
  public DeliveryNoteSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDeliveryNoteSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload lets a caller pass its own binding component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryNoteSettingsBinding>inflateInternal(inflater, R.layout.activity_delivery_note_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDeliveryNoteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryNoteSettingsBinding>inflateInternal(inflater, R.layout.activity_delivery_note_settings, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The view is expected to be the
   * root of activity_delivery_note_settings.
   */
  public static ActivityDeliveryNoteSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component, view and layout id to the base bind and casts the result to this type.
   */
  @Deprecated
  public static ActivityDeliveryNoteSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDeliveryNoteSettingsBinding)bind(component, view, R.layout.activity_delivery_note_settings);
  }
}
