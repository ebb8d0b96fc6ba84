/*
 * Binds the custom-settings screen to a CustomSettingsViewModel. It watches the model's
 * update-settings LiveData and sets the save button's text and the progress bar's visibility from
 * its loading status. Setters and LiveData callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and applies the new values.
 * The constructor ends with invalidateAll, so the first pass sets both views.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityCustomSettingsBindingImpl extends ActivityCustomSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 3 and 4. Slots 0 to 2 hold the root, the save button and
        // the progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llDisplayTotalType, 3);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelSelectedDisplayTotalType, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityCustomSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCustomSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the update-settings LiveData at local id 0. The casts follow
        // the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // This clears the marker tags that were used to locate the bound views during mapping.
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
                // Flag 0x4 satisfies the 0x7 mask in executeBindings, so a full invalidation
                // recomputes the button and progress bar even when no model is set.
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
        // Only variable id 16 is accepted. Other ids return false with no state change. A wrong
        // type fails the cast.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel ViewModel) {
        // A null model is allowed. The next pass unregisters the LiveData, shows the update label
        // and hides the progress bar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 16 on this binding are notified before the rebind request.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0, the LiveData, is the only observed object.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> ViewModelUpdateSettingsResult, int fieldId) {
        // Only a whole-value change, field id 0, marks flag 0x1. Returning true makes the base
        // class schedule the rebind.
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
        // Snapshotting and zeroing under the lock means a change that arrives mid-pass sets fresh
        // bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUpdateSettingsResultGetValueBtnText = null;
        boolean viewModelUpdateSettingsResultGetValueBtnTextIsLoading = false;
        int viewModelUpdateSettingsResultGetValueBtnTextIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelUpdateSettingsResultGetValueBtnTextIsNotLoading = false;
        com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> viewModelUpdateSettingsResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> viewModelUpdateSettingsResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateSettingsResultGetValueStatus = null;

        // Any of flags 0x1, 0x2 or 0x4 means the loading state must be read again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.updateSettingsResult
                    viewModelUpdateSettingsResult = viewModel.getUpdateSettingsResult();
                }
                // Re-registering on every pass keeps the observation on the current model's
                // LiveData. Null removes it, so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelUpdateSettingsResult);


                // A null model, LiveData, value or status leaves isLoading false, which is treated
                // as not loading.
                if (viewModelUpdateSettingsResult != null) {
                    // read viewModel.updateSettingsResult.getValue()
                    viewModelUpdateSettingsResultGetValue = viewModelUpdateSettingsResult.getValue();
                }


                if (viewModelUpdateSettingsResultGetValue != null) {
                    // read viewModel.updateSettingsResult.getValue().status
                    viewModelUpdateSettingsResultGetValueStatus = viewModelUpdateSettingsResultGetValue.getStatus();
                }


                if (viewModelUpdateSettingsResultGetValueStatus != null) {
                    // read viewModel.updateSettingsResult.getValue().status.isLoading()
                    viewModelUpdateSettingsResultGetValueBtnTextIsLoading = viewModelUpdateSettingsResultGetValueStatus.isLoading();
                }
            // These branch bits exist only in the local copy. The view updates below test just
            // 0x7.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultGetValueBtnTextIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !viewModel.updateSettingsResult.getValue().status.isLoading()
                viewModelUpdateSettingsResultGetValueBtnTextIsNotLoading = !viewModelUpdateSettingsResultGetValueBtnTextIsLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultGetValueBtnTextIsNotLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: when the status is loading, the text becomes "" and the bar is VISIBLE.
                // When it is not loading, or the status is missing, the button shows the
                // translated update label and the bar is GONE.
                if (viewModelUpdateSettingsResultGetValueBtnTextIsNotLoading) {
                    // read LocaleUtil.translate(@string/business_button_update)
                    viewModelUpdateSettingsResultGetValueBtnText = com.seldavik.quotationpro.utils.LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update));
                }
                else {
                    // read ""
                    viewModelUpdateSettingsResultGetValueBtnText = "";
                }
                if (viewModelUpdateSettingsResultGetValueBtnTextIsLoading) {
                    // read View.VISIBLE
                    viewModelUpdateSettingsResultGetValueBtnTextIsLoadingViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    // read View.GONE
                    viewModelUpdateSettingsResultGetValueBtnTextIsLoadingViewVISIBLEViewGONE = View.GONE;
                }
        }
        // Both views are set from the same snapshot, so the button and progress bar never disagree
        // about the status.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, viewModelUpdateSettingsResultGetValueBtnText);
            this.mboundView2.setVisibility(viewModelUpdateSettingsResultGetValueBtnTextIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateSettingsResult
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.updateSettingsResult.getValue().status.isLoading() is false
        flag 4 (0x10L): !viewModel.updateSettingsResult.getValue().status.isLoading() is true
        flag 5 (0x20L): viewModel.updateSettingsResult.getValue().status.isLoading() is false
        flag 6 (0x40L): viewModel.updateSettingsResult.getValue().status.isLoading() is true
    flag mapping end*/
}
