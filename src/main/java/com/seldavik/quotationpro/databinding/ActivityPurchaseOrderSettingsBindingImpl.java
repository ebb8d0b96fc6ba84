/*
 * Connects the purchase order settings layout to its view model. It maps the view tree into 24
 * slots and watches the view model's update-settings LiveData; on each binding pass it turns that
 * result's status into the Save button's text and the progress bar's visibility. Three dirty bits
 * drive the work: 0x1 when the LiveData changes, 0x2 when a new view model is set, and 0x4 from
 * invalidateAll, which alone also refreshes the five translated input hints. Setters and change
 * callbacks only set bits and request a rebind.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityPurchaseOrderSettingsBindingImpl extends ActivityPurchaseOrderSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 7 hold the root and the seven views the binding writes to: five EditTexts,
        // the Save button and the ProgressBar. The views found only by id fill slots 8 to 23.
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
     * This progress indicator is made visible only while the update result is loading, and it has
     * no public field.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    public ActivityPurchaseOrderSettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 array slots cover every mapped view, up to labelSelectedBankInfoDisplayType in slot
        // 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseOrderSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the update-settings LiveData
        // registered in executeBindings.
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
        // Clears the binding tags on the views this binding writes, so those tags do not stay on
        // the views.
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
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Starts the first pass with only 0x4 set, overwriting the all-ones initial value, so the
        // hints, the button and the progress bar are all filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 or 0x2 is dropped. That is
                // harmless because 0x4 alone passes both the 0x7 and 0x4 tests, giving a full pass
                // anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the three bits is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only one handled; the setter announces the same id through
        // notifyPropertyChanged.
        if (13 == variableId) {
            setSettingsViewModel((com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read the LiveData from the new model and re-register the
            // observer. It leaves the hints alone because 0x4 is not set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        // The rebind is scheduled, not run now, so several setter calls before it runs collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData slot passed to updateLiveDataRegistration; there are
            // no other local fields.
            case 0 :
                return onChangeSettingsViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> SettingsViewModelUpdateSettingsResult, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other id returns false, which requests
        // no rebind.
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
        synchronized(this) {
            // Takes a snapshot of the bits and clears them inside the lock. A change that arrives
            // while the views are being updated then sets fresh bits for another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> settingsViewModelUpdateSettingsResult = null;
        Resource<BaseResponse<BusinessSettingsResponse>> settingsViewModelUpdateSettingsResultGetValue = null;
        PurchaseOrderSettingsViewModel settingsViewModel = mSettingsViewModel;
        Status settingsViewModelUpdateSettingsResultGetValueStatus = null;
        boolean settingsViewModelUpdateSettingsResultGetValueStatusIsLoading = false;
        int progressVisibility = 0;
        String saveButtonText = null;

        // Any one of the three bits reaches this block. With a null view model, the LiveData, its
        // value and its status all stay null, and loading stays false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (settingsViewModel != null) {
                settingsViewModelUpdateSettingsResult = settingsViewModel.getUpdateSettingsResult();
            }
            // This runs even when the LiveData is null, which drops any observer left on a
            // previous model's LiveData. LiveData updates reach onFieldChange only after the
            // binding has a lifecycle owner.
            updateLiveDataRegistration(0, settingsViewModelUpdateSettingsResult);

            if (settingsViewModelUpdateSettingsResult != null) {
                settingsViewModelUpdateSettingsResultGetValue = settingsViewModelUpdateSettingsResult.getValue();
            }
            if (settingsViewModelUpdateSettingsResultGetValue != null) {
                settingsViewModelUpdateSettingsResultGetValueStatus = settingsViewModelUpdateSettingsResultGetValue.getStatus();
            }
            if (settingsViewModelUpdateSettingsResultGetValueStatus != null) {
                settingsViewModelUpdateSettingsResultGetValueStatusIsLoading = settingsViewModelUpdateSettingsResultGetValueStatus.isLoading();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (settingsViewModelUpdateSettingsResultGetValueStatusIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Example: a loading status gives notLoading false, progressVisibility VISIBLE and an
            // empty button text. Any other status, or no value at all, gives GONE and the
            // translated label.
            boolean notLoading = !settingsViewModelUpdateSettingsResultGetValueStatusIsLoading;
            // progress bar is shown only while the update is loading
            progressVisibility = settingsViewModelUpdateSettingsResultGetValueStatusIsLoading ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x7L) != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The label is fetched from resources and passed through LocaleUtil.translate on every
            // pass that reaches this line; it is not cached.
            saveButtonText = notLoading ? LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update)) : "";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Button text and progress visibility are written together from the same status.
            TextViewBindingAdapter.setText(this.btnSave, saveButtonText);
            this.mboundView7.setVisibility(progressVisibility);
        }
        // Only invalidateAll sets 0x4, so the hints are translated once per invalidateAll, not
        // when the view model or its result changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inputBottomMessage.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputBottomMessage.getResources().getString(com.seldavik.quotationpro.R.string.purchase_order_settings_bottom_message_hint)));
            this.inputPrefixNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputPrefixNumber.getResources().getString(com.seldavik.quotationpro.R.string.purchase_order_settings_number_prefix_hint)));
            this.inputSerialNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputSerialNumber.getResources().getString(com.seldavik.quotationpro.R.string.purchase_order_settings_serial_number_hint)));
            this.inputTaxInPer.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputTaxInPer.getResources().getString(com.seldavik.quotationpro.R.string.purchase_order_settings_tax_in_per_hint)));
            this.inputTopMessage.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputTopMessage.getResources().getString(com.seldavik.quotationpro.R.string.purchase_order_settings_top_message_hint)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
