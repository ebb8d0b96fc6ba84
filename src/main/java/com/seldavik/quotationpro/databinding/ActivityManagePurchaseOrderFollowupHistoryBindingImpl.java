/*
 * Keeps the purchase-order follow-up form and its view model in sync in both directions.
 * executeBindings reads the model's statusText, status, update-result and followupDate LiveData,
 * registers them in slots 0 to 3 so that a change raises the matching dirty bit through
 * onFieldChange, and writes the values into the inputs, the submit label and the progress bar.
 * Edits flow back through three InverseBindingListeners that push typed text into the matching
 * MutableLiveData, while two text-change callbacks forward status and date keystrokes to
 * view-model handlers. The shared state is mDirtyFlags, guarded by synchronized(this): setters and
 * observers OR bits in, and executeBindings snapshots and clears it before binding.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupViewModel;

public class ActivityManagePurchaseOrderFollowupHistoryBindingImpl extends ActivityManagePurchaseOrderFollowupHistoryBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each view this class touches is found through its tag, so mapBindings locates
     * all six without an id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback64;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback63;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputFollowupDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.followupDate.getValue()
            //         is viewModel.followupDate.setValue(input)
            String input = TextViewBindingAdapter.getTextString(inputFollowupDate);
            // viewModel
            ManagePurchaseOrderFollowupViewModel viewModel = mViewModel;
            // viewModel.followupDate
            MutableLiveData<String> viewModelFollowupDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFollowupDate = viewModel.getFollowupDate();

                boolean viewModelFollowupDateJavaLangObjectNull = false;
                viewModelFollowupDateJavaLangObjectNull = (viewModelFollowupDate) != (null);
                if (viewModelFollowupDateJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which is where the field's
                    // text watcher fires.
                    viewModelFollowupDate.setValue(((String) (input)));
                }
            }
        }
    };
    /**
     * The remarks field writes into viewModel.statusText, the same LiveData that executeBindings
     * reads back into inputRemarks under mask 0x31.
     */
    private InverseBindingListener inputRemarksandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.statusText.getValue()
            //         is viewModel.statusText.setValue(input)
            String input = TextViewBindingAdapter.getTextString(inputRemarks);
            // viewModel
            ManagePurchaseOrderFollowupViewModel viewModel = mViewModel;
            // viewModel.statusText
            MutableLiveData<String> viewModelStatusText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.statusText != null
            boolean viewModelStatusTextJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStatusText = viewModel.getStatusText();

                viewModelStatusTextJavaLangObjectNull = (viewModelStatusText) != (null);
                if (viewModelStatusTextJavaLangObjectNull) {




                    viewModelStatusText.setValue(((String) (input)));
                }
            }
        }
    };
    /**
     * Pushes the status field's text into viewModel.status under the same two null guards.
     */
    private InverseBindingListener inputStatusandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.status.getValue()
            //         is viewModel.status.setValue(input)
            String input = TextViewBindingAdapter.getTextString(inputStatus);
            // viewModel
            ManagePurchaseOrderFollowupViewModel viewModel = mViewModel;
            // viewModel.status
            MutableLiveData<String> viewModelStatus = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.status != null
            boolean viewModelStatusJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStatus = viewModel.getStatus();

                viewModelStatusJavaLangObjectNull = (viewModelStatus) != (null);
                if (viewModelStatusJavaLangObjectNull) {




                    viewModelStatus.setValue(((String) (input)));
                }
            }
        }
    };

    public ActivityManagePurchaseOrderFollowupHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, as the private constructor's casts show: 0 root layout, 1 status input, 2
        // date input, 3 remarks input, 4 submit button, 5 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityManagePurchaseOrderFollowupHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots used by updateLiveDataRegistration, ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, before setRootTag stores the
        // binding on the root.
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
        mCallback64 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback63 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet the first pass reads all four LiveData because each
                // read mask includes it, for example 0x31 = 0x20 | 0x10 | 0x1.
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
        // 16 is the view model's property id, the same value passed to notifyPropertyChanged in
        // setViewModel; any other id leaves state untouched and returns false.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask (0x31, 0x32, 0x34, 0x38), so a new model makes the
            // next pass re-read all four LiveData and move the observers onto the new instances.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners first, then schedules executeBindings through the base
        // class.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true tells the
        // base class to schedule a rebind, false leaves the change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdatePurchaseOrderStatusResult((LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus>>>) object, fieldId);
            case 3 :
                return onChangeViewModelFollowupDate((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, meaning the whole value changed, is accepted; it raises bit 0x1, which the
     * 0x31 mask uses to re-read statusText into the remarks field.
     */
    private boolean onChangeViewModelStatusText(MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Raises bit 0x2 for a new status value, picked up by mask 0x32 for the status field.
     */
    private boolean onChangeViewModelStatus(MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Raises bit 0x4, which mask 0x34 uses to recompute the button label and progress-bar
     * visibility.
     */
    private boolean onChangeViewModelUpdatePurchaseOrderStatusResult(LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus>>> ViewModelUpdatePurchaseOrderStatusResult, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Raises bit 0x8, which mask 0x38 uses to re-read the follow-up date.
     */
    private boolean onChangeViewModelFollowupDate(MutableLiveData<java.lang.String> ViewModelFollowupDate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means changes that arrive while binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or any link of a chain is null: progress GONE, not
        // loading, null texts.
        int viewModelUpdatePurchaseOrderStatusResultIsActiveViewVISIBLEViewGONE = 0;
        boolean viewModelUpdatePurchaseOrderStatusResultIsActiveTrueBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdatePurchaseOrderStatusResultIsActiveFalse = false;
        com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus>>> viewModelUpdatePurchaseOrderStatusResult = null;
        java.lang.String viewModelStatusText = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelFollowupDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus2 = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus>> viewModelUpdatePurchaseOrderStatusResultValue = null;
        boolean viewModelUpdatePurchaseOrderStatusResultValueBoolean = false;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdatePurchaseOrderStatusResultValueStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowupDate2 = null;
        java.lang.String viewModelUpdatePurchaseOrderStatusResultIsActiveTrueBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdatePurchaseOrderStatusResultIsActiveFalseBtnSubmitAndroidStringManageFollowupHistoryButton = null;

        // 0x3f covers bits 0 to 5; when none is set no LiveData is read and only writes driven by
        // the remaining bits happen.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Re-reads statusText when it changed (0x1), the model changed (0x10) or on the first
            // pass (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.statusText
                    viewModelStatusText2 = null;
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText2 = viewModel.getStatusText();
                }
                // Points slot 0's observer at this LiveData, or at none when it is null, so later
                // setValue calls reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelStatusText2);


                if (viewModelStatusText2 != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusText = viewModelStatusText2.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.status
                    viewModelStatus2 = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus2 = viewModel.getStatus();
                }
                // Slot 1 observes the status LiveData; its changes arrive as onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelStatus2);


                if (viewModelStatus2 != null) {
                    // read viewModel.status.getValue()
                    viewModelStatus = viewModelStatus2.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.updatePurchaseOrderStatusResult
                    viewModelUpdatePurchaseOrderStatusResult = null;
                if (viewModel != null) {
                    // read viewModel.updatePurchaseOrderStatusResult
                    viewModelUpdatePurchaseOrderStatusResult = viewModel.getUpdatePurchaseOrderStatusResult();
                }
                // Slot 2 observes the update result, so a change in its loading state re-runs the
                // label and visibility logic.
                updateLiveDataRegistration(2, viewModelUpdatePurchaseOrderStatusResult);


                if (viewModelUpdatePurchaseOrderStatusResult != null) {
                    // read viewModel.updatePurchaseOrderStatusResult.getValue()
                    viewModelUpdatePurchaseOrderStatusResultValue = viewModelUpdatePurchaseOrderStatusResult.getValue();
                }


                // A null value or null status leaves isLoading false. Example: while the status
                // reports loading, the progress bar is VISIBLE and the button label is ""; once it
                // stops, the bar is GONE and the label is manage_followup_history_button.
                if (viewModelUpdatePurchaseOrderStatusResultValue != null) {
                    // read viewModel.updatePurchaseOrderStatusResult.getValue().getStatus()
                    viewModelUpdatePurchaseOrderStatusResultValueStatus = viewModelUpdatePurchaseOrderStatusResultValue.getStatus();
                }


                if (viewModelUpdatePurchaseOrderStatusResultValueStatus != null) {
                    // read viewModel.updatePurchaseOrderStatusResult.getValue().getStatus().isLoading()
                    viewModelUpdatePurchaseOrderStatusResultValueBoolean = viewModelUpdatePurchaseOrderStatusResultValueStatus.isLoading();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelUpdatePurchaseOrderStatusResultValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.updatePurchaseOrderStatusResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    viewModelUpdatePurchaseOrderStatusResultIsActiveViewVISIBLEViewGONE = ((viewModelUpdatePurchaseOrderStatusResultValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !viewModel.updatePurchaseOrderStatusResult.getValue().getStatus().isLoading()
                    viewModelUpdatePurchaseOrderStatusResultIsActiveTrueBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdatePurchaseOrderStatusResultIsActiveFalse = (!viewModelUpdatePurchaseOrderStatusResultValueBoolean);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelUpdatePurchaseOrderStatusResultIsActiveTrueBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdatePurchaseOrderStatusResultIsActiveFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read !viewModel.updatePurchaseOrderStatusResult.getValue().getStatus().isLoading() ? @string/manage_followup_history_button : ""
                    viewModelUpdatePurchaseOrderStatusResultIsActiveTrueBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdatePurchaseOrderStatusResultIsActiveFalseBtnSubmitAndroidStringManageFollowupHistoryButton = ((viewModelUpdatePurchaseOrderStatusResultIsActiveTrueBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdatePurchaseOrderStatusResultIsActiveFalse) ? (btnSubmit.getResources().getString(R.string.manage_followup_history_button)) : (""));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.followupDate
                    viewModelFollowupDate2 = null;
                if (viewModel != null) {
                    // read viewModel.followupDate
                    viewModelFollowupDate2 = viewModel.getFollowupDate();
                }
                // Slot 3 observes followupDate; its changes arrive as onFieldChange case 3.
                updateLiveDataRegistration(3, viewModelFollowupDate2);


                if (viewModelFollowupDate2 != null) {
                    // read viewModel.followupDate.getValue()
                    viewModelFollowupDate = viewModelFollowupDate2.getValue();
                }
            }
        }
        // The button label and the progress-bar visibility always change together, from the same
        // isLoading value.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, viewModelUpdatePurchaseOrderStatusResultIsActiveTrueBtnSubmitAndroidStringManageFollowupHistoryButtonViewModelUpdatePurchaseOrderStatusResultIsActiveFalseBtnSubmitAndroidStringManageFollowupHistoryButton);
            this.mboundView5.setVisibility(viewModelUpdatePurchaseOrderStatusResultIsActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFollowupDate, viewModelFollowupDate);
        }
        // Watchers are attached only on the first pass because the listeners read mViewModel when
        // they fire, so swapping the model needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            // The date and status fields get both a per-keystroke callback and an inverse
            // listener; the remarks field gets only the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFollowupDate, null, mCallback64, null, inputFollowupDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputRemarks, null, null, null, inputRemarksandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputStatus, null, mCallback63, null, inputStatusandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the new text equals the
            // current text, so a value that just came from the inverse listener does not reset the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputRemarks, viewModelStatusText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputStatus, viewModelStatus);
        }
    }
    /**
     * Dispatches the text-change callbacks by source id: 2 sends the date text to
     * onFollowupDateTextChanged and 1 sends the status text to onStatusNameTextChanged. The start,
     * before and count arguments are not passed on, and a null view model drops the event.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading mViewModel once into a local keeps the null check and the call on the same
        // instance even if setViewModel runs in between.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFollowupDateTextChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStatusNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): viewModel.status
        flag 2 (0x4L): viewModel.updatePurchaseOrderStatusResult
        flag 3 (0x8L): viewModel.followupDate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.updatePurchaseOrderStatusResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.updatePurchaseOrderStatusResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !viewModel.updatePurchaseOrderStatusResult.getValue().getStatus().isLoading() ? @string/manage_followup_history_button : ""
        flag 9 (0x200L): !viewModel.updatePurchaseOrderStatusResult.getValue().getStatus().isLoading() ? @string/manage_followup_history_button : ""
    flag mapping end*/
}
