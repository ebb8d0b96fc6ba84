/*
 * Builds the concrete binding for the make-purchase-order layout. Static tables map view ids and
 * two included layouts to slots in a 35-entry array; mapBindings fills the array from the inflated
 * tree, and the private constructor casts each slot to its field. The two included child bindings,
 * customer info and selected currency/language info, become contained bindings and are handled as
 * local fields 0 and 1 in onFieldChange. Invalidation, pending-binding checks, lifecycle owner and
 * execution are all forwarded to them. A dirty-flag word records which child changed;
 * executeBindings clears it and runs the children, binding no model values of its own.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.BR;

public class ActivityMakePurchaseOrderBindingImpl extends ActivityMakePurchaseOrderBinding  {

    /**
     * Says which included layouts sit under which parent slot, so mapBindings creates their
     * binding objects instead of storing plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 35 is the total slot count and matches the array size passed to mapBindings; every slot
        // index used below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Both includes sit inside the view at slot 1 (mboundView1). The currency/language include
        // fills slot 6 and the customer-info include slot 7, each holding a binding object.
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info"},
            new int[] {6, 7},
            new int[] {com.seldavik.quotationpro.R.layout.item_selected_currency_language_info,
                com.seldavik.quotationpro.R.layout.item_customer_info});
        // Maps view ids to slots so mapBindings can place views that carry an id but no binding
        // expression; for example the CoordinatorLayout with R.id.rootView lands in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.card_purchase_order_subject, 2);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.card_purchase_order_discount, 3);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardPurchaseOrderOtherCharges, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardAdditionFields, 5);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rootView, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_purchase_order_date, 10);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tv_purchase_order_date, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tv_purchase_order_no, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llSelectCurrencyAndLanguage, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ivQuotationSelectCurrency, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_purchase_order_add_customer, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.iv_purchase_order_add_customer, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddSubject, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_purchase_order_add_product, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddProduct, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rv_purchase_order_product, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_purchase_order_add_discount, 21);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llPurchaseOrderOtherCharges, 22);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_purchase_order_add_terms, 23);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.imgAddTerms, 24);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rv_purchase_order_terms, 25);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llPurchaseOrderRoundOffAmount, 26);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cbRoundOffAmount, 27);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddAdditionFields, 28);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTotalTax, 29);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelTaxOnTotalHeader, 30);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.laneTaxOnTotalValue, 31);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tv_purchase_order_amount_due, 32);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llPurchaseOrderGeneratePurchaseOrder, 33);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.pbGeneratePurchaseOrderButton, 34);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityMakePurchaseOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMakePurchaseOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included child binding. Slots 6 and 7 already
        // hold bindings and are cast directly. Slots 2 to 5 hold plain views that are wrapped here
        // with their own bind calls, giving null when a slot is empty.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[8]
            , (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderAdditionFieldsBinding.bind((View) bindings[5]) : null
            , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[7]
            , (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderDiscountBinding.bind((View) bindings[3]) : null
            , (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderOtherChargesBinding.bind((View) bindings[4]) : null
            , (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderSubjectBinding.bind((View) bindings[2]) : null
            , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[6]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[34]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Marks every bit dirty; invalidateAll below then sets the real starting value.
        this.mDirtyFlags = -1;
        // Makes this binding the container of each child, so a child's rebind request is routed
        // through this binding.
        setContainedBinding(this.cardPurchaseOrderCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        // Slot 0 holds a RelativeLayout, a different view from the CoordinatorLayout stored in
        // rootView at slot 9.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it, so earlier child bits are replaced by one
                // full-invalidate mark that no other member sets.
                mDirtyFlags = 0x8L;
        }
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardPurchaseOrderCustomerDetail.invalidateAll();
        // Schedules a pass of executeBindings, or passes the request to the containing binding
        // when this one is nested.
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
        if (cardPurchaseOrderCustomerDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the viewModel id; any other id stores nothing and returns false,
        // so a caller knows the variable is not part of this layout.
        boolean variableSet = true;
        // 16 is the generated id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel ViewModel) {
        // Only stores the reference that getViewModel returns; no flag bit changes, and
        // executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both children so observable data inside the includes follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardPurchaseOrderCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the customer-detail child and 1 the currency/language child; any other
        // id returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeCardPurchaseOrderCustomerDetail((com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) object, fieldId);
            case 1 :
                return onChangeCardSelectedCurrencyLanguageInfo((com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardPurchaseOrderCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardPurchaseOrderCustomerDetail, int fieldId) {
        // Reacts only to BR._all, which means the whole child changed, by setting bit 0x1; a
        // single-property change returns false. Example: after invalidateAll the word is 0x8, and
        // a full change here makes it 0x9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        // Same pattern with bit 0x2: a full change after invalidateAll turns 0x8 into 0xA.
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
            // Clears the flags before the children run, so a change flagged during their execution
            // sets a bit again and stays pending instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the currency/language child first, then the customer-detail child; each call
        // executes only that child's pending bindings.
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardPurchaseOrderCustomerDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
