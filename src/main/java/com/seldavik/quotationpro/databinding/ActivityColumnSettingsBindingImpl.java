/*
 * Binds the column-settings screen to a SettingsViewModel. It maps the inflated view tree into
 * fields, watches the model's update-settings LiveData, and on each pass sets the save button's
 * text, the progress bar's visibility and three translated input hints. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. The
 * constructor ends with invalidateAll, so the first pass sets every view.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityColumnSettingsBindingImpl extends ActivityColumnSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by their layout id take array slots 6, 7 and 8. Slots 0 to 5 are filled from
        // the layout's bound views, which match the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTaxLabel, 6);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llProductHsnLabel, 7);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llOtherChargesLabel, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public ActivityColumnSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 must cover the highest slot, 8. Adding a view with a higher slot
        // means raising this count and the table above together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityColumnSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the update-settings LiveData at local id 0. The casts must
        // follow the base constructor's parameter order, not slot order; for example, slot 4 goes
        // first because it is the button.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // This clears the marker tags that were used to locate these views during mapping, so the
        // views no longer carry them.
        this.btnSave.setTag(null);
        this.inputOtherChargesLabel.setTag(null);
        this.inputProductHsnLabel.setTag(null);
        this.inputTaxLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // This stores the binding on the root view, so later lookups from that view find this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone drives a full pass. It satisfies both the 0x7 mask, which covers
                // the model-derived button and progress bar, and the 0x4 mask, which covers the
                // hints.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reports true whenever any bit is set. That includes the all-ones initial value,
        // which holds until the first executeBindings clears it.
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
        // Only variable id 13 is accepted. Any other id returns false and leaves state untouched.
        // A value of the wrong type fails the cast with ClassCastException.
        if (13 == variableId) {
            setSettingsViewModel((com.seldavik.quotationpro.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable com.seldavik.quotationpro.ui.settings.SettingsViewModel SettingsViewModel) {
        // A null model is allowed. The next pass then drops the LiveData registration, sets the
        // button to the update label and hides the progress bar.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that property 13 changed before the rebind is
        // requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the only observed object, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> SettingsViewModelUpdateSettingsResult, int fieldId) {
        // Only field id 0, a change to the whole value, marks flag 0x1. Returning true lets the
        // base class schedule the rebind; returning false schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsViewModelUpdateSettingsResultGetValueBtnText = null;
        com.seldavik.quotationpro.ui.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;
        java.lang.String localizationUtilTranslateInputOtherChargesLabelResourcesGetStringColumnSettingsOtherChargesHint = null;
        boolean settingsViewModelUpdateSettingsResultGetValueBtnTextIsLoading = false;
        int settingsViewModelUpdateSettingsResultGetValueBtnTextIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> settingsViewModelUpdateSettingsResult = null;
        java.lang.String localizationUtilTranslateInputProductHsnLabelResourcesGetStringColumnSettingsProductHsnHint = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> settingsViewModelUpdateSettingsResultGetValue = null;
        java.lang.String localizationUtilTranslateInputTaxLabelResourcesGetStringColumnSettingsTaxHint = null;
        com.seldavik.quotationpro.data.remote.Status settingsViewModelUpdateSettingsResultGetValueStatus = null;
        boolean settingsViewModelUpdateSettingsResultGetValueBtnTextIsNotLoading = false;

        // Mask 0x7 is any of flags 0x1 (LiveData value), 0x2 (model) or 0x4 (full invalidation).
        // Each of them means the button and progress bar must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (settingsViewModel != null) {
                    // read settingsViewModel.updateSettingsResult
                    settingsViewModelUpdateSettingsResult = settingsViewModel.getUpdateSettingsResult();
                }
                // Re-registering on every pass moves the observation to the current model's
                // LiveData. Passing null removes the registration, so a replaced model's LiveData
                // stops triggering rebinds.
                updateLiveDataRegistration(0, settingsViewModelUpdateSettingsResult);


                // Each link of model, LiveData, value and status is null-checked. Any null link
                // leaves isLoading false, which is treated the same as not loading.
                if (settingsViewModelUpdateSettingsResult != null) {
                    // read settingsViewModel.updateSettingsResult.getValue()
                    settingsViewModelUpdateSettingsResultGetValue = settingsViewModelUpdateSettingsResult.getValue();
                }


                if (settingsViewModelUpdateSettingsResultGetValue != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().status
                    settingsViewModelUpdateSettingsResultGetValueStatus = settingsViewModelUpdateSettingsResultGetValue.getStatus();
                }


                if (settingsViewModelUpdateSettingsResultGetValueStatus != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().status.isLoading()
                    settingsViewModelUpdateSettingsResultGetValueBtnTextIsLoading = settingsViewModelUpdateSettingsResultGetValueStatus.isLoading();
                }
            // The branch bits are written only to the local copy. The view-setting blocks below
            // test just 0x7 and 0x4.
            if((dirtyFlags & 0x7L) != 0) {
                if(settingsViewModelUpdateSettingsResultGetValueBtnTextIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !settingsViewModel.updateSettingsResult.getValue().status.isLoading()
                settingsViewModelUpdateSettingsResultGetValueBtnTextIsNotLoading = !settingsViewModelUpdateSettingsResultGetValueBtnTextIsLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(settingsViewModelUpdateSettingsResultGetValueBtnTextIsNotLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: while the status is loading, the button text is "" and the progress bar
                // is VISIBLE. Otherwise the button shows the translated update label and the bar
                // is GONE.
                if (settingsViewModelUpdateSettingsResultGetValueBtnTextIsNotLoading) {
                    // read LocaleUtil.translate(@string/business_button_update)
                    settingsViewModelUpdateSettingsResultGetValueBtnText = com.seldavik.quotationpro.utils.LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update));
                }
                else {
                    // read ""
                    settingsViewModelUpdateSettingsResultGetValueBtnText = "";
                }
                if (settingsViewModelUpdateSettingsResultGetValueBtnTextIsLoading) {
                    // read View.VISIBLE
                    settingsViewModelUpdateSettingsResultGetValueBtnTextIsLoadingViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    // read View.GONE
                    settingsViewModelUpdateSettingsResultGetValueBtnTextIsLoadingViewVISIBLEViewGONE = View.GONE;
                }
        }
        // The hints depend on no variable, so only a full invalidation (0x4) recomputes them.
        // Setting a new model or a LiveData change does not translate them again.
        if ((dirtyFlags & 0x4L) != 0) {

                // read LocaleUtil.translate(@string/column_settings_other_charges_hint)
                localizationUtilTranslateInputOtherChargesLabelResourcesGetStringColumnSettingsOtherChargesHint = com.seldavik.quotationpro.utils.LocaleUtil.translate(inputOtherChargesLabel.getResources().getString(R.string.column_settings_other_charges_hint));
                // read LocaleUtil.translate(@string/column_settings_product_hsn_hint)
                localizationUtilTranslateInputProductHsnLabelResourcesGetStringColumnSettingsProductHsnHint = com.seldavik.quotationpro.utils.LocaleUtil.translate(inputProductHsnLabel.getResources().getString(R.string.column_settings_product_hsn_hint));
                // read LocaleUtil.translate(@string/column_settings_tax_hint)
                localizationUtilTranslateInputTaxLabelResourcesGetStringColumnSettingsTaxHint = com.seldavik.quotationpro.utils.LocaleUtil.translate(inputTaxLabel.getResources().getString(R.string.column_settings_tax_hint));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.inputOtherChargesLabel.setHint(localizationUtilTranslateInputOtherChargesLabelResourcesGetStringColumnSettingsOtherChargesHint);
            this.inputProductHsnLabel.setHint(localizationUtilTranslateInputProductHsnLabelResourcesGetStringColumnSettingsProductHsnHint);
            this.inputTaxLabel.setHint(localizationUtilTranslateInputTaxLabelResourcesGetStringColumnSettingsTaxHint);
        }
        // Text and visibility are applied together from the same snapshot, so the button and
        // progress bar always reflect one status.
        if ((dirtyFlags & 0x7L) != 0) {

            // The binding adapter compares the new text with the current one and skips setting it
            // when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, settingsViewModelUpdateSettingsResultGetValueBtnText);
            this.mboundView5.setVisibility(settingsViewModelUpdateSettingsResultGetValueBtnTextIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsViewModel.updateSettingsResult
        flag 1 (0x2L): settingsViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !settingsViewModel.updateSettingsResult.getValue().status.isLoading() is false
        flag 4 (0x10L): !settingsViewModel.updateSettingsResult.getValue().status.isLoading() is true
        flag 5 (0x20L): settingsViewModel.updateSettingsResult.getValue().status.isLoading() is false
        flag 6 (0x40L): settingsViewModel.updateSettingsResult.getValue().status.isLoading() is true
    flag mapping end*/
}
