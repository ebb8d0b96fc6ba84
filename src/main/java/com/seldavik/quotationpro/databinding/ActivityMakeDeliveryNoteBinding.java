/*
 * Holds typed references to the views of the activity_make_delivery_note layout and to a
 * MakeDeliveryNoteViewModel variable, and offers the static entry points that build such an
 * object. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and those calls return a concrete subclass that
 * finds the views. The constructor only copies the views it is handed into final fields, so
 * activity code reads widgets straight from these fields instead of searching the view tree. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel;

/**
 * Abstract so that view lookup and binding work live in a subclass; this type fixes only the
 * public fields and factory methods that callers rely on.
 */
public abstract class ActivityMakeDeliveryNoteBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout adContainerView;

  /**
   * The card fields hold bindings of nested layouts rather than plain views, so a view inside one
   * is reached through that binding's own fields, for example cardPaidInfo followed by one of its
   * fields.
   */
  @NonNull
  public final ItemCustomerInfoBinding cardInvoiceCustomerDetail;

  @NonNull
  public final LayoutInvoiceDiscountBinding cardInvoiceDiscount;

  @NonNull
  public final LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges;

  @NonNull
  public final LayoutInvoicePaidInfoBinding cardPaidInfo;

  @NonNull
  public final ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo;

  @NonNull
  public final CheckBox cbRoundOffAmount;

  @NonNull
  public final ImageView imgAddProduct;

  @NonNull
  public final ImageView imgAddTerms;

  @NonNull
  public final ImageView ivInvoiceAddCustomer;

  @NonNull
  public final ImageView ivQuotationSelectCurrency;

  @NonNull
  public final TextView labelAmountDue;

  @NonNull
  public final TextView labelAmountDueTitle;

  @NonNull
  public final TextView labelBalanceDue;

  @NonNull
  public final TextView labelOtherInfo;

  @NonNull
  public final TextView labelTaxOnTotalHeader;

  @NonNull
  public final TextView laneTaxOnTotalValue;

  @NonNull
  public final LinearLayout llAddPaidInfo;

  @NonNull
  public final LinearLayout llAmountDue;

  @NonNull
  public final LinearLayout llBalanceDue;

  @NonNull
  public final LinearLayout llInvoiceAddCustomer;

  @NonNull
  public final LinearLayout llInvoiceAddDiscount;

  @NonNull
  public final LinearLayout llInvoiceAddProduct;

  @NonNull
  public final LinearLayout llInvoiceAddTerms;

  @NonNull
  public final LinearLayout llInvoiceDate;

  /**
   * Typed as Button, unlike the LinearLayout rows around it, so Button APIs apply to it directly
   * without a cast.
   */
  @NonNull
  public final Button llInvoiceGenerateInvoice;

  @NonNull
  public final LinearLayout llInvoiceOtherCharges;

  @NonNull
  public final LinearLayout llInvoiceRoundOffAmount;

  @NonNull
  public final LinearLayout llSelectCurrencyAndLanguage;

  @NonNull
  public final LinearLayout llTotalTax;

  @NonNull
  public final ProgressBar pbGenerateInvoiceButton;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvInvoiceProduct;

  @NonNull
  public final RecyclerView rvInvoiceTerms;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceDueDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvInvoicePONumber;

  @Bindable
  protected MakeDeliveryNoteViewModel mViewModel;

  /**
   * Receives every view already resolved by the subclass; the first three arguments go to
   * ViewDataBinding, where _localFieldCount sizes the table of observed fields (the subclass
   * passes 2). Arguments are positional, so reordering parameters without matching the caller
   * still compiles when types agree and assigns the wrong view, for example two TextViews swapped.
   */
  protected ActivityMakeDeliveryNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, ItemCustomerInfoBinding cardInvoiceCustomerDetail,
      LayoutInvoiceDiscountBinding cardInvoiceDiscount, LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges,
      LayoutInvoicePaidInfoBinding cardPaidInfo, ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo,
      CheckBox cbRoundOffAmount, ImageView imgAddProduct, ImageView imgAddTerms, ImageView ivInvoiceAddCustomer,
      ImageView ivQuotationSelectCurrency, TextView labelAmountDue, TextView labelAmountDueTitle,
      TextView labelBalanceDue, TextView labelOtherInfo, TextView labelTaxOnTotalHeader, TextView laneTaxOnTotalValue,
      LinearLayout llAddPaidInfo, LinearLayout llAmountDue, LinearLayout llBalanceDue,
      LinearLayout llInvoiceAddCustomer, LinearLayout llInvoiceAddDiscount, LinearLayout llInvoiceAddProduct,
      LinearLayout llInvoiceAddTerms, LinearLayout llInvoiceDate, Button llInvoiceGenerateInvoice,
      LinearLayout llInvoiceOtherCharges, LinearLayout llInvoiceRoundOffAmount,
      LinearLayout llSelectCurrencyAndLanguage, LinearLayout llTotalTax, ProgressBar pbGenerateInvoiceButton,
      CoordinatorLayout rootView, RecyclerView rvInvoiceProduct, RecyclerView rvInvoiceTerms, TextView tvInvoiceDate,
      TextView tvInvoiceDueDate, TextView tvInvoiceNo, TextView tvInvoicePONumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardInvoiceCustomerDetail = cardInvoiceCustomerDetail;
    this.cardInvoiceDiscount = cardInvoiceDiscount;
    this.cardInvoiceOtherCharges = cardInvoiceOtherCharges;
    this.cardPaidInfo = cardPaidInfo;
    this.cardSelectedCurrencyLanguageInfo = cardSelectedCurrencyLanguageInfo;
    this.cbRoundOffAmount = cbRoundOffAmount;
    this.imgAddProduct = imgAddProduct;
    this.imgAddTerms = imgAddTerms;
    this.ivInvoiceAddCustomer = ivInvoiceAddCustomer;
    this.ivQuotationSelectCurrency = ivQuotationSelectCurrency;
    this.labelAmountDue = labelAmountDue;
    this.labelAmountDueTitle = labelAmountDueTitle;
    this.labelBalanceDue = labelBalanceDue;
    this.labelOtherInfo = labelOtherInfo;
    this.labelTaxOnTotalHeader = labelTaxOnTotalHeader;
    this.laneTaxOnTotalValue = laneTaxOnTotalValue;
    this.llAddPaidInfo = llAddPaidInfo;
    this.llAmountDue = llAmountDue;
    this.llBalanceDue = llBalanceDue;
    this.llInvoiceAddCustomer = llInvoiceAddCustomer;
    this.llInvoiceAddDiscount = llInvoiceAddDiscount;
    this.llInvoiceAddProduct = llInvoiceAddProduct;
    this.llInvoiceAddTerms = llInvoiceAddTerms;
    this.llInvoiceDate = llInvoiceDate;
    this.llInvoiceGenerateInvoice = llInvoiceGenerateInvoice;
    this.llInvoiceOtherCharges = llInvoiceOtherCharges;
    this.llInvoiceRoundOffAmount = llInvoiceRoundOffAmount;
    this.llSelectCurrencyAndLanguage = llSelectCurrencyAndLanguage;
    this.llTotalTax = llTotalTax;
    this.pbGenerateInvoiceButton = pbGenerateInvoiceButton;
    this.rootView = rootView;
    this.rvInvoiceProduct = rvInvoiceProduct;
    this.rvInvoiceTerms = rvInvoiceTerms;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceDueDate = tvInvoiceDueDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvInvoicePONumber = tvInvoicePONumber;
  }

  /**
   * Abstract so the subclass decides whether storing a view model marks anything for rebinding.
   */
  public abstract void setViewModel(@Nullable MakeDeliveryNoteViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call.
   */
  @Nullable
  public MakeDeliveryNoteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root is only used for
   * layout params.
   */
  @NonNull
  public static ActivityMakeDeliveryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeDeliveryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_make_delivery_note and returns the binding made
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityMakeDeliveryNoteBinding>inflateInternal(inflater, R.layout.activity_make_delivery_note, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view itself, for example through setContentView.
   */
  @NonNull
  public static ActivityMakeDeliveryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeDeliveryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeDeliveryNoteBinding>inflateInternal(inflater, R.layout.activity_make_delivery_note, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; no inflation happens here.
   */
  public static ActivityMakeDeliveryNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakeDeliveryNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_make_delivery_note; passing that layout id lets
    // DataBindingUtil choose the matching binding class.
    return (ActivityMakeDeliveryNoteBinding)bind(component, view, R.layout.activity_make_delivery_note);
  }
}
