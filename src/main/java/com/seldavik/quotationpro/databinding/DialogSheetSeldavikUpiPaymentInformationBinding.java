/*
 * Base binding for the UPI payment-information bottom sheet. It exposes no view fields, only
 * static inflate and bind entry points for the dialog_sheet_seldavik_upi_payment_information
 * layout. Each entry ends in ViewDataBinding, which builds the concrete subclass. Overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetSeldavikUpiPaymentInformationBinding extends ViewDataBinding {
  /**
   * No views are passed in, because this class exposes none publicly.
   */
  protected DialogSheetSeldavikUpiPaymentInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSheetSeldavikUpiPaymentInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the tree is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetSeldavikUpiPaymentInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides which concrete binding ViewDataBinding returns.
    return ViewDataBinding.<DialogSheetSeldavikUpiPaymentInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_seldavik_upi_payment_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetSeldavikUpiPaymentInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent view and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetSeldavikUpiPaymentInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with root null and attachToRoot false.
    return ViewDataBinding.<DialogSheetSeldavikUpiPaymentInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_seldavik_upi_payment_information, null, false, component);
  }

  @NonNull
  public static DialogSheetSeldavikUpiPaymentInformationBinding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetSeldavikUpiPaymentInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view does not come from dialog_sheet_seldavik_upi_payment_information.
    return (DialogSheetSeldavikUpiPaymentInformationBinding)bind(component, view, R.layout.dialog_sheet_seldavik_upi_payment_information);
  }
}
