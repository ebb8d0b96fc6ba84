/*
 * Binds the invoice settings layout to an InvoiceSettingsViewModel, observing the view model's
 * update-settings LiveData and writing its status to the save button and a progress bar.
 * mDirtyFlags records three causes: 0x1 when the LiveData emits, 0x2 when a new view model is set,
 * and 0x4 for a full refresh. setViewModel, the LiveData callback and invalidateAll each set a bit
 * and request a rebind, and executeBindings takes and clears the bits under the lock. The other
 * input rows and labels are only located by id and handed to the parent class.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

/**
 * The save button text and the progress bar follow the loading state of the view model's update
 * result; the hints are the layout's own.
 */
public class ActivityInvoiceSettingsBindingImpl extends ActivityInvoiceSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the 24-element array from mapBindings. Slots 0 to 2 are not
        // listed because the root, btnSave and the progress bar carry binding expressions and are
        // found by their tags instead.
        sViewsWithIds.put(R.id.llPrefixNumber, 3);
        sViewsWithIds.put(R.id.inputPrefixNumber, 4);
        sViewsWithIds.put(R.id.llSerialNumber, 5);
        sViewsWithIds.put(R.id.inputSerialNumber, 6);
        sViewsWithIds.put(R.id.llDiscountType, 7);
        sViewsWithIds.put(R.id.labelSelectedDiscountType, 8);
        sViewsWithIds.put(R.id.llTaxType, 9);
        sViewsWithIds.put(R.id.labelTax, 10);
        sViewsWithIds.put(R.id.labelSelectedTaxType, 11);
        sViewsWithIds.put(R.id.llTaxInPer, 12);
        sViewsWithIds.put(R.id.labelTaxInPer, 13);
        sViewsWithIds.put(R.id.inputTaxInPer, 14);
        sViewsWithIds.put(R.id.llProductHsnType, 15);
        sViewsWithIds.put(R.id.labelProductHsn, 16);
        sViewsWithIds.put(R.id.labelSelectedProductHsnType, 17);
        sViewsWithIds.put(R.id.llInvoiceTopMessage, 18);
        sViewsWithIds.put(R.id.inputTopMessage, 19);
        sViewsWithIds.put(R.id.llInvoiceBottomMessage, 20);
        sViewsWithIds.put(R.id.inputBottomMessage, 21);
        sViewsWithIds.put(R.id.llBankInfoDisplayType, 22);
        sViewsWithIds.put(R.id.labelSelectedBankInfoDisplayType, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The progress bar at slot 2 is kept here because it has a binding expression and no public
     * field.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityInvoiceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count; slot 0 holds the registration for the update-settings
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding data.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings evaluates every expression even before a view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here, yet the 0x7 mask in executeBindings still matches, so
                // every expression runs.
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
        // 16 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable does not belong to this binding.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel ViewModel) {
        // The model is stored before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings call getUpdateSettingsResult on the new model and move the
            // LiveData registration there.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding's own properties that the view model changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered in executeBindings; no other slot exists.
            case 0 :
                return onChangeViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> ViewModelUpdateSettingsResult, int fieldId) {
        // A change reported as BR._all sets 0x1 and returns true, so a rebind follows. Any other
        // field id is ignored, and returning false schedules nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> viewModelUpdateSettingsResult = null;
        int viewModelUpdateSettingsResultIsLoadingViewVISIBLEViewGONE = 0;
        com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel viewModel = mViewModel;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> viewModelUpdateSettingsResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateSettingsResultGetValueGetStatus = null;
        boolean viewModelUpdateSettingsResultIsLoading = false;
        java.lang.String viewModelUpdateSettingsResultIsLoadingNotBusinessButtonUpdateString = null;

        // Any of the three bits (0x7) recomputes both values, because both derive from the same
        // LiveData and no finer split is needed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.updateSettingsResult
                    viewModelUpdateSettingsResult = viewModel.getUpdateSettingsResult();
                }
                // This runs even when the LiveData is null, so replacing or removing the view
                // model drops the old observer. Emissions reach the binding only if a lifecycle
                // owner is set on it.
                updateLiveDataRegistration(0, viewModelUpdateSettingsResult);

                // Each read in this chain is null-guarded: a missing view model, LiveData, value
                // or status leaves isLoading false.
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
                // read isLoading ? View.VISIBLE : View.GONE
                viewModelUpdateSettingsResultIsLoadingViewVISIBLEViewGONE = ((viewModelUpdateSettingsResultIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !isLoading ? translated @string/business_button_update : ""
                viewModelUpdateSettingsResultIsLoadingNotBusinessButtonUpdateString = ((!viewModelUpdateSettingsResultIsLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(((btnSave.getResources()).getString(R.string.business_button_update)))) : (""));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so repeated emissions with the same status do not reset the button text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, viewModelUpdateSettingsResultIsLoadingNotBusinessButtonUpdateString);
            this.mboundView2.setVisibility(viewModelUpdateSettingsResultIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
