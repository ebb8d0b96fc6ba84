/*
 * Declares the typed view handles of the payment-options bottom sheet and the static ways to
 * obtain a binding for it. Callers either inflate the dialog_sheet_payment_options layout or bind
 * a view already inflated from it. Both routes end in ViewDataBinding, which creates the concrete
 * subclass, and that subclass passes the views it found into the protected constructor. Overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetPaymentOptionsBinding extends ViewDataBinding {
  /**
   * This field and the other public views are final and set once by the constructor.
   */
  @NonNull
  public final MaterialButton btnLetsChat;

  @NonNull
  public final MaterialCardView cardGooglePayment;

  @NonNull
  public final MaterialCardView cardInvoiceStatus;

  @NonNull
  public final MaterialCardView cardRecommendedPayment;

  @NonNull
  public final TextView labelInvoiceStatus;

  @NonNull
  public final TextView labelPlanName;

  @NonNull
  public final TextView labelPlanPrice;

  @NonNull
  public final TextView labelSubHeader;

  @NonNull
  public final LinearLayout llCardPaymentOption;

  @NonNull
  public final LinearLayout llGooglePaymentOption;

  /**
   * Receives views already located by the subclass, in this fixed argument order, and stores each
   * in its final field. The local field count goes to ViewDataBinding unchanged.
   */
  protected DialogSheetPaymentOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLetsChat, MaterialCardView cardGooglePayment,
      MaterialCardView cardInvoiceStatus, MaterialCardView cardRecommendedPayment,
      TextView labelInvoiceStatus, TextView labelPlanName, TextView labelPlanPrice,
      TextView labelSubHeader, LinearLayout llCardPaymentOption, LinearLayout llGooglePaymentOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetsChat = btnLetsChat;
    this.cardGooglePayment = cardGooglePayment;
    this.cardInvoiceStatus = cardInvoiceStatus;
    this.cardRecommendedPayment = cardRecommendedPayment;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelPlanName = labelPlanName;
    this.labelPlanPrice = labelPlanPrice;
    this.labelSubHeader = labelSubHeader;
    this.llCardPaymentOption = llCardPaymentOption;
    this.llGooglePaymentOption = llGooglePaymentOption;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new tree is not added
   * to it.
   */
  @NonNull
  public static DialogSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_sheet_payment_options and returns its binding; the component is handed to
    // ViewDataBinding as given.
    return ViewDataBinding.<DialogSheetPaymentOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_payment_options, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no container layout parameters until it is
   * added to a parent.
   */
  @NonNull
  public static DialogSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetPaymentOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_payment_options, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_sheet_payment_options layout, because the
   * binding is resolved by that layout id.
   */
  @NonNull
  public static DialogSheetPaymentOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPaymentOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because this layout id resolves to this binding type.
    return (DialogSheetPaymentOptionsBinding)bind(component, view, R.layout.dialog_sheet_payment_options);
  }
}
