/*
 * Concrete binding for activity_make_delivery_note: its constructor walks the inflated tree once
 * through mapBindings into a 40-slot array, then hands each slot to the superclass constructor as
 * the matching typed field. Two nested layouts, the currency-language info and the customer info,
 * are held as child bindings, and invalidation, pending-binding checks, lifecycle owner and
 * execution are forwarded to both. A long bit mask, mDirtyFlags, records pending work: the child
 * change callbacks set 0x1 and 0x2, invalidateAll sets 0x8, and executeBindings clears it.
 * executeBindings binds no views of its own; it only clears flags and runs the two children.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMakeDeliveryNoteBindingImpl extends ActivityMakeDeliveryNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 40 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // For the view in slot 1, the include tagged item_selected_currency_language_info fills
        // slot 5 and item_customer_info fills slot 6, each with its layout id, so mapBindings puts
        // child bindings in those slots instead of plain views.
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info"},
            new int[] {5, 6},
            new int[] {com.seldavik.quotationpro.R.layout.item_selected_currency_language_info,
                com.seldavik.quotationpro.R.layout.item_customer_info});
        // Maps resource ids to slots for views found by id; mapBindings stores each at its index.
        // Slots 0 and 1 are absent because those views are found by tag, and 5 and 6 come from the
        // includes.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAmountDue, 33);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelAmountDueTitle, 34);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelAmountDue, 35);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llBalanceDue, 36);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelBalanceDue, 37);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceGenerateInvoice, 38);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.pbGenerateInvoiceButton, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 is the layout root and mboundView1 the container of the two includes; they are
     * held only so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings scans root once and fills 40 slots using sIncludes and sViewsWithIds; a slot
     * whose view is absent from the inflated tree stays null.
     */
    public ActivityMakeDeliveryNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast positionally to the superclass parameters; the 2 matches the local field ids
     * 0 and 1 handled in onFieldChange. Slots 2 to 4 are wrapped with bind() because they are
     * plain views with ids, and a null slot passes null instead of throwing.
     */
    private ActivityMakeDeliveryNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[6]
            , (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoiceDiscountBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoiceOtherChargesBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePaidInfoBinding.bind((android.view.View) bindings[4]) : null
            , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[5]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[38]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[39]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Links each child binding to this one as its container, so a rebind the child requests is
        // routed through this binding; it must run after super() has assigned the fields.
        setContainedBinding(this.cardInvoiceCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings located these views by tag; the tags are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root so a later DataBindingUtil lookup on that view returns this
        // object.
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call replaces it with 0x8 and schedules the
        // first rebind, after which executeBindings clears it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing replaces any pending bits with 0x8 alone; any nonzero value
        // is enough for hasPendingBindings. The lock matches the one the change callbacks take
        // when they set bits.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too so their own views rebind; requestRebind then schedules
        // this binding, whose execution runs both children.
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardInvoiceCustomerDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the children outside it, so the result is true
            // if either child still has work even when this mask is 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 16 is accepted and routed to setViewModel; any other id leaves state
        // untouched and returns false, telling the caller the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested, as
     * executeBindings reads nothing from the view model.
     */
    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Forwarded to both children so their observers use the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardInvoiceCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the currency-language child and 1 the customer child; returning true tells
     * ViewDataBinding the change needs a rebind, and any other id returns false.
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
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        // Only fieldId 0 counts: it ORs in 0x1, so a mask of 0x0 becomes 0x1 and
        // hasPendingBindings turns true; other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardInvoiceCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardInvoiceCustomerDetail, int fieldId) {
        // Same rule with bit 0x2; if both children change, 0x1 | 0x2 gives 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change signalled while they execute
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in place, currency-language info before customer
        // info.
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardInvoiceCustomerDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
