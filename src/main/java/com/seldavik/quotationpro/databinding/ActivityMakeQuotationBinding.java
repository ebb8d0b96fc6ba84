/*
 * Gives the make-quotation screen typed, final references to the views it needs from
 * R.layout.activity_make_quotation, plus nested bindings for its card sub-layouts. The static
 * inflate and bind overloads build an instance either by inflating that layout or by wrapping a
 * view already inflated from it. ViewDataBinding returns the concrete subclass, which fills every
 * field through the protected constructor. The view model is kept in mViewModel; a subclass
 * defines what setViewModel does with it, while getViewModel only reads it back.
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
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel;

public abstract class ActivityMakeQuotationBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainerView;

    /**
     * Each card field is a binding of its own for a sub-layout, so its inner views are reached as
     * cardField.viewName rather than through this class.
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
    public final LayoutQuotationReferenceBinding cardQuotationReference;

    @NonNull
    public final LayoutQuotationSubjectBinding cardQuotationSubject;

    @NonNull
    public final ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo;

    /**
     * Checkbox state is not bound to the view model by this binding, so screen code must read
     * isChecked() and set listeners itself.
     */
    @NonNull
    public final CheckBox cbDisplayProductPrice;

    @NonNull
    public final CheckBox cbRoundOffAmount;

    @NonNull
    public final CheckBox cbShouldDisplayAdditionalProductFields;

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

    @NonNull
    public final TextView labelTaxOnTotalHeader;

    @NonNull
    public final TextView laneTaxOnTotalValue;

    @NonNull
    public final LinearLayout llAddAdditionFields;

    @NonNull
    public final LinearLayout llAddLumpsumAmount;

    @NonNull
    public final LinearLayout llAddReference;

    @NonNull
    public final LinearLayout llAddSubject;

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
     * Typed as Button even though its prefix matches the LinearLayout rows, so only Button and
     * View methods apply to it.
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
    public final LinearLayout llShouldDisplayAdditionalProductFields;

    @NonNull
    public final LinearLayout llShouldDisplayProductPrice;

    @NonNull
    public final LinearLayout llTotalTax;

    /**
     * Nothing in the binding toggles this progress bar's visibility; the screen code must do it.
     */
    @NonNull
    public final ProgressBar pbGenerateQuotationButton;

    /**
     * Despite its name, rootView is a CoordinatorLayout inside the layout and not the view
     * returned by getRoot(); the layout's top view is the RelativeLayout the subclass keeps from
     * slot 0.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * This binding sets no adapter on either RecyclerView, so the caller attaches one before any
     * rows appear.
     */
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

    @Bindable
    protected MakeQuotationViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable sources the subclass watches; the
     * view and nested-binding arguments are stored as given, in declaration order.
     */
    protected ActivityMakeQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout adContainerView, LayoutQuotationAdditionFieldsBinding cardAdditionFields,
        LayoutQuotationLumpsumAmountBinding cardLumpsumAmount,
        ItemCustomerInfoBinding cardQuotationCustomerDetail,
        LayoutQuotationDiscountBinding cardQuotationDiscount,
        LayoutQuotationOtherChargesBinding cardQuotationOtherCharges,
        LayoutQuotationReferenceBinding cardQuotationReference,
        LayoutQuotationSubjectBinding cardQuotationSubject,
        ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo,
        CheckBox cbDisplayProductPrice, CheckBox cbRoundOffAmount,
        CheckBox cbShouldDisplayAdditionalProductFields, ImageView imgAddLumpsumAmount,
        ImageView imgAddOtherCharges, ImageView imgAddProduct, ImageView imgAddTerms,
        ImageView ivQuotationAddCustomer, ImageView ivQuotationSelectCurrency,
        TextView labelTaxOnTotalHeader, TextView laneTaxOnTotalValue,
        LinearLayout llAddAdditionFields, LinearLayout llAddLumpsumAmount,
        LinearLayout llAddReference, LinearLayout llAddSubject, LinearLayout llQuotationAddCustomer,
        LinearLayout llQuotationAddDiscount, LinearLayout llQuotationAddProduct,
        LinearLayout llQuotationAddTerms, LinearLayout llQuotationDate,
        Button llQuotationGenerateQuotation, LinearLayout llQuotationOtherCharges,
        LinearLayout llQuotationRoundOffAmount, LinearLayout llSelectCurrencyAndLanguage,
        LinearLayout llShouldDisplayAdditionalProductFields,
        LinearLayout llShouldDisplayProductPrice, LinearLayout llTotalTax,
        ProgressBar pbGenerateQuotationButton, CoordinatorLayout rootView,
        RecyclerView rvQuotationProduct, RecyclerView rvQuotationTerms,
        TextView tvQuotationAmountDue, TextView tvQuotationDate, TextView tvQuotationNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.cardAdditionFields = cardAdditionFields;
        this.cardLumpsumAmount = cardLumpsumAmount;
        this.cardQuotationCustomerDetail = cardQuotationCustomerDetail;
        this.cardQuotationDiscount = cardQuotationDiscount;
        this.cardQuotationOtherCharges = cardQuotationOtherCharges;
        this.cardQuotationReference = cardQuotationReference;
        this.cardQuotationSubject = cardQuotationSubject;
        this.cardSelectedCurrencyLanguageInfo = cardSelectedCurrencyLanguageInfo;
        this.cbDisplayProductPrice = cbDisplayProductPrice;
        this.cbRoundOffAmount = cbRoundOffAmount;
        this.cbShouldDisplayAdditionalProductFields = cbShouldDisplayAdditionalProductFields;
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
        this.llAddReference = llAddReference;
        this.llAddSubject = llAddSubject;
        this.llQuotationAddCustomer = llQuotationAddCustomer;
        this.llQuotationAddDiscount = llQuotationAddDiscount;
        this.llQuotationAddProduct = llQuotationAddProduct;
        this.llQuotationAddTerms = llQuotationAddTerms;
        this.llQuotationDate = llQuotationDate;
        this.llQuotationGenerateQuotation = llQuotationGenerateQuotation;
        this.llQuotationOtherCharges = llQuotationOtherCharges;
        this.llQuotationRoundOffAmount = llQuotationRoundOffAmount;
        this.llSelectCurrencyAndLanguage = llSelectCurrencyAndLanguage;
        this.llShouldDisplayAdditionalProductFields = llShouldDisplayAdditionalProductFields;
        this.llShouldDisplayProductPrice = llShouldDisplayProductPrice;
        this.llTotalTax = llTotalTax;
        this.pbGenerateQuotationButton = pbGenerateQuotationButton;
        this.rootView = rootView;
        this.rvQuotationProduct = rvQuotationProduct;
        this.rvQuotationTerms = rvQuotationTerms;
        this.tvQuotationAmountDue = tvQuotationAmountDue;
        this.tvQuotationDate = tvQuotationDate;
        this.tvQuotationNo = tvQuotationNo;
    }

    /**
     * Abstract so the concrete binding decides whether storing the view model also marks anything
     * dirty or requests a rebind.
     */
    public abstract void setViewModel(@Nullable MakeQuotationViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, which is null before the first call or after
     * passing null.
     */
    @Nullable
    public MakeQuotationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not resolved
     * against a parent; the default binding component is used.
     */
    @NonNull
    public static ActivityMakeQuotationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant taking an explicit component; inflateInternal returns the subclass
     * matched to this layout id, hence the cast.
     */
    @NonNull
    @Deprecated
    public static ActivityMakeQuotationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityMakeQuotationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_make_quotation, null, false, component);
    }

    /**
     * Passing a parent lets the root's layout params be resolved; with attachToRoot true the
     * inflated tree is also added to root.
     */
    @NonNull
    public static ActivityMakeQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated inflate overloads go through inflateInternal with the same layout id,
     * differing only in the parent and attach arguments.
     */
    @NonNull
    @Deprecated
    public static ActivityMakeQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityMakeQuotationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_make_quotation, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_make_quotation, such as one set through
     * setContentView, instead of inflating a new tree.
     */
    @NonNull
    public static ActivityMakeQuotationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout's id, which selects the matching subclass
     * for the view.
     */
    @NonNull
    @Deprecated
    public static ActivityMakeQuotationBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityMakeQuotationBinding) bind(component, view, R.layout.activity_make_quotation);
    }
}
