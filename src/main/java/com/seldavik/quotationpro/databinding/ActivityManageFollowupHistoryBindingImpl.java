/*
 * Connects the follow-up history form to a ManageFollowupViewModel in both directions.
 * executeBindings reads the view model's followupDate, status and statusText LiveData into the
 * three EditTexts. It also turns the state of updateQuotationStatusResult into the progress bar's
 * visibility and the submit button's label. Each LiveData is registered under a local field id, so
 * a change sets its dirty bit and schedules a rebind. User edits flow back through three
 * InverseBindingListeners that store the typed text in the matching MutableLiveData, and two
 * text-changed callbacks forward raw edits of the status and date fields to the view model.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityManageFollowupHistoryBindingImpl extends ActivityManageFollowupHistoryBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings finds all six views through their binding tags in the
        // layout, and the constructor casts each view by its slot in the resulting array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 5 of the bindings array; it is made visible only while the status update reports
     * loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback43;
    /**
     * Built with source id 2 and attached to inputFollowupDate, so each edit of the date field
     * reaches onFollowupDateTextChanged; mCallback43 plays the same role for the status field with
     * source id 1.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback44;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputFollowupDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the date field's text changes and stores that text in
        // viewModel.followupDate. If the view model or that LiveData is null, the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.followupDate.getValue()
            //         is viewModel.followupDate.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFollowupDate);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel viewModel = mViewModel;
            // viewModel.followupDate != null
            boolean viewModelFollowupDateJavaLangObjectNull = false;
            // viewModel.followupDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowupDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFollowupDate = viewModel.getFollowupDate();

                viewModelFollowupDateJavaLangObjectNull = (viewModelFollowupDate) != (null);
                if (viewModelFollowupDateJavaLangObjectNull) {

                    // The resulting LiveData change comes back through onFieldChange as dirty bit
                    // 0x8. TextViewBindingAdapter.setText then leaves the field untouched because
                    // its text already matches, so no update loop forms.
                    viewModelFollowupDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputRemarksandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The remarks field is paired with viewModel.statusText: typed remarks are stored there,
        // and executeBindings fills this field from the same LiveData under dirty bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.statusText.getValue()
            //         is viewModel.statusText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputRemarks);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel viewModel = mViewModel;
            // viewModel.statusText != null
            boolean viewModelStatusTextJavaLangObjectNull = false;
            // viewModel.statusText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStatusText = viewModel.getStatusText();

                viewModelStatusTextJavaLangObjectNull = (viewModelStatusText) != (null);
                if (viewModelStatusTextJavaLangObjectNull) {

                    viewModelStatusText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputStatusandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The status field's typed text goes into viewModel.status, which executeBindings reads
        // back under dirty bit 0x4. This same field also drives mCallback43 on every edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.status.getValue()
            //         is viewModel.status.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputStatus);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel viewModel = mViewModel;
            // viewModel.status != null
            boolean viewModelStatusJavaLangObjectNull = false;
            // viewModel.status
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStatus = viewModel.getStatus();

                viewModelStatusJavaLangObjectNull = (viewModelStatus) != (null);
                if (viewModelStatusJavaLangObjectNull) {

                    viewModelStatus.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityManageFollowupHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root LinearLayout is at slot 0, the status,
        // date and remarks inputs at slots 1 to 3, the button at 4 and the progress bar at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityManageFollowupHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field ids 0 to 3 for the four LiveData registered in
        // executeBindings; onFieldChange switches on the same ids.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // Each view's layout tag served only to locate it during mapBindings, so it is cleared
        // once the field holds the reference.
        this.btnSubmit.setTag(null);
        this.inputFollowupDate.setTag(null);
        this.inputRemarks.setTag(null);
        this.inputStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnTextChanged, where 1 is
        // the status field's callback and 2 is the date field's.
        mCallback44 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        // Replaces the all-ones starting flag with 0x20. Every mask in executeBindings includes
        // that bit, so the first pass binds every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed because 0x20 alone already selects every
                // block in executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x20L;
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
        // returns false, telling the caller that the variable does not belong to this layout.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel ViewModel) {
        // Sets bit 0x10, which appears in the four LiveData masks (0x31, 0x32, 0x34, 0x38) but not
        // in 0x20. A new view model therefore re-reads and re-registers all its LiveData without
        // reattaching the text watchers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Property listeners are told first, but the views only change once the rebind requested
        // next runs executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are those given to updateLiveDataRegistration in executeBindings: 0
        // is statusText, 1 updateQuotationStatusResult, 2 status and 3 followupDate. Returning
        // true asks the library to schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateQuotationStatusResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus>>>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFollowupDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        // LiveData changes arrive with field id 0, meaning the whole value changed. Bit 0x1 then
        // re-runs only the statusText read and the remarks field's setText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateQuotationStatusResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus>>> ViewModelUpdateQuotationStatusResult, int fieldId) {
        // Bit 0x2 re-runs the loading block, which updates the button label and the progress bar
        // together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        // Bit 0x4 refreshes only the status field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowupDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowupDate, int fieldId) {
        // Bit 0x8 refreshes only the date field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUpdateQuotationStatusResultIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUpdateQuotationStatusResultIsLoadingBooleanFalseBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdateQuotationStatusResultIsLoadingBtnSubmitAndroidStringEmptyString = null;
        java.lang.String viewModelStatusGetValue = null;
        boolean viewModelUpdateQuotationStatusResultIsLoadingBooleanFalse = false;
        java.lang.String viewModelFollowupDateGetValue = null;
        boolean viewModelUpdateQuotationStatusResultIsLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelStatusTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowupDate = null;
        com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus>>> viewModelUpdateQuotationStatusResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus>> viewModelUpdateQuotationStatusResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateQuotationStatusResultGetValueStatus = null;

        // Mask 0x31 covers a statusText change, a new view model or a full invalidation.
        // Re-registering field 0 moves the observer to the current view model's LiveData. With no
        // view model, the registration becomes null and the remarks field is cleared.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
                updateLiveDataRegistration(0, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
        }
        // Walks from the result to its value, then its status, then isLoading, guarding each step
        // against null. A missing view model, an unset value or a null status therefore all leave
        // isLoading false.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.updateQuotationStatusResult
                    viewModelUpdateQuotationStatusResult = viewModel.getUpdateQuotationStatusResult();
                }
                updateLiveDataRegistration(1, viewModelUpdateQuotationStatusResult);

                if (viewModelUpdateQuotationStatusResult != null) {
                    // read viewModel.updateQuotationStatusResult.getValue()
                    viewModelUpdateQuotationStatusResultGetValue = viewModelUpdateQuotationStatusResult.getValue();
                }

                if (viewModelUpdateQuotationStatusResultGetValue != null) {
                    // read viewModel.updateQuotationStatusResult.getValue().status
                    viewModelUpdateQuotationStatusResultGetValueStatus = viewModelUpdateQuotationStatusResultGetValue.getStatus();
                }

                if (viewModelUpdateQuotationStatusResultGetValueStatus != null) {
                    // read viewModel.updateQuotationStatusResult.getValue().status.isLoading
                    viewModelUpdateQuotationStatusResultIsLoading = viewModelUpdateQuotationStatusResultGetValueStatus.isLoading();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelUpdateQuotationStatusResultIsLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // For example, a status whose isLoading is true gives VISIBLE here and an empty
                // button label below. False gives GONE and the
                // R.string.manage_followup_history_button text.
                if (viewModelUpdateQuotationStatusResultIsLoading) {
                    viewModelUpdateQuotationStatusResultIsLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    viewModelUpdateQuotationStatusResultIsLoadingViewVISIBLEViewGONE = android.view.View.GONE;
                }

                // the submit button shows its label only while not loading
                viewModelUpdateQuotationStatusResultIsLoadingBooleanFalse = viewModelUpdateQuotationStatusResultIsLoading;
            if((dirtyFlags & 0x32L) != 0) {
                if(!viewModelUpdateQuotationStatusResultIsLoadingBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (!viewModelUpdateQuotationStatusResultIsLoadingBooleanFalse) {
                    // The label is fetched from btnSubmit's own resources, so it follows that
                    // view's current configuration.
                    viewModelUpdateQuotationStatusResultIsLoadingBooleanFalseBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdateQuotationStatusResultIsLoadingBtnSubmitAndroidStringEmptyString = btnSubmit.getResources().getString(R.string.manage_followup_history_button);
                } else {
                    viewModelUpdateQuotationStatusResultIsLoadingBooleanFalseBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdateQuotationStatusResultIsLoadingBtnSubmitAndroidStringEmptyString = "";
                }
        }
        // Mask 0x34 covers a status change, a new view model or a full invalidation; it
        // re-registers field 2 and reads the status text.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                updateLiveDataRegistration(2, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
        }
        // Mask 0x38 does the same for followupDate under field 3.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.followupDate
                    viewModelFollowupDate = viewModel.getFollowupDate();
                }
                updateLiveDataRegistration(3, viewModelFollowupDate);

                if (viewModelFollowupDate != null) {
                    // read viewModel.followupDate.getValue()
                    viewModelFollowupDateGetValue = viewModelFollowupDate.getValue();
                }
        }
        // All view writes come after all reads, each guarded by the same mask as its read block,
        // so a pass only touches views whose sources changed.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, viewModelUpdateQuotationStatusResultIsLoadingBooleanFalseBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdateQuotationStatusResultIsLoadingBtnSubmitAndroidStringEmptyString);
            this.mboundView5.setVisibility(viewModelUpdateQuotationStatusResultIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFollowupDate, viewModelFollowupDateGetValue);
        }
        // Watchers are attached only under 0x20, the full-invalidation bit. They read mViewModel
        // when fired, so a later setViewModel needs no reattachment. The status and date fields
        // get both a text-changed callback and an inverse listener, while the remarks field gets
        // only the inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFollowupDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback44, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFollowupDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputRemarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputRemarksandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputStatus, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback43, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputStatusandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputRemarks, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputStatus, viewModelStatusGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId is the number each OnTextChanged was built with in the constructor. Both cases
        // do nothing while no view model is set, and other ids match no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Receives the raw CharSequence on every edit of the status field, alongside
                    // the inverse listener that stores the same text in viewModel.status.
                    viewModel.onStatusNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Fires on every edit of the date field, in addition to the inverse listener
                    // that writes into viewModel.followupDate.
                    viewModel.onFollowupDateTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
