/*
 * Keeps the save button's text and a progress bar in step with the view model's update-settings
 * LiveData, and fills the five input hints with translated strings. Changes arrive in two ways:
 * through setViewModel, or through the LiveData observed as local field 0. Each ORs a bit into
 * mDirtyFlags and asks the base class for a rebind. executeBindings then takes and clears those
 * bits under the object lock and writes only the views they cover. Bit 0x1 means the LiveData
 * emitted, 0x2 means the view model was replaced, and 0x4 means a full invalidation; only 0x4
 * reapplies the hints.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityDeliveryNoteSettingsBindingImpl extends ActivityDeliveryNoteSettingsBinding {

    /**
     * No other layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 8 to 23 of the bindings array to views found by id. Slots 0 to 7 hold the views
     * found through their binding tags: the root, the five inputs, the save button and the
     * progress bar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This progress bar is shown while a settings update is loading and hidden otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    /**
     * mapBindings walks the root view and fills a 24-element array, one slot per mapped view. The
     * private constructor then hands those slots out to the fields.
     */
    public ActivityDeliveryNoteSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryNoteSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may register, matching the single
        // LiveData at local field 0. Each array index must line up with the parent constructor's
        // parameter order: for example, btnSave comes from slot 6 and inputPrefixNumber from slot
        // 1.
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
        // Once mapBindings has used the binding tags to locate these views, the tags are set back
        // to null.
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
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x4 and schedules the first binding pass, which is the pass that writes the
        // hints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 16, the same id setViewModel passes to notifyPropertyChanged; any
     * other id returns false and changes nothing. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x2 is set, so the rebind requested below reads the new
     * value.
     */
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for BR._all, the id LiveData changes are reported with.
     * Returning true tells the base class to schedule executeBindings.
     */
    private boolean onChangeViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> ViewModelUpdateSettingsResult, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the flags are copied and cleared in one locked step, a change that lands while
        // this pass runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUpdateSettingsResultVisibility = 0;
        boolean viewModelUpdateSettingsResultStatusIsLoading = false;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> viewModelUpdateSettingsResultGetValue = null;
        java.lang.String viewModelUpdateSettingsResultBtnSaveAndroidStringsStringViewModelUpdateSettingsResult = null;
        com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> viewModelUpdateSettingsResult = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateSettingsResultStatus = null;

        // Any of the three bits recomputes the loading state, since a new model, a new emission or
        // a full refresh can each change it.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null and isLoading stays false. The button
                // then shows its translated label and the progress bar is GONE.
                if (viewModel != null) {
                    // read viewModel.updateSettingsResult
                    viewModelUpdateSettingsResult = viewModel.getUpdateSettingsResult();
                }
                // Registering on every pass keeps local field 0 tied to the current model's
                // LiveData. Passing null, or a different LiveData after the model is replaced,
                // stops the observation of the previous one.
                updateLiveDataRegistration(0, viewModelUpdateSettingsResult);


                // A LiveData that has not yet emitted returns null from getValue, which also
                // leaves the state as not loading.
                if (viewModelUpdateSettingsResult != null) {
                    // read viewModel.updateSettingsResult.getValue()
                    viewModelUpdateSettingsResultGetValue = viewModelUpdateSettingsResult.getValue();
                }


                if (viewModelUpdateSettingsResultGetValue != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus()
                    viewModelUpdateSettingsResultStatus = viewModelUpdateSettingsResultGetValue.getStatus();
                }


                if (viewModelUpdateSettingsResultStatus != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    viewModelUpdateSettingsResultStatusIsLoading = viewModelUpdateSettingsResultStatus.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultStatusIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.updateSettingsResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                viewModelUpdateSettingsResultVisibility = ((viewModelUpdateSettingsResultStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                viewModelUpdateSettingsResultStatusIsLoading = !viewModelUpdateSettingsResultStatusIsLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultStatusIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !viewModel.updateSettingsResult.getValue().getStatus().isLoading() ? LocaleUtil.translate(@string/business_button_update) : ""
                viewModelUpdateSettingsResultBtnSaveAndroidStringsStringViewModelUpdateSettingsResult = ((viewModelUpdateSettingsResultStatusIsLoading) ? (LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update))) : (""));
        }
        // For example, if the status reports loading, the progress bar becomes VISIBLE and the
        // button text becomes the empty string. Otherwise the bar is GONE and the button shows the
        // translated business_button_update string.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, viewModelUpdateSettingsResultBtnSaveAndroidStringsStringViewModelUpdateSettingsResult);
            this.mboundView7.setVisibility(viewModelUpdateSettingsResultVisibility);
        }
        // The hints depend only on bit 0x4, so they are written on the first pass and after
        // invalidateAll, but not when only the view model or its LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each hint is a string resource read from the view's own resources and passed through
            // LocaleUtil.translate before it is set.
            this.inputBottomMessage.setHint(LocaleUtil.translate(this.inputBottomMessage.getResources().getString(R.string.delivery_note_settings_bottom_message_hint)));
            this.inputPrefixNumber.setHint(LocaleUtil.translate(this.inputPrefixNumber.getResources().getString(R.string.delivery_note_settings_number_prefix_hint)));
            this.inputSerialNumber.setHint(LocaleUtil.translate(this.inputSerialNumber.getResources().getString(R.string.delivery_note_settings_serial_number_label)));
            this.inputTaxInPer.setHint(LocaleUtil.translate(this.inputTaxInPer.getResources().getString(R.string.delivery_note_settings_tax_in_per_hint)));
            this.inputTopMessage.setHint(LocaleUtil.translate(this.inputTopMessage.getResources().getString(R.string.delivery_note_settings_top_message_hint)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
