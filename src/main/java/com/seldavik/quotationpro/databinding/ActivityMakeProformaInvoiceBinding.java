/*
 * Exposes each view of the activity_make_proforma_invoice layout as a typed public field and
 * offers static entry points that either inflate that layout or wrap a view that is already
 * inflated. Every inflate and bind overload ends in a ViewDataBinding library call keyed on
 * R.layout.activity_make_proforma_invoice. The overloads that take no component first fetch
 * DataBindingUtil.getDefaultComponent() and pass it on. A concrete subclass fills all fields once
 * through the protected constructor, and because they are final they never change afterwards. The
 * view model slot is the only mutable state here; it is set through the abstract setViewModel and
 * read back with getViewModel.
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
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel;

/**
 * Callers depend only on these fields and the view model accessor, while a subclass supplies the
 * binding behaviour. Instances come from the inflate and bind factories in this class, since the
 * constructor is protected.
 */
public abstract class ActivityMakeProformaInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  /**
   * Not a view but the binding object of an included layout, so its own views are reached through
   * this object; the same holds for every card field typed as a binding.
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
   * Typed Button, unlike the LinearLayout fields around it, so Button and TextView members apply
   * to it but container methods do not.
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
   * A CoordinatorLayout inside the layout, distinct from the view returned by getRoot(); the
   * subclass takes the root from a different slot.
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
  protected MakeProformaInvoiceViewModel mViewModel;

  /**
   * Passes the binding component, the root view and the count of locally observed fields to the
   * ViewDataBinding base, then takes one argument per field in declaration order. A subclass must
   * keep exactly this order, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  protected ActivityMakeProformaInvoiceBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, RelativeLayout adContainerView,
                                               ItemCustomerInfoBinding cardInvoiceCustomerDetail,
                                               LayoutInvoiceDiscountBinding cardInvoiceDiscount,
                                               LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges,
                                               LayoutInvoicePaidInfoBinding cardPaidInfo,
                                               ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo,
                                               CheckBox cbRoundOffAmount, ImageView imgAddProduct,
                                               ImageView imgAddTerms, ImageView ivInvoiceAddCustomer,
                                               ImageView ivQuotationSelectCurrency,
                                               TextView labelAmountDue, TextView labelAmountDueTitle,
                                               TextView labelBalanceDue, TextView labelOtherInfo,
                                               TextView labelTaxOnTotalHeader,
                                               TextView laneTaxOnTotalValue, LinearLayout llAddPaidInfo,
                                               LinearLayout llBalanceDue,
                                               LinearLayout llInvoiceAddCustomer,
                                               LinearLayout llInvoiceAddDiscount,
                                               LinearLayout llInvoiceAddProduct,
                                               LinearLayout llInvoiceAddTerms, LinearLayout llInvoiceDate,
                                               Button llInvoiceGenerateInvoice,
                                               LinearLayout llInvoiceOtherCharges,
                                               LinearLayout llInvoiceRoundOffAmount,
                                               LinearLayout llSelectCurrencyAndLanguage,
                                               LinearLayout llTotalTax,
                                               ProgressBar pbGenerateInvoiceButton,
                                               CoordinatorLayout rootView, RecyclerView rvInvoiceProduct,
                                               RecyclerView rvInvoiceTerms, TextView tvInvoiceDate,
                                               TextView tvInvoiceDueDate, TextView tvInvoiceNo,
                                               TextView tvInvoicePONumber) {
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
   * Left abstract so the subclass decides what assigning a model triggers; null is accepted.
   */
  public abstract void setViewModel(@Nullable MakeProformaInvoiceViewModel viewModel);

  /**
   * Returns the stored reference as is, or null until a model has been set.
   */
  @Nullable
  public MakeProformaInvoiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with root as the parent, attaching only when attachToRoot is true, and delegates to
   * the four-argument overload with the default component.
   */
  @NonNull
  public static ActivityMakeProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static ActivityMakeProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.activity_make_proforma_invoice and returns the binding tied to
    // it; root still supplies layout parameters for the inflated view even when attachToRoot is
    // false.
    return ViewDataBinding.<ActivityMakeProformaInvoiceBinding>inflateInternal(inflater, R.layout.activity_make_proforma_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static ActivityMakeProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false creates the view detached, so its root layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityMakeProformaInvoiceBinding>inflateInternal(inflater, R.layout.activity_make_proforma_invoice, null, false, component);
  }

  @NonNull
  public static ActivityMakeProformaInvoiceBinding bind(@NonNull View view) {
    // Wraps an existing view tree that is expected to come from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  @NonNull
  public static ActivityMakeProformaInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result, which the library builds for the layout id given here, to this
    // type.
    return (ActivityMakeProformaInvoiceBinding)bind(component, view, R.layout.activity_make_proforma_invoice);
  }
}
