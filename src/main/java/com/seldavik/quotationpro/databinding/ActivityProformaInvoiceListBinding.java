/*
 * Declares the binding type for the proforma invoice list layout: seven final view fields and a
 * bindable ProformaInvoiceListViewModel that a concrete subclass sets through setInvoiceViewModel.
 * Callers get an instance through the inflate or bind overloads. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * R.layout.activity_proforma_invoice_list through ViewDataBinding.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel;

public abstract class ActivityProformaInvoiceListBinding extends ViewDataBinding {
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
     * Only the subclass setter writes this field, so getInvoiceViewModel returns null until a
     * model is set.
     */
    @Bindable
    protected ProformaInvoiceListViewModel mInvoiceViewModel;

    /**
     * Subclasses call this with views already located in the inflated layout. _localFieldCount
     * tells ViewDataBinding how many observable fields to track.
     */
    protected ActivityProformaInvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public abstract void setInvoiceViewModel(@Nullable ProformaInvoiceListViewModel invoiceViewModel);

    @Nullable
    public ProformaInvoiceListViewModel getInvoiceViewModel() {
        return mInvoiceViewModel;
    }

    @NonNull
    public static ActivityProformaInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies layout parameters, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProformaInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. The cast
        // expects that binding to be of this type.
        return (ActivityProformaInvoiceListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_proforma_invoice_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProformaInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProformaInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is inflated standalone and gets no
        // parent layout parameters.
        return (ActivityProformaInvoiceListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_proforma_invoice_list, null, false, component);
    }

    @NonNull
    public static ActivityProformaInvoiceListBinding bind(@NonNull View view) {
        // bind wraps a view that is already inflated instead of creating a new one. The view is
        // expected to be the root of this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProformaInvoiceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so that ViewDataBinding binds the view as this layout.
        return (ActivityProformaInvoiceListBinding)bind(component, view, R.layout.activity_proforma_invoice_list);
    }
}
