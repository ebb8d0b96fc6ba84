/*
 * Concrete binding for activity_make_invoice. A static table maps view ids to slots in a 39-entry
 * array and declares two included layouts, and the constructor passes the array's entries to the
 * parent's fields. Its only tracked state is mDirtyFlags, which is read and written while
 * synchronized on this. Bits 0x1 and 0x2 record changes in the two included bindings, which are
 * registered as local fields 0 and 1. Invalidation, pending-binding checks, lifecycle owners and
 * binding execution are each forwarded to those two included bindings. executeBindings never reads
 * the stored view model.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

/**
 * Only the two included layouts take part in rebinding. The other views are reached purely as
 * plain references.
 */
public class ActivityMakeInvoiceBindingImpl extends ActivityMakeInvoiceBinding {

    /**
     * Static, so one description of the included layouts serves every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 39 to match the bindings array that mapBindings fills in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // Declares two includes under the container at slot 1 and places their bindings in slots 5
        // and 6. Those slots are later cast to the two included binding types.
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info"},
            new int[] {5, 6},
            new int[] {com.seldavik.quotationpro.R.layout.item_selected_currency_language_info,
                com.seldavik.quotationpro.R.layout.item_customer_info});
        // Maps each view id to a fixed slot. For example, rootView lands in slot 8 and
        // pbGenerateInvoiceButton in slot 38, and the private constructor reads exactly those
        // indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardInvoiceDiscount, 2);
        sViewsWithIds.put(R.id.cardInvoiceOtherCharges, 3);
        sViewsWithIds.put(R.id.cardPaidInfo, 4);
        sViewsWithIds.put(R.id.adContainerView, 7);
        sViewsWithIds.put(R.id.rootView, 8);
        sViewsWithIds.put(R.id.llInvoiceDate, 9);
        sViewsWithIds.put(R.id.tvInvoiceDate, 10);
        sViewsWithIds.put(R.id.tvInvoiceNo, 11);
        sViewsWithIds.put(R.id.tvInvoiceDueDate, 12);
        sViewsWithIds.put(R.id.tvInvoicePONumber, 13);
        sViewsWithIds.put(R.id.labelOtherInfo, 14);
        sViewsWithIds.put(R.id.llSelectCurrencyAndLanguage, 15);
        sViewsWithIds.put(R.id.ivQuotationSelectCurrency, 16);
        sViewsWithIds.put(R.id.llInvoiceAddCustomer, 17);
        sViewsWithIds.put(R.id.ivInvoiceAddCustomer, 18);
        sViewsWithIds.put(R.id.llInvoiceAddProduct, 19);
        sViewsWithIds.put(R.id.imgAddProduct, 20);
        sViewsWithIds.put(R.id.rvInvoiceProduct, 21);
        sViewsWithIds.put(R.id.llInvoiceAddDiscount, 22);
        sViewsWithIds.put(R.id.llInvoiceOtherCharges, 23);
        sViewsWithIds.put(R.id.llInvoiceAddTerms, 24);
        sViewsWithIds.put(R.id.imgAddTerms, 25);
        sViewsWithIds.put(R.id.rvInvoiceTerms, 26);
        sViewsWithIds.put(R.id.llInvoiceRoundOffAmount, 27);
        sViewsWithIds.put(R.id.cbRoundOffAmount, 28);
        sViewsWithIds.put(R.id.llAddPaidInfo, 29);
        sViewsWithIds.put(R.id.llTotalTax, 30);
        sViewsWithIds.put(R.id.labelTaxOnTotalHeader, 31);
        sViewsWithIds.put(R.id.laneTaxOnTotalValue, 32);
        sViewsWithIds.put(R.id.labelAmountDueTitle, 33);
        sViewsWithIds.put(R.id.labelAmountDue, 34);
        sViewsWithIds.put(R.id.llBalanceDue, 35);
        sViewsWithIds.put(R.id.labelBalanceDue, 36);
        sViewsWithIds.put(R.id.llInvoiceGenerateInvoice, 37);
        sViewsWithIds.put(R.id.pbGenerateInvoiceButton, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1, the parent of both included layouts. It has no id of its own, so it is held
     * privately here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Resolves the whole view tree once into an array of 39 entries, then hands the array to the
     * private constructor.
     */
    public ActivityMakeInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMakeInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 reserves two observed slots, used for the included bindings as local
        // fields 0 and 1. Slots 2 to 4 are wrapped in their own binding classes only when the slot
        // is non-null; otherwise null is passed.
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
        // Registers both included bindings with this one. After that, their changes reach
        // onFieldChange and their execution can be driven from here.
        setContainedBinding(this.cardInvoiceCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on slots 0 and 1 once they are resolved, so later lookups do not treat
        // them as unprocessed.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first frame runs executeBindings
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones initial value with 0x8, which is non-zero, so
                // hasPendingBindings reports true until execution.
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        // Otherwise, a refresh of this binding would leave them unchanged.
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardInvoiceCustomerDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags first under the lock, then each included binding. It returns
     * true as soon as any of them is pending, and false only when all three are clean.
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
     * Accepts only variable id 16, which goes to setViewModel with a cast. Any other id returns
     * false, and a non-matching object under id 16 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind.
     */
    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Forwards the owner to both included bindings so that they share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardInvoiceCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 and 1 are the two included bindings registered through setContainedBinding.
     * Any other id returns false without touching the flags.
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
     * Only the one field id compared here sets bit 0x1. For example, flags of 0x8 after
     * invalidateAll become 0x9. Any other field id leaves the flags unchanged and returns false.
     */
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the case above, but for the customer card, using bit 0x2. So 0x9 becomes 0xB if both
     * included bindings report.
     */
    private boolean onChangeCardInvoiceCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardInvoiceCustomerDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are zeroed before the children run. A change reported while they execute
        // therefore sets a bit again instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so execution consists only of running the
        // two included bindings, currency info first.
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
