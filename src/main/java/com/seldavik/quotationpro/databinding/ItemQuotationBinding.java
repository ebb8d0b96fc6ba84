/*
 * Gives typed access to the item_quotation layout: one MaterialCardView, eleven TextViews and
 * three LinearLayouts, all set once by the constructor and never reassigned. Callers get an
 * instance through inflate, which builds a new view tree, or through bind, which wraps an existing
 * one. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those call inflateInternal or the base bind with this layout id and cast
 * the result to this type.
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

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class ItemQuotationBinding extends ViewDataBinding {
  /**
   * This field is typed as MaterialCardView, so card-specific setters can be called on it without
   * a cast.
   */
  @NonNull
  public final MaterialCardView cardQuotationStatus;

  @NonNull
  public final TextView labelCustomerCompanyName;

  @NonNull
  public final TextView labelCustomerName;

  @NonNull
  public final TextView labelCustomerPhone;

  @NonNull
  public final TextView labelFollowupDateValue;

  @NonNull
  public final TextView labelInvoiceStatus;

  @NonNull
  public final TextView labelQuotationAmount;

  @NonNull
  public final TextView labelQuotationDate;

  @NonNull
  public final TextView labelQuotationNo;

  @NonNull
  public final TextView labelReferenceNameValue;

  @NonNull
  public final TextView labelSalespersonName;

  @NonNull
  public final TextView labelSalespersonReferenceNameValue;

  /**
   * These three LinearLayout fields are the only container views exposed; every other field except
   * the card is a single TextView.
   */
  @NonNull
  public final LinearLayout llFollowupDate;

  @NonNull
  public final LinearLayout llReferenceName;

  @NonNull
  public final LinearLayout llSalespersonReferenceName;

  /**
   * Parameters follow the fields' alphabetical order. For example, the fifth view argument is
   * labelFollowupDateValue. Since eleven of them share the TextView type, swapped arguments would
   * still compile but would wire the wrong label.
   */
  protected ItemQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardQuotationStatus, TextView labelCustomerCompanyName,
      TextView labelCustomerName, TextView labelCustomerPhone, TextView labelFollowupDateValue,
      TextView labelInvoiceStatus, TextView labelQuotationAmount, TextView labelQuotationDate,
      TextView labelQuotationNo, TextView labelReferenceNameValue, TextView labelSalespersonName,
      TextView labelSalespersonReferenceNameValue, LinearLayout llFollowupDate,
      LinearLayout llReferenceName, LinearLayout llSalespersonReferenceName) {
    // _localFieldCount is the number of observable fields the base class tracks, and
    // ItemQuotationBindingImpl passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardQuotationStatus = cardQuotationStatus;
    this.labelCustomerCompanyName = labelCustomerCompanyName;
    this.labelCustomerName = labelCustomerName;
    this.labelCustomerPhone = labelCustomerPhone;
    this.labelFollowupDateValue = labelFollowupDateValue;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelQuotationAmount = labelQuotationAmount;
    this.labelQuotationDate = labelQuotationDate;
    this.labelQuotationNo = labelQuotationNo;
    this.labelReferenceNameValue = labelReferenceNameValue;
    this.labelSalespersonName = labelSalespersonName;
    this.labelSalespersonReferenceNameValue = labelSalespersonReferenceNameValue;
    this.llFollowupDate = llFollowupDate;
    this.llReferenceName = llReferenceName;
    this.llSalespersonReferenceName = llSalespersonReferenceName;
  }

  @NonNull
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated overload with the default component, so only one call site
    // uses inflateInternal for attached or parented inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuotationBinding>inflateInternal(inflater, R.layout.item_quotation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemQuotationBinding>inflateInternal(inflater, R.layout.item_quotation, null, false, component);
  }

  public static ItemQuotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuotationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, and the cast depends on the view having been
    // inflated from item_quotation.
    return (ItemQuotationBinding)bind(component, view, R.layout.item_quotation);
  }
}
