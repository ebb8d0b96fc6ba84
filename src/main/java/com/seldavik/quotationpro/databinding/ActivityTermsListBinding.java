/*
 * Holds the views of the terms list layout as public final fields, plus one @Bindable
 * TermsViewModel variable, and creates itself from R.layout.activity_terms_list. The fields
 * include a search CardView with an EditText, a select-all row with a CheckBox, a RecyclerView
 * beside a ShimmerFrameLayout, two floating action buttons and a RelativeLayout. Six TextView, six
 * LinearLayout and six plain View fields share the suffixes Budget, CompanyScope, CustomerScope,
 * Invoice, PurchaseOrder and Quotation. A concrete subclass supplies the views through the
 * protected constructor and implements setTermsViewModel, while getTermsViewModel only reads the
 * protected field. All inflate and bind overloads funnel into versions that fill in
 * DataBindingUtil's default component when none is given.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.terms.TermsViewModel;

public abstract class ActivityTermsListBinding extends ViewDataBinding {

    // region Bound layout fields
    @NonNull
    public final RelativeLayout adContainerView;
    @NonNull
    public final CardView cardInputSearch;
    @NonNull
    public final CheckBox cbSelectAll;
    @NonNull
    public final ExtendedFloatingActionButton fabDone;
    @NonNull
    public final FloatingActionButton fbAddTerm;
    @NonNull
    public final EditText inputSearch;
    /**
     * The label fields share their suffixes with the ll and viewLine fields below; since each
     * group is all one type, the constructor cannot catch two of them passed in swapped order.
     */
    @NonNull
    public final TextView labelBudget;
    @NonNull
    public final TextView labelCompanyScope;
    @NonNull
    public final TextView labelCustomerScope;
    @NonNull
    public final TextView labelEmptyTerms;
    @NonNull
    public final TextView labelInvoice;
    @NonNull
    public final TextView labelPurchaseOrder;
    @NonNull
    public final TextView labelQuotation;
    /**
     * Each of these six LinearLayouts pairs by suffix with a label above and a viewLine field
     * below.
     */
    @NonNull
    public final LinearLayout llBudget;
    @NonNull
    public final LinearLayout llCompanyScope;
    @NonNull
    public final LinearLayout llCustomerScope;
    @NonNull
    public final LinearLayout llInvoice;
    @NonNull
    public final LinearLayout llPurchaseOrder;
    @NonNull
    public final LinearLayout llQuotation;
    /**
     * Separate from cbSelectAll, which is the CheckBox field above.
     */
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final RecyclerView rvTerms;
    /**
     * A ShimmerFrameLayout from Facebook's shimmer library, held next to rvTerms.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;
    /**
     * These are typed as plain View, so any view type in the layout can be passed for them.
     */
    @NonNull
    public final View viewLineBudget;
    @NonNull
    public final View viewLineCompanyScope;
    @NonNull
    public final View viewLineCustomerScope;
    @NonNull
    public final View viewLineInvoice;
    @NonNull
    public final View viewLinePurchaseOrder;
    @NonNull
    public final View viewLineQuotation;
    // endregion

    // region Bound variable fields
    @Bindable
    protected TermsViewModel mTermsViewModel;
    // endregion

    // region Bound variable getters
    @Nullable
    public TermsViewModel getTermsViewModel() {
        // Returns whatever is stored in mTermsViewModel; nothing in this class writes the field,
        // so it stays null unless the subclass stores a model.
        return mTermsViewModel;
    }
    // endregion

    // region Bound variable setters
    public abstract void setTermsViewModel(@Nullable TermsViewModel value);
    // endregion

    // region Generated constructor
    protected ActivityTermsListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull RelativeLayout adContainerView,
        @NonNull CardView cardInputSearch, @NonNull CheckBox cbSelectAll,
        @NonNull ExtendedFloatingActionButton fabDone, @NonNull FloatingActionButton fbAddTerm,
        @NonNull EditText inputSearch, @NonNull TextView labelBudget,
        @NonNull TextView labelCompanyScope, @NonNull TextView labelCustomerScope,
        @NonNull TextView labelEmptyTerms, @NonNull TextView labelInvoice,
        @NonNull TextView labelPurchaseOrder, @NonNull TextView labelQuotation,
        @NonNull LinearLayout llBudget, @NonNull LinearLayout llCompanyScope,
        @NonNull LinearLayout llCustomerScope, @NonNull LinearLayout llInvoice,
        @NonNull LinearLayout llPurchaseOrder, @NonNull LinearLayout llQuotation,
        @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llTab,
        @NonNull RecyclerView rvTerms, @NonNull ShimmerFrameLayout shimmerFrameLayout,
        @NonNull View viewLineBudget, @NonNull View viewLineCompanyScope,
        @NonNull View viewLineCustomerScope, @NonNull View viewLineInvoice,
        @NonNull View viewLinePurchaseOrder, @NonNull View viewLineQuotation) {
        // Passes the subclass's local observable field count to ViewDataBinding; this class
        // registers no observers itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored in the field of the same name, in the order they are declared.
        this.adContainerView = adContainerView;
        this.cardInputSearch = cardInputSearch;
        this.cbSelectAll = cbSelectAll;
        this.fabDone = fabDone;
        this.fbAddTerm = fbAddTerm;
        this.inputSearch = inputSearch;
        this.labelBudget = labelBudget;
        this.labelCompanyScope = labelCompanyScope;
        this.labelCustomerScope = labelCustomerScope;
        this.labelEmptyTerms = labelEmptyTerms;
        this.labelInvoice = labelInvoice;
        this.labelPurchaseOrder = labelPurchaseOrder;
        this.labelQuotation = labelQuotation;
        this.llBudget = llBudget;
        this.llCompanyScope = llCompanyScope;
        this.llCustomerScope = llCustomerScope;
        this.llInvoice = llInvoice;
        this.llPurchaseOrder = llPurchaseOrder;
        this.llQuotation = llQuotation;
        this.llSelectAll = llSelectAll;
        this.llTab = llTab;
        this.rvTerms = rvTerms;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.viewLineBudget = viewLineBudget;
        this.viewLineCompanyScope = viewLineCompanyScope;
        this.viewLineCustomerScope = viewLineCustomerScope;
        this.viewLineInvoice = viewLineInvoice;
        this.viewLinePurchaseOrder = viewLinePurchaseOrder;
        this.viewLineQuotation = viewLineQuotation;
    }
    // endregion

    // region Generated inflate methods
    @NonNull
    public static ActivityTermsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and delegates to the deprecated component
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTermsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated tree is returned unattached.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ActivityTermsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTermsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate path produces the terms list layout, typed
        // as this class.
        return ViewDataBinding.<ActivityTermsListBinding>inflateInternal(inflater, R.layout.activity_terms_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTermsListBinding bind(@NonNull View view) {
        // Uses the default component, then resolves the binding for the given view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTermsListBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this view against R.layout.activity_terms_list and casts it to
        // this type.
        return (ActivityTermsListBinding)bind(component, view, R.layout.activity_terms_list);
    }
    // endregion
}
