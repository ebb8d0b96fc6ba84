/*
 * Concrete binding for the make-budget layout. A static table assigns every tagged view a slot in
 * a 45-entry array, and slot 1 hosts two included layouts at slots 7 and 8. The constructor has
 * that array filled from the view tree and passes each slot to the base constructor as a typed
 * field. It then registers the two included bindings as children and requests a first bind. A long
 * bitmask, read and written only while synchronized on this, records pending work. invalidateAll
 * and the include-change callbacks set bits, executeBindings clears them, and each of these also
 * forwards its work to the two included bindings.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.BR;

public class ActivityMakeBudgetBindingImpl extends ActivityMakeBudgetBinding  {

    /**
     * Sized to the same 45 slots as the bindings array. The includes table and the id table must
     * agree on slot numbers, or the constructor casts the wrong objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // Slot 1 is the parent of the two included layouts. Their bindings land in slots 7 and 8,
        // built from the listed layout resources in the same order as the names.
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info"},
            new int[] {7, 8},
            new int[] {com.seldavik.quotationpro.R.layout.item_selected_currency_language_info,
                com.seldavik.quotationpro.R.layout.item_customer_info});
        // Maps each view id to its slot index. Slots 0, 1, 7 and 8 are absent here: the
        // constructor reads 0 and 1 directly, and 7 and 8 come from sIncludes.
        sViewsWithIds = new SparseIntArray();
        // The cards in slots 2–6 are found here as plain views. The constructor then wraps each
        // one with its own bind call, unlike slots 7 and 8, which arrive already as binding
        // objects.
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.card_quotation_subject, 2);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardLumpsumAmount, 3);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.card_quotation_discount, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardQuotationOtherCharges, 5);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardAdditionFields, 6);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rootView, 10);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_quotation_date, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tv_quotation_date, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tv_quotation_no, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llSelectCurrencyAndLanguage, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ivQuotationSelectCurrency, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_quotation_add_customer, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.iv_quotation_add_customer, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddSubject, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_quotation_add_product, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddProduct, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rv_quotation_product, 21);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddLumpsumAmount, 22);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddLumpsumAmount, 23);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_quotation_add_discount, 24);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llQuotationOtherCharges, 25);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddOtherCharges, 26);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_quotation_add_terms, 27);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddTerms, 28);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rv_quotation_terms, 29);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llCompanyScope, 30);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddCompanyScope, 31);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvCompanyScope, 32);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llCustomerScope, 33);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddCustomerScope, 34);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvCustomerScope, 35);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llQuotationRoundOffAmount, 36);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cbRoundOffAmount, 37);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddAdditionFields, 38);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTotalTax, 39);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelTaxOnTotalHeader, 40);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.laneTaxOnTotalValue, 41);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tv_quotation_amount_due, 42);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llQuotationGenerateQuotation, 43);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.pbGenerateQuotationButton, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 (slot 0, a RelativeLayout) and mboundView1 (slot 1, the LinearLayout holding the
     * includes) have no public field. They are kept so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMakeBudgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, filling a 45-element array by slot using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityMakeBudgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two ids that onFieldChange handles. For
        // slots 2–6, a null slot gives a null card binding instead of a crash. Slots 7 and 8 are
        // cast directly.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[9]
            , (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationAdditionFieldsBinding.bind((View) bindings[6]) : null
            , (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationLumpsumAmountBinding.bind((View) bindings[3]) : null
            , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[8]
            , (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationDiscountBinding.bind((View) bindings[4]) : null
            , (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationOtherChargesBinding.bind((View) bindings[5]) : null
            , (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationSubjectBinding.bind((View) bindings[2]) : null
            , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[7]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[43]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ProgressBar) bindings[44]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Registers the two included bindings as children of this binding. The include-aware
        // methods below forward invalidation, lifecycle owner and execution to them.
        setContainedBinding(this.cardQuotationCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view keeps no leftover
        // marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root to this binding so that a later bind or lookup on the same root returns
        // this object.
        setRootTag(root);
        // Must run last, after every field is assigned, because invalidateAll reaches into both
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardQuotationCustomerDetail.invalidateAll();
        requestRebind();
    }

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
        if (cardQuotationCustomerDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardQuotationCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardQuotationCustomerDetail((com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) object, fieldId);
            case 1 :
                return onChangeCardSelectedCurrencyLanguageInfo((com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardQuotationCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardQuotationCustomerDetail, int fieldId) {
        // Reacts only to BR._all, meaning the whole included binding changed. That sets bit 0x1
        // and returns true so a rebind is scheduled. A change to any single field id returns false
        // and leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        // Same rule as the customer-detail handler, but it sets bit 0x2. Both bits can be set
        // together and are cleared at once by executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardQuotationCustomerDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
