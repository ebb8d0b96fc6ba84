/*
 * Connects the proforma invoice settings screen to a ProformaInvoiceSettingsViewModel. The view
 * model's updateSettingsResult LiveData drives the save button's text and the visibility of a
 * progress bar. The constructor maps the inflated view tree into an indexed array, passes the
 * widgets to the superclass fields, and ends with invalidateAll so that a first bind is scheduled.
 * setViewModel, changes to the observed LiveData and invalidateAll each record a bit in
 * mDirtyFlags under the object's lock. executeBindings later takes and clears those bits together
 * and updates only the views they cover: 0x1 is a LiveData change, 0x2 a new view model, and 0x4 a
 * full rebind that also sets the localized input hints.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

public class ActivityProformaInvoiceSettingsBindingImpl extends ActivityProformaInvoiceSettingsBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 0 to 7 belong to the root, inputs, button and progress bar whose tags the
        // constructor clears, so these entries start at 8 and end at 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPrefixNumber, 8);
        sViewsWithIds.put(R.id.llSerialNumber, 9);
        sViewsWithIds.put(R.id.llDiscountType, 10);
        sViewsWithIds.put(R.id.labelSelectedDiscountType, 11);
        sViewsWithIds.put(R.id.llTaxType, 12);
        sViewsWithIds.put(R.id.labelTax, 13);
        sViewsWithIds.put(R.id.labelSelectedTaxType, 14);
        sViewsWithIds.put(R.id.llTaxInPer, 15);
        sViewsWithIds.put(R.id.labelTaxInPer, 16);
        sViewsWithIds.put(R.id.llProductHsnType, 17);
        sViewsWithIds.put(R.id.labelProductHsn, 18);
        sViewsWithIds.put(R.id.labelSelectedProductHsnType, 19);
        sViewsWithIds.put(R.id.llInvoiceTopMessage, 20);
        sViewsWithIds.put(R.id.llInvoiceBottomMessage, 21);
        sViewsWithIds.put(R.id.llBankInfoDisplayType, 22);
        sViewsWithIds.put(R.id.labelSelectedBankInfoDisplayType, 23);
    }
    /**
     * The root LinearLayout is held only so its tag can be cleared; no expression targets it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The progress bar in slot 7 has no public field, and executeBindings sets its visibility from
     * the loading state.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    public ActivityProformaInvoiceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 24-slot array, indexes 0 to 23, which matches the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityProformaInvoiceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the single LiveData tracked as field 0.
        // The cast arguments follow the superclass constructor's parameter order, not index order,
        // so bindings[6] is the button and bindings[1] is the prefix input.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The layout tags used to find these bound views during mapBindings are cleared, which
        // leaves each view's tag slot free.
        this.btnSave.setTag(null);
        this.inputBottomMessage.setTag(null);
        this.inputPrefixNumber.setTag(null);
        this.inputSerialNumber.setTag(null);
        this.inputTaxInPer.setTag(null);
        this.inputTopMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first executeBindings with bit 0x4, so hints, button text and progress
        // visibility are all set before the screen is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. This is enough because 0x4 lies inside
                // the 0x7 mask, so the button and progress bar are recomputed along with the
                // hints.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same variable id that setViewModel passes to notifyPropertyChanged. Any other
        // id returns false, and an object of the wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel ViewModel) {
        // The field is assigned before the bit is set, so the scheduled executeBindings reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new model re-reads updateSettingsResult and
            // re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 16 changed, then schedules the rebind
        // instead of running it immediately.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings. Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> ViewModelUpdateSettingsResult, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Other field ids return false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> viewModelUpdateSettingsResult = null;
        int viewModelUpdateSettingsResultIsLoadingViewVISIBLEViewGONE = 0;
        com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel viewModel = mViewModel;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> viewModelUpdateSettingsResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateSettingsResultGetValueGetStatus = null;
        boolean viewModelUpdateSettingsResultIsLoading = false;
        java.lang.String viewModelUpdateSettingsResultIsLoadingNotBusinessButtonUpdateString = null;
        boolean viewModelUpdateSettingsResultIsLoadingNot = false;


        // 0x7 is 0x1 | 0x2 | 0x4, so a LiveData change, a new view model or a full invalidate each
        // recompute the loading state.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the LiveData stays null, and the chain below leaves
                // isLoading false.
                if (viewModel != null) {
                    // read viewModel.updateSettingsResult
                    viewModelUpdateSettingsResult = viewModel.getUpdateSettingsResult();
                }
                // Observes the current LiveData as local field 0. Passing null when the view model
                // is null means no LiveData is observed as field 0.
                updateLiveDataRegistration(0, viewModelUpdateSettingsResult);


                // Each null step in the chain (LiveData, its value, its status) leaves isLoading
                // false. The screen then shows the save label and hides the progress bar.
                if (viewModelUpdateSettingsResult != null) {
                    // read viewModel.updateSettingsResult.getValue()
                    viewModelUpdateSettingsResultGetValue = viewModelUpdateSettingsResult.getValue();
                }


                if (viewModelUpdateSettingsResultGetValue != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus()
                    viewModelUpdateSettingsResultGetValueGetStatus = viewModelUpdateSettingsResultGetValue.getStatus();
                }


                if (viewModelUpdateSettingsResultGetValueGetStatus != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    viewModelUpdateSettingsResultIsLoading = viewModelUpdateSettingsResultGetValueGetStatus.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.updateSettingsResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                viewModelUpdateSettingsResultIsLoadingViewVISIBLEViewGONE = ((viewModelUpdateSettingsResultIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                viewModelUpdateSettingsResultIsLoadingNot = !viewModelUpdateSettingsResultIsLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultIsLoadingNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !viewModel.updateSettingsResult.getValue().getStatus().isLoading() ? translated @string/business_button_update : ""
                viewModelUpdateSettingsResultIsLoadingNotBusinessButtonUpdateString = ((viewModelUpdateSettingsResultIsLoadingNot) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(((btnSave.getResources()).getString(R.string.business_button_update)))) : (""));
        }
        // Example: if isLoading is true, the button text is "" and the progress bar is VISIBLE. If
        // it is false, the text is the translated business_button_update string and the bar is
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            // The library adapter compares the new text with the current one and skips setText
            // when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, viewModelUpdateSettingsResultIsLoadingNotBusinessButtonUpdateString);
            this.mboundView7.setVisibility(viewModelUpdateSettingsResultIsLoadingViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x4, so the hints are applied at construction or on an explicit
        // invalidateAll, never on view model or LiveData changes. Each hint passes its resource
        // string through LocaleUtil.translate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.inputBottomMessage.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(((inputBottomMessage.getResources()).getString(R.string.proforma_invoice_settings_bottom_message_hint))));
            this.inputPrefixNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(((inputPrefixNumber.getResources()).getString(R.string.proforma_invoice_settings_number_prefix_hint))));
            this.inputSerialNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(((inputSerialNumber.getResources()).getString(R.string.proforma_invoice_settings_serial_number_label))));
            this.inputTaxInPer.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(((inputTaxInPer.getResources()).getString(R.string.proforma_invoice_settings_tax_in_per_hint))));
            this.inputTopMessage.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(((inputTopMessage.getResources()).getString(R.string.proforma_invoice_settings_top_message_hint))));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
