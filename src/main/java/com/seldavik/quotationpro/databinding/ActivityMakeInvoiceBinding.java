/*
 * Holds typed references to the views of the R.layout.activity_make_invoice layout, plus the
 * static entry points that produce such an object. Each inflate and bind overload ends in
 * ViewDataBinding with that layout id. The non-deprecated overloads supply DataBindingUtil's
 * default component, and the deprecated ones take the component from the caller. A concrete
 * subclass fills every field through the protected constructor and implements setViewModel.
 * getViewModel only reads back the mViewModel field that the subclass writes.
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
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel;

/**
 * Abstract so that callers work with one type while a subclass supplies setViewModel and the
 * binding execution. The fields are final and set once in the constructor, so they cannot be
 * repointed after creation.
 */
public abstract class ActivityMakeInvoiceBinding extends ViewDataBinding {
  /**
   * Holder view inside the layout. Whatever is placed in it at runtime is added by code outside
   * this class.
   */
  @NonNull
  public final RelativeLayout adContainerView;

  /**
   * Binding object of an included layout rather than a plain view, so its own fields reach the
   * customer card's inner views.
   */
  @NonNull
  public final ItemCustomerInfoBinding cardInvoiceCustomerDetail;

  /**
   * Also a nested binding. Its inner views are reached through this object, not through separate
   * fields here.
   */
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
   * Typed as Button even though the neighbouring ll-prefixed fields are LinearLayout. Code that
   * reaches it must use the Button type.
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

  /**
   * A CoordinatorLayout inside the layout. It is a separate view from the binding root that
   * getRoot() returns, which is the view passed as _root.
   */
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
  protected MakeInvoiceViewModel mViewModel;

  /**
   * Receives every view already resolved by the subclass and copies each one into its matching
   * field. _localFieldCount goes to the parent to size the set of observed child objects; the
   * subclass passes 2.
   */
  protected ActivityMakeInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, ItemCustomerInfoBinding cardInvoiceCustomerDetail,
      LayoutInvoiceDiscountBinding cardInvoiceDiscount,
      LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges,
      LayoutInvoicePaidInfoBinding cardPaidInfo,
      ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo,
      CheckBox cbRoundOffAmount, ImageView imgAddProduct, ImageView imgAddTerms,
      ImageView ivInvoiceAddCustomer, ImageView ivQuotationSelectCurrency, TextView labelAmountDue,
      TextView labelAmountDueTitle, TextView labelBalanceDue, TextView labelOtherInfo,
      TextView labelTaxOnTotalHeader, TextView laneTaxOnTotalValue, LinearLayout llAddPaidInfo,
      LinearLayout llBalanceDue, LinearLayout llInvoiceAddCustomer,
      LinearLayout llInvoiceAddDiscount, LinearLayout llInvoiceAddProduct,
      LinearLayout llInvoiceAddTerms, LinearLayout llInvoiceDate, Button llInvoiceGenerateInvoice,
      LinearLayout llInvoiceOtherCharges, LinearLayout llInvoiceRoundOffAmount,
      LinearLayout llSelectCurrencyAndLanguage, LinearLayout llTotalTax,
      ProgressBar pbGenerateInvoiceButton, CoordinatorLayout rootView,
      RecyclerView rvInvoiceProduct, RecyclerView rvInvoiceTerms, TextView tvInvoiceDate,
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
   * Implementations decide what storing the model triggers. Passing null is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable MakeInvoiceViewModel viewModel);

  @Nullable
  public MakeInvoiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, then delegates to the four-argument overload. With attachToRoot
   * true, the inflated views are added to root.
   */
  @NonNull
  public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight to inflateInternal along with the fixed layout id. This form
   * is kept but marked deprecated.
   */
  @NonNull
  @Deprecated
  public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeInvoiceBinding>inflateInternal(inflater, R.layout.activity_make_invoice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. The caller must add getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so layout parameters from a parent are not applied during
   * inflation.
   */
  @NonNull
  @Deprecated
  public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeInvoiceBinding>inflateInternal(inflater, R.layout.activity_make_invoice, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one. The view must come from this
   * same layout, because the layout id is fixed in the two-argument overload.
   */
  public static ActivityMakeInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the parent's bind returning the binding registered for
   * R.layout.activity_make_invoice. If the view belongs to another layout, the result is not this
   * type.
   */
  @Deprecated
  public static ActivityMakeInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMakeInvoiceBinding)bind(component, view, R.layout.activity_make_invoice);
  }
}
