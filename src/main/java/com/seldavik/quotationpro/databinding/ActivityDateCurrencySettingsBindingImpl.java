/*
 * Concrete binding for the date and currency settings screen. It drives a progress bar and the
 * save button's label from the SettingsViewModel's updateSettingsResult LiveData. Setting the
 * model, or a change in that LiveData, sets a bit in mDirtyFlags and leads to a rebind.
 * executeBindings then copies and clears the flags, follows the model down to the status, and
 * applies the visibility and text. The other four views are only exposed through the parent's
 * fields.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityDateCurrencySettingsBindingImpl extends ActivityDateCurrencySettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are filled by id; slot 0 is the root, 1 the save button and 2 the progress
        // bar.
        sViewsWithIds.put(R.id.llDateFormat, 3);
        sViewsWithIds.put(R.id.labelSelectedDateFormat, 4);
        sViewsWithIds.put(R.id.llCurrency, 5);
        sViewsWithIds.put(R.id.labelSelectedCurrency, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityDateCurrencySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDateCurrencySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which executeBindings uses for the
        // updateSettingsResult LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags of the three views the pass writes to, once they are mapped.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; together with 0x1 (LiveData changed) and 0x2
                // (model changed) it forms the 0x7 mask checked in executeBindings. It also
                // replaces the all-ones starting value of mDirtyFlags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id the setter passes to notifyPropertyChanged; a non-SettingsViewModel
        // value fails the cast, and other ids return false.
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
        // Store first, then mark 0x2, notify listeners of property 13 and schedule a pass; the
        // LiveData observer moves to the new model's result only when executeBindings runs.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> SettingsViewModelUpdateSettingsResult, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData update reports; setting 0x1 and returning
        // true makes the base class request a rebind.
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
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldavik.quotationpro.ui.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;
        int settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingViewVISIBLEViewGONE = 0;
        boolean settingsViewModelUpdateSettingsResultGetValueStatusIsLoading = false;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> settingsViewModelUpdateSettingsResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> settingsViewModelUpdateSettingsResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status settingsViewModelUpdateSettingsResultGetValueStatus = null;
        java.lang.String settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingBtnSaveAndroidStringBusiness_button_updateViewTranslate = null;
        java.lang.String settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingBtnSaveAndroidStringBusiness_button_updateResourcesGetString = null;
        boolean settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingNot = false;

        // Any of the three bits re-reads the whole chain; the model was read once into
        // settingsViewModel, so the pass uses one consistent reference.
        if ((dirtyFlags & 0x7L) != 0) {



                if (settingsViewModel != null) {
                    // read settingsViewModel.updateSettingsResult
                    settingsViewModelUpdateSettingsResult = settingsViewModel.getUpdateSettingsResult();
                }
                // Moves the slot 0 observer to the current LiveData, or drops the old one when the
                // model is null; LiveData updates reach this binding only while it has a lifecycle
                // owner.
                updateLiveDataRegistration(0, settingsViewModelUpdateSettingsResult);


                // Each step is null-guarded, so a missing model, LiveData, value or status leaves
                // isLoading false, which hides the progress bar and shows the label.
                if (settingsViewModelUpdateSettingsResult != null) {
                    // read settingsViewModel.updateSettingsResult.getValue()
                    settingsViewModelUpdateSettingsResultGetValue = settingsViewModelUpdateSettingsResult.getValue();
                }


                if (settingsViewModelUpdateSettingsResultGetValue != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus()
                    settingsViewModelUpdateSettingsResultGetValueStatus = settingsViewModelUpdateSettingsResultGetValue.getStatus();
                }


                if (settingsViewModelUpdateSettingsResultGetValueStatus != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    settingsViewModelUpdateSettingsResultGetValueStatusIsLoading = settingsViewModelUpdateSettingsResultGetValueStatus.isLoading();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(settingsViewModelUpdateSettingsResultGetValueStatusIsLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read !settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingNot = !settingsViewModelUpdateSettingsResultGetValueStatusIsLoading;
                if((dirtyFlags & 0x7L) != 0) {
                    if(settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingNot) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // Example: a loading status makes the progress bar VISIBLE; a null or non-loading
            // status makes it GONE.
            if(settingsViewModelUpdateSettingsResultGetValueStatusIsLoading) {
                settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingViewVISIBLEViewGONE = android.view.View.GONE;
            }
            // When not loading, the button gets the business_button_update string passed through
            // LocaleUtil.translate; while loading it gets the empty string, so the label
            // disappears while the progress bar shows.
            if(settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingNot) {
                    settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingBtnSaveAndroidStringBusiness_button_updateViewTranslate = com.seldavik.quotationpro.utils.LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update));
                    settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingBtnSaveAndroidStringBusiness_button_updateResourcesGetString = settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingBtnSaveAndroidStringBusiness_button_updateViewTranslate;
            }
            else {
                    settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingBtnSaveAndroidStringBusiness_button_updateResourcesGetString = "";
            }
        }
        // Views are written only after every value has been computed, and only when one of the
        // three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the text alone when it already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingBtnSaveAndroidStringBusiness_button_updateResourcesGetString);
            this.mboundView2.setVisibility(settingsViewModelUpdateSettingsResultGetValueStatusIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
