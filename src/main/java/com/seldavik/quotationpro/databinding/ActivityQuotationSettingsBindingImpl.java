/*
 * Implements the settings screen binding: it maps the inflated layout into the view fields, keeps
 * a bit set of pending changes, and on each rebind turns the view model's update-settings result
 * into the save button's text and the progress bar's visibility. A change reaches the views by one
 * of three routes: setting the view model, a new value from its updateSettingsResult LiveData, or
 * invalidateAll. Each route writes a bit into mDirtyFlags and requests a rebind, and
 * executeBindings later reads and clears those bits and updates only the views they cover. The
 * input hints are filled from translated string resources only on a full invalidation.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityQuotationSettingsBindingImpl extends ActivityQuotationSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression are found by id and placed in slots 8 to 23 of the
     * bindings array; slots 0 to 7 hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llPrefixNumber, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llSerialNumber, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llDiscountType, 10);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelSelectedDiscountType, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTaxType, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelTax, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelSelectedTaxType, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTaxInPer, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelTaxInPer, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llProductHsnType, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelProductHsn, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelSelectedProductHsnType, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llQuotationTopMessage, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llQuotationBottomMessage, 21);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llBankInfoDisplayType, 22);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelSelectedBankInfoDisplayType, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The progress bar has no public field; it is reached only here, and executeBindings shows it
     * while the update is loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    /**
     * Maps the layout into a 24-slot array, one slot per view this binding knows, before handing
     * off to the private constructor.
     */
    public ActivityQuotationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indexes must match those fixed by sViewsWithIds and the layout, or the wrong view
     * is cast or the cast fails. The 1 passed up is the single observable this binding registers:
     * the updateSettingsResult LiveData at local field 0.
     */
    private ActivityQuotationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Resets the tags left on the expression views during mapping, so those views carry a null
        // tag afterwards.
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
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Queues a first pass that sets the hints as well as the button and the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because it also falls inside the
                // 0x7 mask that recomputes the button and the progress bar, so any bits it
                // overwrites are covered anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones start value, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13, the same id setSettingsViewModel notifies with, is handled; any other id
        // returns false, so the caller learns the variable is not part of this layout.
        if (13 == variableId) {
            setSettingsViewModel((com.seldavik.quotationpro.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingsViewModel(@Nullable com.seldavik.quotationpro.ui.settings.SettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which forces updateSettingsResult to be read again
            // and the observer to be moved to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that the view model property changed, before the
        // rebind is queued.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the updateSettingsResult LiveData registered in executeBindings; it is
        // the only field id registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> SettingsViewModelUpdateSettingsResult, int fieldId) {
        // A new LiveData value arrives with BR._all; it sets bit 0x1 and returns true so a rebind
        // follows, while any other field id is ignored.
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
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while this pass runs
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at their no-data values; the label and the visibility are applied only
        // inside the 0x7 branch, where both are recomputed first.
        java.lang.String settingsViewModelUpdateSettingsResultConvertLocaleUtilTranslateBtnSaveResourcesGetStringComIdBusiness_buttonUpdateSettingsViewModelUpdateSettingsResultGetValueIsLoadingJavaLangStringEmpty = null;
        boolean settingsViewModelUpdateSettingsResultGetValueIsLoading = false;
        com.seldavik.quotationpro.data.remote.Status settingsViewModelUpdateSettingsResultGetValueGetStatus = null;
        int settingsViewModelUpdateSettingsResultGetValueIsLoadingViewCONSTANTSVISIBLEViewCONSTANTSGONE = 0;
        android.content.res.Resources inputBottomMessageResourcesGetResources = null;
        com.seldavik.quotationpro.ui.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;
        android.content.res.Resources inputPrefixNumberResourcesGetResources = null;
        android.content.res.Resources inputSerialNumberResourcesGetResources = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> settingsViewModelUpdateSettingsResult = null;
        android.content.res.Resources inputTaxInPerResourcesGetResources = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> settingsViewModelUpdateSettingsResultGetValue1 = null;
        android.content.res.Resources inputTopMessageResourcesGetResources = null;

        // Any of the three bits leads here, because a new view model, a new LiveData value or a
        // full invalidation can each change the loading state.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each step checks for null. If the view model, the LiveData, its value or its
                // status is missing, isLoading stays false and the screen is shown as not loading.
                if (settingsViewModel != null) {
                    // read settingsViewModel.updateSettingsResult
                    settingsViewModelUpdateSettingsResult = settingsViewModel.getUpdateSettingsResult();
                }
                // Runs on every pass, so the observer at local field 0 follows whichever LiveData
                // the current view model exposes, or none when it is null.
                updateLiveDataRegistration(0, settingsViewModelUpdateSettingsResult);


                if (settingsViewModelUpdateSettingsResult != null) {
                    // read settingsViewModel.updateSettingsResult.getValue()
                    settingsViewModelUpdateSettingsResultGetValue1 = settingsViewModelUpdateSettingsResult.getValue();
                }


                if (settingsViewModelUpdateSettingsResultGetValue1 != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus()
                    settingsViewModelUpdateSettingsResultGetValueGetStatus = settingsViewModelUpdateSettingsResultGetValue1.getStatus();
                }


                if (settingsViewModelUpdateSettingsResultGetValueGetStatus != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    settingsViewModelUpdateSettingsResultGetValueIsLoading = settingsViewModelUpdateSettingsResultGetValueGetStatus.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(settingsViewModelUpdateSettingsResultGetValueIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()
                settingsViewModelUpdateSettingsResultGetValueIsLoading = !settingsViewModelUpdateSettingsResultGetValueIsLoading;
            // From here the same variable holds the negated value, true when not loading, so the
            // conditions below read inverted.
            if((dirtyFlags & 0x7L) != 0) {
                if(settingsViewModelUpdateSettingsResultGetValueIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (!settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()) ? View.GONE : View.VISIBLE
                settingsViewModelUpdateSettingsResultGetValueIsLoadingViewCONSTANTSVISIBLEViewCONSTANTSGONE = ((settingsViewModelUpdateSettingsResultGetValueIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read (!settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()) ? LocaleUtil.translate(btnSave.getResources().getString(com.seldavik.quotationpro.R.string.business_button_update)) : ""
                settingsViewModelUpdateSettingsResultConvertLocaleUtilTranslateBtnSaveResourcesGetStringComIdBusiness_buttonUpdateSettingsViewModelUpdateSettingsResultGetValueIsLoadingJavaLangStringEmpty = ((settingsViewModelUpdateSettingsResultGetValueIsLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update))) : "");
        }
        // Example: a loading status gives isLoading true, negated to false, so the progress bar is
        // VISIBLE and the button text is empty. A status that is not loading, or no result yet,
        // gives true after negation, so the bar is GONE and the button shows the translated update
        // label.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, settingsViewModelUpdateSettingsResultConvertLocaleUtilTranslateBtnSaveResourcesGetStringComIdBusiness_buttonUpdateSettingsViewModelUpdateSettingsResultGetValueIsLoadingJavaLangStringEmpty);
            this.mboundView7.setVisibility(settingsViewModelUpdateSettingsResultGetValueIsLoadingViewCONSTANTSVISIBLEViewCONSTANTSGONE);
        }
        // Only a full invalidation sets the hints, because they depend only on string resources; a
        // view model change alone leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {

                    // read inputBottomMessage.getResources()
                    inputBottomMessageResourcesGetResources = inputBottomMessage.getResources();
                    // read inputPrefixNumber.getResources()
                    inputPrefixNumberResourcesGetResources = inputPrefixNumber.getResources();
                    // read inputSerialNumber.getResources()
                    inputSerialNumberResourcesGetResources = inputSerialNumber.getResources();
                    // read inputTaxInPer.getResources()
                    inputTaxInPerResourcesGetResources = inputTaxInPer.getResources();
                    // read inputTopMessage.getResources()
                    inputTopMessageResourcesGetResources = inputTopMessage.getResources();


            // Each hint is read from its own view's resources and passed through
            // LocaleUtil.translate before it is set.
            this.inputBottomMessage.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputBottomMessageResourcesGetResources.getString(R.string.quotation_settings_bottom_message_hint)));
            this.inputPrefixNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputPrefixNumberResourcesGetResources.getString(R.string.quotation_settings_number_prefix_hint)));
            this.inputSerialNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputSerialNumberResourcesGetResources.getString(R.string.quotation_settings_serial_number_hint)));
            this.inputTaxInPer.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputTaxInPerResourcesGetResources.getString(R.string.quotation_settings_tax_in_per_hint)));
            this.inputTopMessage.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputTopMessageResourcesGetResources.getString(R.string.quotation_settings_top_message_hint)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
