/*
 * Abstract holder for the invoice list layout's seven views and its view-model variable, plus
 * static factories that inflate or bind that layout. Each inflate overload ends in inflateInternal
 * with R.layout.activity_invoice_list, and each bind overload ends in the ViewDataBinding bind
 * with the same id, so that id appears in four places and all four must change together. A
 * concrete subclass supplies the views through the protected constructor and implements
 * setInvoiceViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListViewModel;

public abstract class ActivityInvoiceListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainerView;

    @NonNull
    public final CardView cardInputSearch;

    @NonNull
    public final FloatingActionButton fbMakeInvoice;

    @NonNull
    public final EditText inputSearch;

    @NonNull
    public final TextView labelEmptyInvoice;

    @NonNull
    public final RecyclerView rvInvoice;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * This holds the model passed to setInvoiceViewModel; it is null until then, and
     * getInvoiceViewModel returns it unchanged.
     */
    @Bindable
    protected InvoiceListViewModel mInvoiceViewModel;

    /**
     * Views arrive by position and several share a type, so a caller's argument order must match
     * this list exactly: swapping two same-typed views still compiles but wires the wrong view.
     */
    protected ActivityInvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout adContainerView, CardView cardInputSearch, FloatingActionButton fbMakeInvoice,
        EditText inputSearch, TextView labelEmptyInvoice, RecyclerView rvInvoice,
        ShimmerFrameLayout shimmerFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.cardInputSearch = cardInputSearch;
        this.fbMakeInvoice = fbMakeInvoice;
        this.inputSearch = inputSearch;
        this.labelEmptyInvoice = labelEmptyInvoice;
        this.rvInvoice = rvInvoice;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    public abstract void setInvoiceViewModel(@Nullable InvoiceListViewModel invoiceViewModel);

    @Nullable
    public InvoiceListViewModel getInvoiceViewModel() {
        return mInvoiceViewModel;
    }

    @NonNull
    public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInvoiceListBinding>inflateInternal(inflater, R.layout.activity_invoice_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and false, so the returned root has no parent and the caller
        // must attach it, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityInvoiceListBinding>inflateInternal(inflater, R.layout.activity_invoice_list, null, false, component);
    }

    /**
     * The view should be the root of an inflated activity_invoice_list layout, and the result is
     * cast to this type.
     */
    public static ActivityInvoiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoiceListBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityInvoiceListBinding)bind(component, view, R.layout.activity_invoice_list);
    }
}
