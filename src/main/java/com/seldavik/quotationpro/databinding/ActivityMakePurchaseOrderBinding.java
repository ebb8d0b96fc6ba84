/*
 * Declares the typed view holder for the make-purchase-order screen layout. It has one public
 * final field for each view or included sub-layout that has an id, plus a bindable
 * MakePurchaseOrderViewModel slot. The concrete subclass finds every view in the inflated tree and
 * passes them all to the protected constructor, so the fields are fixed once the object is built.
 * Callers get an instance from the inflate overloads, which inflate
 * R.layout.activity_make_purchase_order, or from bind on a view that is already inflated. The
 * shorter overloads supply DataBindingUtil's default component and delegate to the deprecated
 * forms that take one explicitly.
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
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel;

/**
 * Kept abstract so the concrete binding supplies setViewModel; because the fields are public and
 * final, screens read views straight off the binding and do not need findViewById.
 */
public abstract class ActivityMakePurchaseOrderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainerView;

    /**
     * Holds a child binding, not a raw view, so the included layout's own views are reached
     * through this object's fields.
     */
    @NonNull
    public final LayoutPurchaseOrderAdditionFieldsBinding cardAdditionFields;

    @NonNull
    public final ItemCustomerInfoBinding cardPurchaseOrderCustomerDetail;

    @NonNull
    public final LayoutPurchaseOrderDiscountBinding cardPurchaseOrderDiscount;

    @NonNull
    public final LayoutPurchaseOrderOtherChargesBinding cardPurchaseOrderOtherCharges;

    @NonNull
    public final LayoutPurchaseOrderSubjectBinding cardPurchaseOrderSubject;

    @NonNull
    public final ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo;

    @NonNull
    public final CheckBox cbRoundOffAmount;

    @NonNull
    public final ImageView imgAddProduct;

    @NonNull
    public final ImageView imgAddTerms;

    @NonNull
    public final ImageView ivPurchaseOrderAddCustomer;

    @NonNull
    public final ImageView ivQuotationSelectCurrency;

    @NonNull
    public final TextView labelTaxOnTotalHeader;

    @NonNull
    public final TextView laneTaxOnTotalValue;

    @NonNull
    public final LinearLayout llAddAdditionFields;

    @NonNull
    public final LinearLayout llAddSubject;

    @NonNull
    public final LinearLayout llPurchaseOrderAddCustomer;

    @NonNull
    public final LinearLayout llPurchaseOrderAddDiscount;

    @NonNull
    public final LinearLayout llPurchaseOrderAddProduct;

    @NonNull
    public final LinearLayout llPurchaseOrderAddTerms;

    @NonNull
    public final LinearLayout llPurchaseOrderDate;

    /**
     * Typed as a Button, unlike the LinearLayout fields whose names start the same way; assigning
     * it to a LinearLayout variable would not compile.
     */
    @NonNull
    public final Button llPurchaseOrderGeneratePurchaseOrder;

    @NonNull
    public final LinearLayout llPurchaseOrderOtherCharges;

    @NonNull
    public final LinearLayout llPurchaseOrderRoundOffAmount;

    @NonNull
    public final LinearLayout llSelectCurrencyAndLanguage;

    @NonNull
    public final LinearLayout llTotalTax;

    @NonNull
    public final ProgressBar pbGeneratePurchaseOrderButton;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView rvPurchaseOrderProduct;

    @NonNull
    public final RecyclerView rvPurchaseOrderTerms;

    @NonNull
    public final TextView tvPurchaseOrderAmountDue;

    @NonNull
    public final TextView tvPurchaseOrderDate;

    @NonNull
    public final TextView tvPurchaseOrderNo;

    @Bindable
    protected MakePurchaseOrderViewModel mViewModel;

    /**
     * Only assigns views the subclass has already located. The argument order must match this list
     * exactly, because many parameters share a type and a swapped pair would still compile.
     */
    protected ActivityMakePurchaseOrderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout adContainerView,
        LayoutPurchaseOrderAdditionFieldsBinding cardAdditionFields,
        ItemCustomerInfoBinding cardPurchaseOrderCustomerDetail,
        LayoutPurchaseOrderDiscountBinding cardPurchaseOrderDiscount,
        LayoutPurchaseOrderOtherChargesBinding cardPurchaseOrderOtherCharges,
        LayoutPurchaseOrderSubjectBinding cardPurchaseOrderSubject,
        ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo,
        CheckBox cbRoundOffAmount, ImageView imgAddProduct, ImageView imgAddTerms,
        ImageView ivPurchaseOrderAddCustomer, ImageView ivQuotationSelectCurrency,
        TextView labelTaxOnTotalHeader, TextView laneTaxOnTotalValue,
        LinearLayout llAddAdditionFields, LinearLayout llAddSubject,
        LinearLayout llPurchaseOrderAddCustomer, LinearLayout llPurchaseOrderAddDiscount,
        LinearLayout llPurchaseOrderAddProduct, LinearLayout llPurchaseOrderAddTerms,
        LinearLayout llPurchaseOrderDate, Button llPurchaseOrderGeneratePurchaseOrder,
        LinearLayout llPurchaseOrderOtherCharges, LinearLayout llPurchaseOrderRoundOffAmount,
        LinearLayout llSelectCurrencyAndLanguage, LinearLayout llTotalTax,
        ProgressBar pbGeneratePurchaseOrderButton, CoordinatorLayout rootView,
        RecyclerView rvPurchaseOrderProduct, RecyclerView rvPurchaseOrderTerms,
        TextView tvPurchaseOrderAmountDue, TextView tvPurchaseOrderDate, TextView tvPurchaseOrderNo) {
        // _localFieldCount tells ViewDataBinding how many observable slots to allocate for
        // listener registration.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.cardAdditionFields = cardAdditionFields;
        this.cardPurchaseOrderCustomerDetail = cardPurchaseOrderCustomerDetail;
        this.cardPurchaseOrderDiscount = cardPurchaseOrderDiscount;
        this.cardPurchaseOrderOtherCharges = cardPurchaseOrderOtherCharges;
        this.cardPurchaseOrderSubject = cardPurchaseOrderSubject;
        this.cardSelectedCurrencyLanguageInfo = cardSelectedCurrencyLanguageInfo;
        this.cbRoundOffAmount = cbRoundOffAmount;
        this.imgAddProduct = imgAddProduct;
        this.imgAddTerms = imgAddTerms;
        this.ivPurchaseOrderAddCustomer = ivPurchaseOrderAddCustomer;
        this.ivQuotationSelectCurrency = ivQuotationSelectCurrency;
        this.labelTaxOnTotalHeader = labelTaxOnTotalHeader;
        this.laneTaxOnTotalValue = laneTaxOnTotalValue;
        this.llAddAdditionFields = llAddAdditionFields;
        this.llAddSubject = llAddSubject;
        this.llPurchaseOrderAddCustomer = llPurchaseOrderAddCustomer;
        this.llPurchaseOrderAddDiscount = llPurchaseOrderAddDiscount;
        this.llPurchaseOrderAddProduct = llPurchaseOrderAddProduct;
        this.llPurchaseOrderAddTerms = llPurchaseOrderAddTerms;
        this.llPurchaseOrderDate = llPurchaseOrderDate;
        this.llPurchaseOrderGeneratePurchaseOrder = llPurchaseOrderGeneratePurchaseOrder;
        this.llPurchaseOrderOtherCharges = llPurchaseOrderOtherCharges;
        this.llPurchaseOrderRoundOffAmount = llPurchaseOrderRoundOffAmount;
        this.llSelectCurrencyAndLanguage = llSelectCurrencyAndLanguage;
        this.llTotalTax = llTotalTax;
        this.pbGeneratePurchaseOrderButton = pbGeneratePurchaseOrderButton;
        this.rootView = rootView;
        this.rvPurchaseOrderProduct = rvPurchaseOrderProduct;
        this.rvPurchaseOrderTerms = rvPurchaseOrderTerms;
        this.tvPurchaseOrderAmountDue = tvPurchaseOrderAmountDue;
        this.tvPurchaseOrderDate = tvPurchaseOrderDate;
        this.tvPurchaseOrderNo = tvPurchaseOrderNo;
    }

    /**
     * Declared here so code that holds only the abstract type can still set the model; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable MakePurchaseOrderViewModel viewModel);

    @Nullable
    public MakePurchaseOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMakePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to calling the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMakePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and lets DataBindingUtil build the binding around the new tree; when
        // attachToRoot is true and root is non-null, the tree is added to root.
        return ViewDataBinding.<ActivityMakePurchaseOrderBinding>inflateInternal(inflater, R.layout.activity_make_purchase_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMakePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Suits a tree with no known parent yet, such as an activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMakePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the view gets no parent layout params and
        // is attached nowhere; the caller must add it, e.g. setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityMakePurchaseOrderBinding>inflateInternal(inflater, R.layout.activity_make_purchase_order, null, false, component);
    }

    public static ActivityMakePurchaseOrderBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere from this same layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMakePurchaseOrderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Finds the binder registered for R.layout.activity_make_purchase_order and casts the
        // result, so the view must come from that layout.
        return (ActivityMakePurchaseOrderBinding) bind(component, view, R.layout.activity_make_purchase_order);
    }
}
