/*
 * Holds typed references to the views of the make-budget activity layout, plus a nullable view
 * model slot. Callers get an instance from one of the static inflate factories, which build a new
 * view tree from R.layout.activity_make_budget, or from bind, which wraps a view that already
 * exists. Each factory passes its work to ViewDataBinding with that same layout id. A concrete
 * subclass receives the views that were found, stores the model in setViewModel and drives the
 * rebinding. Every view field is final and is assigned once in the constructor, so a binding keeps
 * the same views for its whole life.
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
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetViewModel;

/**
 * Abstract so that the layout-specific subclass can own the dirty-flag and rebind logic. This
 * class only exposes the views and the factories, so code that uses the screen can depend on it
 * alone.
 */
public abstract class ActivityMakeBudgetBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainerView;

    /**
     * The card fields are nested binding objects for included layouts, not plain views. Reach
     * their inner views through the nested binding's own fields.
     */
    @NonNull
    public final LayoutQuotationAdditionFieldsBinding cardAdditionFields;

    @NonNull
    public final LayoutQuotationLumpsumAmountBinding cardLumpsumAmount;

    @NonNull
    public final ItemCustomerInfoBinding cardQuotationCustomerDetail;

    @NonNull
    public final LayoutQuotationDiscountBinding cardQuotationDiscount;

    @NonNull
    public final LayoutQuotationOtherChargesBinding cardQuotationOtherCharges;

    @NonNull
    public final LayoutQuotationSubjectBinding cardQuotationSubject;

    @NonNull
    public final ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo;

    @NonNull
    public final CheckBox cbRoundOffAmount;

    @NonNull
    public final ImageView imgAddCompanyScope;

    @NonNull
    public final ImageView imgAddCustomerScope;

    @NonNull
    public final ImageView imgAddLumpsumAmount;

    @NonNull
    public final ImageView imgAddOtherCharges;

    @NonNull
    public final ImageView imgAddProduct;

    @NonNull
    public final ImageView imgAddTerms;

    @NonNull
    public final ImageView ivQuotationAddCustomer;

    @NonNull
    public final ImageView ivQuotationSelectCurrency;

    /**
     * The header and value TextViews inside the total-tax row held by llTotalTax.
     */
    @NonNull
    public final TextView labelTaxOnTotalHeader;

    @NonNull
    public final TextView laneTaxOnTotalValue;

    @NonNull
    public final LinearLayout llAddAdditionFields;

    @NonNull
    public final LinearLayout llAddLumpsumAmount;

    @NonNull
    public final LinearLayout llAddSubject;

    @NonNull
    public final LinearLayout llCompanyScope;

    @NonNull
    public final LinearLayout llCustomerScope;

    @NonNull
    public final LinearLayout llQuotationAddCustomer;

    @NonNull
    public final LinearLayout llQuotationAddDiscount;

    @NonNull
    public final LinearLayout llQuotationAddProduct;

    @NonNull
    public final LinearLayout llQuotationAddTerms;

    @NonNull
    public final LinearLayout llQuotationDate;

    /**
     * Typed as a Button, not a LinearLayout, so it can be used directly as the clickable control.
     * pbGenerateQuotationButton is the ProgressBar that sits beside it.
     */
    @NonNull
    public final Button llQuotationGenerateQuotation;

    @NonNull
    public final LinearLayout llQuotationOtherCharges;

    @NonNull
    public final LinearLayout llQuotationRoundOffAmount;

    @NonNull
    public final LinearLayout llSelectCurrencyAndLanguage;

    @NonNull
    public final LinearLayout llTotalTax;

    @NonNull
    public final ProgressBar pbGenerateQuotationButton;

    /**
     * The CoordinatorLayout field is named rootView, but the tree handed to the constructor is a
     * separate _root argument. The two need not be the same view.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView rvCompanyScope;

    @NonNull
    public final RecyclerView rvCustomerScope;

    @NonNull
    public final RecyclerView rvQuotationProduct;

    @NonNull
    public final RecyclerView rvQuotationTerms;

    @NonNull
    public final TextView tvQuotationAmountDue;

    @NonNull
    public final TextView tvQuotationDate;

    @NonNull
    public final TextView tvQuotationNo;

    /**
     * Written only by the subclass's setViewModel and read by getViewModel. It stays null until a
     * model is set.
     */
    @Bindable
    protected MakeBudgetViewModel mViewModel;

    /**
     * Subclasses call this once with every view already located. Each argument is stored in the
     * field with the same name, so the argument order must match the parameter list exactly. Two
     * arguments of the same type in swapped places would compile but wire the wrong views.
     * _localFieldCount is passed to ViewDataBinding to size its table of observed local fields.
     */
    protected ActivityMakeBudgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout adContainerView, LayoutQuotationAdditionFieldsBinding cardAdditionFields
        , LayoutQuotationLumpsumAmountBinding cardLumpsumAmount
        , ItemCustomerInfoBinding cardQuotationCustomerDetail
        , LayoutQuotationDiscountBinding cardQuotationDiscount
        , LayoutQuotationOtherChargesBinding cardQuotationOtherCharges
        , LayoutQuotationSubjectBinding cardQuotationSubject
        , ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo
        , CheckBox cbRoundOffAmount, ImageView imgAddCompanyScope, ImageView imgAddCustomerScope
        , ImageView imgAddLumpsumAmount, ImageView imgAddOtherCharges, ImageView imgAddProduct
        , ImageView imgAddTerms, ImageView ivQuotationAddCustomer, ImageView ivQuotationSelectCurrency
        , TextView labelTaxOnTotalHeader, TextView laneTaxOnTotalValue
        , LinearLayout llAddAdditionFields, LinearLayout llAddLumpsumAmount, LinearLayout llAddSubject
        , LinearLayout llCompanyScope, LinearLayout llCustomerScope
        , LinearLayout llQuotationAddCustomer, LinearLayout llQuotationAddDiscount
        , LinearLayout llQuotationAddProduct, LinearLayout llQuotationAddTerms
        , LinearLayout llQuotationDate, Button llQuotationGenerateQuotation
        , LinearLayout llQuotationOtherCharges, LinearLayout llQuotationRoundOffAmount
        , LinearLayout llSelectCurrencyAndLanguage, LinearLayout llTotalTax
        , ProgressBar pbGenerateQuotationButton, CoordinatorLayout rootView
        , RecyclerView rvCompanyScope, RecyclerView rvCustomerScope
        , RecyclerView rvQuotationProduct, RecyclerView rvQuotationTerms
        , TextView tvQuotationAmountDue, TextView tvQuotationDate
        , TextView tvQuotationNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.cardAdditionFields = cardAdditionFields;
        this.cardLumpsumAmount = cardLumpsumAmount;
        this.cardQuotationCustomerDetail = cardQuotationCustomerDetail;
        this.cardQuotationDiscount = cardQuotationDiscount;
        this.cardQuotationOtherCharges = cardQuotationOtherCharges;
        this.cardQuotationSubject = cardQuotationSubject;
        this.cardSelectedCurrencyLanguageInfo = cardSelectedCurrencyLanguageInfo;
        this.cbRoundOffAmount = cbRoundOffAmount;
        this.imgAddCompanyScope = imgAddCompanyScope;
        this.imgAddCustomerScope = imgAddCustomerScope;
        this.imgAddLumpsumAmount = imgAddLumpsumAmount;
        this.imgAddOtherCharges = imgAddOtherCharges;
        this.imgAddProduct = imgAddProduct;
        this.imgAddTerms = imgAddTerms;
        this.ivQuotationAddCustomer = ivQuotationAddCustomer;
        this.ivQuotationSelectCurrency = ivQuotationSelectCurrency;
        this.labelTaxOnTotalHeader = labelTaxOnTotalHeader;
        this.laneTaxOnTotalValue = laneTaxOnTotalValue;
        this.llAddAdditionFields = llAddAdditionFields;
        this.llAddLumpsumAmount = llAddLumpsumAmount;
        this.llAddSubject = llAddSubject;
        this.llCompanyScope = llCompanyScope;
        this.llCustomerScope = llCustomerScope;
        this.llQuotationAddCustomer = llQuotationAddCustomer;
        this.llQuotationAddDiscount = llQuotationAddDiscount;
        this.llQuotationAddProduct = llQuotationAddProduct;
        this.llQuotationAddTerms = llQuotationAddTerms;
        this.llQuotationDate = llQuotationDate;
        this.llQuotationGenerateQuotation = llQuotationGenerateQuotation;
        this.llQuotationOtherCharges = llQuotationOtherCharges;
        this.llQuotationRoundOffAmount = llQuotationRoundOffAmount;
        this.llSelectCurrencyAndLanguage = llSelectCurrencyAndLanguage;
        this.llTotalTax = llTotalTax;
        this.pbGenerateQuotationButton = pbGenerateQuotationButton;
        this.rootView = rootView;
        this.rvCompanyScope = rvCompanyScope;
        this.rvCustomerScope = rvCustomerScope;
        this.rvQuotationProduct = rvQuotationProduct;
        this.rvQuotationTerms = rvQuotationTerms;
        this.tvQuotationAmountDue = tvQuotationAmountDue;
        this.tvQuotationDate = tvQuotationDate;
        this.tvQuotationNo = tvQuotationNo;
    }

    /**
     * Implementations decide whether setting the model also triggers a rebind of the views.
     */
    public abstract void setViewModel(@Nullable MakeBudgetViewModel viewModel);

    @Nullable
    public MakeBudgetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMakeBudgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMakeBudgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMakeBudgetBinding>inflateInternal(inflater, R.layout.activity_make_budget, null, false, component);
    }

    @NonNull
    public static ActivityMakeBudgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMakeBudgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMakeBudgetBinding>inflateInternal(inflater, R.layout.activity_make_budget, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMakeBudgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMakeBudgetBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast because the base bind returns the general ViewDataBinding type.
        return (ActivityMakeBudgetBinding)bind(component, view, R.layout.activity_make_budget);
    }
}
