/*
 * Fills the budget settings binding and keeps the save button label and a progress bar in step
 * with the update-settings LiveData of the view model. A bitmask of dirty flags, guarded by
 * synchronized(this), records what changed. The setter, invalidateAll and the LiveData callback
 * set bits and request a rebind. executeBindings later takes the mask, resets it to zero and
 * applies only the view updates those bits call for. While it runs, it registers an observer on
 * the current LiveData, and that observer's callback sets the bit that starts the next pass.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityBudgetSettingsBindingImpl extends ActivityBudgetSettingsBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array. Slots 8 to 23 come from this table, while slots
   * 0 to 7 are found without it and are read directly in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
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
    sViewsWithIds.put(R.id.llQuotationTopMessage, 20);
    sViewsWithIds.put(R.id.llQuotationBottomMessage, 21);
    sViewsWithIds.put(R.id.llBankInfoDisplayType, 22);
    sViewsWithIds.put(R.id.labelSelectedBankInfoDisplayType, 23);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ProgressBar mboundView7;

  public ActivityBudgetSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view and fills a 24-slot array: slots 0 to 7, plus the 16 id
    // entries for slots 8 to 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityBudgetSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 covers the single observed LiveData, registered at local field 0.
    // Each cast slot must line up with its parent parameter: for example, slot 6 is the save
    // button and slot 5 is the bottom message input.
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
    // Clears the tags that located these views during mapping, leaving the tags free for other
    // use.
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
    // Stores this binding on the root view so that a later bind call on that root returns this
    // instance.
    setRootTag(root);
    // Forces the first pass to apply every binding, the hints included.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any bits. 0x4 alone passes both the 0x7 check and the
        // 0x4 check in executeBindings, so one pass refreshes the button, the progress bar and the
        // hints.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 13 is the variable id for settingsViewModel, the same id announced by notifyPropertyChanged
    // below. Any other id returns false, signalling that the layout has no such variable.
    if (13 == variableId) {
      setSettingsViewModel((com.seldavik.quotationpro.ui.settings.SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSettingsViewModel(@Nullable com.seldavik.quotationpro.ui.settings.SettingsViewModel SettingsViewModel) {
    // The model is stored before the bit is set, so the pass that follows reads the new model. Bit
    // 0x2 falls inside the 0x7 mask, so the button and progress bar are recomputed but the hints
    // are not.
    this.mSettingsViewModel = SettingsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData registered in executeBindings. Other ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeSettingsViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSettingsViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> SettingsViewModelUpdateSettingsResult, int fieldId) {
    // Field id 0 means the LiveData value itself changed. Setting 0x1 and returning true tells the
    // base class to schedule a rebind.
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
    // The mask is copied and reset under the lock, so a change that arrives during the update sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.seldavik.quotationpro.ui.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;
    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> settingsViewModelUpdateSettingsResult = null;
    int androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewVISIBLEViewGONE = 0;
    java.lang.String settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingBtnUpdateZZZContextResourcesGetStringRStringBusinessButtonUpdate = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading = false;
    com.seldavik.quotationpro.data.remote.Status settingsViewModelUpdateSettingsResultGetValueGetStatus = null;
    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> settingsViewModelUpdateSettingsResultGetValue = null;
    boolean settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading = false;

    // True when any of the three bits is set: a new LiveData value, a new model, or a full
    // invalidate.
    if ((dirtyFlags & 0x7L) != 0) {



                if (settingsViewModel != null) {
                    // read settingsViewModel.updateSettingsResult
                    settingsViewModelUpdateSettingsResult = settingsViewModel.getUpdateSettingsResult();
                }
        // Runs even when the LiveData is null. This moves the observer onto the current model's
        // LiveData, or drops it when there is none, so a replaced model stops driving the views.
        updateLiveDataRegistration(0, settingsViewModelUpdateSettingsResult);


                // Each link in the chain is null-checked. If the model, the LiveData, its value or
                // its status is null, isLoading stays false.
                if (settingsViewModelUpdateSettingsResult != null) {
                    // read settingsViewModel.updateSettingsResult.getValue()
                    settingsViewModelUpdateSettingsResultGetValue = settingsViewModelUpdateSettingsResult.getValue();
                }


                if (settingsViewModelUpdateSettingsResultGetValue != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus()
                    settingsViewModelUpdateSettingsResultGetValueGetStatus = settingsViewModelUpdateSettingsResultGetValue.getStatus();
                }


                if (settingsViewModelUpdateSettingsResultGetValueGetStatus != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading = settingsViewModelUpdateSettingsResultGetValueGetStatus.isLoading();
                }
                // Converts the boolean without risk of a null value.
                androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read isLoading ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !isLoading
                settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading = !androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading;
                if((dirtyFlags & 0x7L) != 0) {
                    if(settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read !isLoading ? @string/business_button_update : ""
                settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingBtnUpdateZZZContextResourcesGetStringRStringBusinessButtonUpdate = ((settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading) ? LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update)) : "");
    }
    // Text and visibility are applied together, so the button label and the progress bar never
    // disagree.
    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingBtnUpdateZZZContextResourcesGetStringRStringBusinessButtonUpdate);
        this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSettingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewVISIBLEViewGONE);
    }
    // Only bit 0x4 reaches here, set by invalidateAll. A new model or a new LiveData value leaves
    // the hints as they are.
    if ((dirtyFlags & 0x4L) != 0) {
        this.inputBottomMessage.setHint(LocaleUtil.translate(inputBottomMessage.getResources().getString(R.string.budget_settings_bottom_message_hint)));
        this.inputPrefixNumber.setHint(LocaleUtil.translate(inputPrefixNumber.getResources().getString(R.string.budget_settings_number_prefix_hint)));
        this.inputSerialNumber.setHint(LocaleUtil.translate(inputSerialNumber.getResources().getString(R.string.budget_settings_serial_number_hint)));
        this.inputTaxInPer.setHint(LocaleUtil.translate(inputTaxInPer.getResources().getString(R.string.budget_settings_tax_in_per_hint)));
        this.inputTopMessage.setHint(LocaleUtil.translate(inputTopMessage.getResources().getString(R.string.budget_settings_top_message_hint)));
    }
  }
  // dirty flag bits: 0x1 updateSettingsResult, 0x2 settingsViewModel, 0x4 all bindings
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
