/*
 * Fills the make-quotation binding from the inflated view tree and keeps its two included
 * sub-bindings in step with it. A static table of include slots and view-id slots lets mapBindings
 * place each view in a 45-entry array, from which the constructor picks, casts and wraps every
 * field. Dirty bits in mDirtyFlags record pending work: invalidateAll sets them, changes reported
 * by the two includes add bits through onFieldChange, and executeBindings clears them and runs the
 * children's pending bindings. The view model is only stored, so no expression on this screen is
 * re-evaluated when it changes.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel;

public class ActivityMakeQuotationBindingImpl extends ActivityMakeQuotationBinding {

    /**
     * Describes include tags by slot so mapBindings can inflate and bind those child layouts
     * straight into the array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; a view with neither an entry here nor an
     * include tag is not captured.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 45 is the bindings array length, so slots run from 0 to 44, the highest being 44 for
        // pbGenerateQuotationButton.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // The view in slot 1 holds two include tags: item_selected_currency_language_info lands in
        // slot 8 and item_customer_info in slot 9, matching the casts of bindings[8] and
        // bindings[9] in the constructor.
        sIncludes.setIncludes(1,
                new String[]{"item_selected_currency_language_info", "item_customer_info"},
                new int[]{8, 9},
                new int[]{R.layout.item_selected_currency_language_info,
                        R.layout.item_customer_info});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 hold plain views for the card sub-layouts; the constructor wraps each with
        // that card's own bind method, unlike the includes in slots 8 and 9, which arrive already
        // bound.
        sViewsWithIds.put(R.id.card_quotation_subject, 2);
        sViewsWithIds.put(R.id.card_quotation_reference, 3);
        sViewsWithIds.put(R.id.cardLumpsumAmount, 4);
        sViewsWithIds.put(R.id.card_quotation_discount, 5);
        sViewsWithIds.put(R.id.cardQuotationOtherCharges, 6);
        sViewsWithIds.put(R.id.cardAdditionFields, 7);
        sViewsWithIds.put(R.id.adContainerView, 10);
        // For example, the view with id rootView is stored at slot 11 and later cast to
        // CoordinatorLayout for the rootView field.
        sViewsWithIds.put(R.id.rootView, 11);
        sViewsWithIds.put(R.id.ll_quotation_date, 12);
        sViewsWithIds.put(R.id.tv_quotation_date, 13);
        sViewsWithIds.put(R.id.tv_quotation_no, 14);
        sViewsWithIds.put(R.id.llSelectCurrencyAndLanguage, 15);
        sViewsWithIds.put(R.id.ivQuotationSelectCurrency, 16);
        sViewsWithIds.put(R.id.ll_quotation_add_customer, 17);
        sViewsWithIds.put(R.id.iv_quotation_add_customer, 18);
        sViewsWithIds.put(R.id.llAddSubject, 19);
        sViewsWithIds.put(R.id.llAddReference, 20);
        sViewsWithIds.put(R.id.ll_quotation_add_product, 21);
        sViewsWithIds.put(R.id.imgAddProduct, 22);
        sViewsWithIds.put(R.id.rv_quotation_product, 23);
        sViewsWithIds.put(R.id.llAddLumpsumAmount, 24);
        sViewsWithIds.put(R.id.imgAddLumpsumAmount, 25);
        sViewsWithIds.put(R.id.ll_quotation_add_discount, 26);
        sViewsWithIds.put(R.id.llQuotationOtherCharges, 27);
        sViewsWithIds.put(R.id.imgAddOtherCharges, 28);
        sViewsWithIds.put(R.id.ll_quotation_add_terms, 29);
        sViewsWithIds.put(R.id.imgAddTerms, 30);
        sViewsWithIds.put(R.id.rv_quotation_terms, 31);
        sViewsWithIds.put(R.id.llShouldDisplayProductPrice, 32);
        sViewsWithIds.put(R.id.cbDisplayProductPrice, 33);
        sViewsWithIds.put(R.id.llShouldDisplayAdditionalProductFields, 34);
        sViewsWithIds.put(R.id.cbShouldDisplayAdditionalProductFields, 35);
        sViewsWithIds.put(R.id.llQuotationRoundOffAmount, 36);
        sViewsWithIds.put(R.id.cbRoundOffAmount, 37);
        sViewsWithIds.put(R.id.llAddAdditionFields, 38);
        sViewsWithIds.put(R.id.llTotalTax, 39);
        sViewsWithIds.put(R.id.labelTaxOnTotalHeader, 40);
        sViewsWithIds.put(R.id.laneTaxOnTotalValue, 41);
        sViewsWithIds.put(R.id.tv_quotation_amount_due, 42);
        sViewsWithIds.put(R.id.llQuotationGenerateQuotation, 43);
        sViewsWithIds.put(R.id.pbGenerateQuotationButton, 44);
    }

    /**
     * All bits start set; the constructor's invalidateAll call then replaces the value.
     */
    private long mDirtyFlags = -1L;

    public ActivityMakeQuotationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array, which the private constructor
        // below consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private ActivityMakeQuotationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: index 0 watches the customer-detail include and index 1 the
        // currency-language include, as onFieldChange shows. A card slot whose view is absent
        // yields null instead of a bind call.
        super(bindingComponent, root, 2,
                (RelativeLayout) bindings[10],
                bindings[7] != null ? LayoutQuotationAdditionFieldsBinding.bind((View) bindings[7]) : null,
                bindings[4] != null ? LayoutQuotationLumpsumAmountBinding.bind((View) bindings[4]) : null,
                (ItemCustomerInfoBinding) bindings[9],
                bindings[5] != null ? LayoutQuotationDiscountBinding.bind((View) bindings[5]) : null,
                bindings[6] != null ? LayoutQuotationOtherChargesBinding.bind((View) bindings[6]) : null,
                bindings[3] != null ? LayoutQuotationReferenceBinding.bind((View) bindings[3]) : null,
                bindings[2] != null ? LayoutQuotationSubjectBinding.bind((View) bindings[2]) : null,
                (ItemSelectedCurrencyLanguageInfoBinding) bindings[8],
                (CheckBox) bindings[33],
                (CheckBox) bindings[37],
                (CheckBox) bindings[35],
                (ImageView) bindings[25],
                (ImageView) bindings[28],
                (ImageView) bindings[22],
                (ImageView) bindings[30],
                (ImageView) bindings[18],
                (ImageView) bindings[16],
                (TextView) bindings[40],
                (TextView) bindings[41],
                (LinearLayout) bindings[38],
                (LinearLayout) bindings[24],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[29],
                (LinearLayout) bindings[12],
                (Button) bindings[43],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[36],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[32],
                (LinearLayout) bindings[39],
                (ProgressBar) bindings[44],
                (CoordinatorLayout) bindings[11],
                (RecyclerView) bindings[23],
                (RecyclerView) bindings[31],
                (TextView) bindings[42],
                (TextView) bindings[13],
                (TextView) bindings[14]);
        // Registers each include as a child so its change notifications reach this binding.
        setContainedBinding(this.cardQuotationCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slots 0 and 1 have no id entry; their tags are cleared after mapping because the fields
        // now hold the views directly.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings on both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true; the children are invalidated only
            // after the lock is released, so no child call runs while this object is held.
            mDirtyFlags = 0x8L;
        }
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardQuotationCustomerDetail.invalidateAll();
        // Schedules a pass of executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each include in turn; any one with
        // pending work makes the whole binding pending.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller the variable id is not used by this layout.
        boolean variableSet = true;
        // 16 is the generated id of the "viewModel" variable
        if (16 == variableId) {
            setViewModel((MakeQuotationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MakeQuotationViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since no view
        // here reads from the view model.
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both includes use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardQuotationCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order set up by the constructor's local field count; any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCardQuotationCustomerDetail((ItemCustomerInfoBinding) object, fieldId);
            case 1:
                return onChangeCardSelectedCurrencyLanguageInfo((ItemSelectedCurrencyLanguageInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCardQuotationCustomerDetail(ItemCustomerInfoBinding CardQuotationCustomerDetail, int fieldId) {
        // Only field id 0 sets bit 0x1; other field ids from the customer-detail include return
        // false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardSelectedCurrencyLanguageInfo(ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        // Same pattern with bit 0x2 for the currency-language include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported during their
            // execution sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // The two includes execute in this order; this binding has no views of its own to update.
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardQuotationCustomerDetail);
    }

    // Root view and the layout that holds the included cards.
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
}
