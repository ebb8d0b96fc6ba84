/*
 * Connects the inflated proforma-invoice layout to this binding. A static table maps view ids and
 * two included layouts to 39 slots, mapBindings fills an array of those slots from the view tree,
 * and the constructor hands the array entries to the parent's fields. Two nested bindings, the
 * currency/language card and the customer card, are registered as observed children, so their
 * changes set bits in mDirtyFlags. Each rebind pass clears the flags and then runs the children's
 * bindings, because executeBindings has no expressions of its own. Every access to the flag word
 * is guarded by synchronized(this).
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMakeProformaInvoiceBindingImpl extends ActivityMakeProformaInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 39 to match the slot count passed to mapBindings. Slot 1 is the container whose
        // include tags become slots 5 and 6, each inflated with its own item layout, so those two
        // slots hold binding objects rather than plain views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info"},
            new int[] {5, 6},
            new int[] {com.seldavik.quotationpro.R.layout.item_selected_currency_language_info,
                com.seldavik.quotationpro.R.layout.item_customer_info});
        // Maps each view id to its slot. Slots 2, 3 and 4 hold plain views here and become
        // bindings only when the constructor calls the matching static bind. Slots 0 and 1 are
        // absent from this map; those views are located through tags that the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInvoiceDiscount, 2);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInvoiceOtherCharges, 3);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardPaidInfo, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 7);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rootView, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceDate, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoiceDate, 10);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoiceNo, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoiceDueDate, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoicePONumber, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelOtherInfo, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llSelectCurrencyAndLanguage, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ivQuotationSelectCurrency, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddCustomer, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ivInvoiceAddCustomer, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddProduct, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddProduct, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvInvoiceProduct, 21);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddDiscount, 22);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceOtherCharges, 23);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddTerms, 24);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddTerms, 25);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvInvoiceTerms, 26);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceRoundOffAmount, 27);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cbRoundOffAmount, 28);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddPaidInfo, 29);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTotalTax, 30);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelTaxOnTotalHeader, 31);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.laneTaxOnTotalValue, 32);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelAmountDueTitle, 33);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelAmountDue, 34);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llBalanceDue, 35);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelBalanceDue, 36);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceGenerateInvoice, 37);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.pbGenerateInvoiceButton, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1, the LinearLayout that hosts both included cards.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and returns a 39-entry array indexed as in the static tables,
     * which the private constructor unpacks; entries for views not found in the tree stay null.
     */
    public ActivityMakeProformaInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMakeProformaInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count because two nested bindings are observed, with ids 0
        // and 1 in onFieldChange. Slots 2 to 4 are wrapped with bind only when present; otherwise
        // null is passed for that field.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[6]
            , bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutInvoiceDiscountBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? com.seldavik.quotationpro.databinding.LayoutInvoiceOtherChargesBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? com.seldavik.quotationpro.databinding.LayoutInvoicePaidInfoBinding.bind((android.view.View) bindings[4]) : null
            , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[5]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[38]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Links each included binding to this one, so a rebind request from either card is
        // scheduled through this binding.
        setContainedBinding(this.cardInvoiceCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that identified this view to mapBindings, which is no longer needed once
        // the array is built.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Schedules the first binding pass, so the included cards bind without waiting for some
        // other change to mark them dirty.
        invalidateAll();
    }

    /**
     * Writes a nonzero flag word so hasPendingBindings reports true, invalidates both cards, then
     * asks for a rebind. The write is locked because executeBindings clears the same word.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardInvoiceCustomerDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then each card, and returns true on the first
     * pending one; it reports false only when all three are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardSelectedCurrencyLanguageInfo.hasPendingBindings()) {
            return true;
        }
        if (cardInvoiceCustomerDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 16, telling the caller the variable does not belong to
     * this layout; a value of the wrong type for id 16 fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the generated id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only records the reference: it sets no dirty bit and requests no rebind, so assigning a
     * model does not by itself schedule a binding pass.
     */
    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Forwards the owner to both cards so their observed values follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardInvoiceCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id, where 0 is the currency/language card and 1 is the customer
     * card; any other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardSelectedCurrencyLanguageInfo((com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) object, fieldId);
            case 1 :
                return onChangeCardInvoiceCustomerDetail((com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true, which leads the base class to request a rebind; every other
     * field id returns false.
     */
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the currency card handler but sets bit 0x2.
     */
    private boolean onChangeCardInvoiceCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardInvoiceCustomerDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every flag before running the children, so a change that arrives during the pass sets
     * a fresh bit and triggers another pass instead of being lost. The currency card binds before
     * the customer card.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardInvoiceCustomerDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardSelectedCurrencyLanguageInfo
        flag 1 (0x2L): cardInvoiceCustomerDetail
    flag mapping end*/
}
