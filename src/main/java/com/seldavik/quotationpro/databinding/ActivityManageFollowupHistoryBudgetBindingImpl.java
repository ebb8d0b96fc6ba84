/*
 * Binds a ManageFollowupViewModel to a form with three text fields, a submit button and a progress
 * bar, in both directions. A change to any of four LiveData values in the view model sets its own
 * bit in mDirtyFlags through onFieldChange. executeBindings later takes a snapshot of those bits,
 * reads only the affected values and pushes them into the views. In the other direction, three
 * InverseBindingListener fields copy typed text back into the matching LiveData, and two
 * OnTextChanged callbacks forward edits in the status and follow-up date fields to view model
 * handlers. Until setViewModel supplies a view model, every read yields null and every write-back
 * is dropped.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.budget.UpdateQuotationStatus;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.ui.budget_list.status.ManageFollowupViewModel;

public class ActivityManageFollowupHistoryBudgetBindingImpl extends ActivityManageFollowupHistoryBudgetBinding implements
        OnTextChanged.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Two-way binding for the follow-up date field. Each edit is read back as a String and stored
     * in the view model's followupDate LiveData. With no view model, or a null LiveData, the edit
     * is dropped. Storing the value marks bit 0x8, so the next rebind calls setText with the same
     * text, and setText leaves the field alone when the text already matches.
     */
    private InverseBindingListener inputFollowupDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputFollowupDate);
            ManageFollowupViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelFollowupDate = viewModel.getFollowupDate();
                if (viewModelFollowupDate != null) {
                    viewModelFollowupDate.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies the remarks field's text into the view model's statusText LiveData. executeBindings
     * writes that same value back into inputRemarks under bit 0x1. A missing view model or
     * LiveData drops the edit.
     */
    private InverseBindingListener inputRemarksandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputRemarks);
            ManageFollowupViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelStatusText = viewModel.getStatusText();
                if (viewModelStatusText != null) {
                    viewModelStatusText.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies the status field's text into the view model's status LiveData, which executeBindings
     * renders back into inputStatus under bit 0x4.
     */
    private InverseBindingListener inputStatusandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputStatus);
            ManageFollowupViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelStatus = viewModel.getStatus();
                if (viewModelStatus != null) {
                    viewModelStatus.setValue(textString);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 statusText, 0x2 updateQuotationStatusResult, 0x4 status, 0x8
     * followupDate, 0x10 view model replaced, 0x20 full refresh. It starts as -1 so every bit
     * reads as pending, and the constructor's invalidateAll narrows it to 0x20. Every read and
     * write holds the lock on this binding.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 5 of the mapped views. Its visibility is written in executeBindings only when bit 0x2,
     * 0x10 or 0x20 is set.
     */
    @NonNull
    private final ProgressBar mboundView5;
    /**
     * Callback with source id 2, for the follow-up date field; _internalCallbackOnTextChanged
     * routes it to onFollowupDateTextChanged.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback4;
    /**
     * Callback with source id 1, for the status field; it is routed to onStatusNameTextChanged.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback3;

    /**
     * Maps the six views under root (slots 0 to 5) into an array, which the private constructor
     * then assigns. No includes and no id-only views are declared, so both lookup tables are null.
     */
    public ActivityManageFollowupHistoryBudgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ActivityManageFollowupHistoryBudgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 become inputStatus, inputFollowupDate, inputRemarks and btnSubmit. The
        // leading 4 reserves four LiveData observer slots, numbered 0 to 3 as in onFieldChange.
        super(bindingComponent, root, 4
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[1]
        );
        this.btnSubmit.setTag(null);
        this.inputFollowupDate.setTag(null);
        this.inputRemarks.setTag(null);
        this.inputStatus.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new OnTextChanged(this, 2);
        mCallback3 = new OnTextChanged(this, 1);
        // Has to follow the callback creation, because the first bind (bit 0x20) installs
        // mCallback3 and mCallback4 as text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone is enough, since every mask tested in
            // executeBindings (0x31, 0x32, 0x34, 0x38, 0x20) includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is handled, by passing it to setViewModel. Any other id leaves the binding
        // unchanged and returns false, telling the caller the variable was not applied.
        if (16 == variableId) {
            setViewModel((ManageFollowupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ManageFollowupViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes all four LiveData blocks re-read from the new view model and
            // re-register their observers. The same id 16 is then announced to property listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // statusText, 1 updateQuotationStatusResult, 2 status, 3 followupDate. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateQuotationStatusResult((LiveData<Resource<BaseResponse<UpdateQuotationStatus>>>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFollowupDate((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(MutableLiveData<String> ViewModelStatusText, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Returning true tells the base class a
        // rebind is needed, and that rebind updates only the views tied to bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUpdateQuotationStatusResult(LiveData<Resource<BaseResponse<UpdateQuotationStatus>>> ViewModelUpdateQuotationStatusResult, int fieldId) {
        // Bit 0x2 recomputes both the progress bar visibility and the submit button label.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(MutableLiveData<String> ViewModelStatus, int fieldId) {
        // Bit 0x4 limits the next rebind to reading status and setting inputStatus.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFollowupDate(MutableLiveData<String> ViewModelFollowupDate, int fieldId) {
        // Bit 0x8 limits the next rebind to reading followupDate and setting inputFollowupDate.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step. A change that arrives during binding sets
        // a fresh bit and is handled on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManageFollowupViewModel viewModel = mViewModel;
        String viewModelStatusTextGetValue = null;
        String viewModelStatusGetValue = null;
        String viewModelFollowupDateGetValue = null;
        String btnSubmitText = null;
        int progressVisibility = 0;

        // Example: a new status value alone gives dirtyFlags 0x4. Only the 0x34 read block below
        // runs, and afterwards only inputStatus receives setText.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.statusText
                MutableLiveData<String> viewModelStatusText = (viewModel != null) ? viewModel.getStatusText() : null;
                // Re-points slot 0's observer at the current LiveData, or drops it when that is
                // null, so a replaced view model stops feeding this binding.
                updateLiveDataRegistration(0, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.updateQuotationStatusResult
                LiveData<Resource<BaseResponse<UpdateQuotationStatus>>> viewModelUpdateQuotationStatusResult =
                        (viewModel != null) ? viewModel.getUpdateQuotationStatusResult() : null;
                updateLiveDataRegistration(1, viewModelUpdateQuotationStatusResult);

                // Every step of this chain tolerates null. A missing LiveData, value or status all
                // end as not loading. For example, a null value gives a GONE progress bar and the
                // normal button label.
                Resource<BaseResponse<UpdateQuotationStatus>> viewModelUpdateQuotationStatusResultGetValue = null;
                if (viewModelUpdateQuotationStatusResult != null) {
                    // read viewModel.updateQuotationStatusResult.getValue()
                    viewModelUpdateQuotationStatusResultGetValue = viewModelUpdateQuotationStatusResult.getValue();
                }

                Status viewModelUpdateQuotationStatusResultGetValueStatus = null;
                if (viewModelUpdateQuotationStatusResultGetValue != null) {
                    // read viewModel.updateQuotationStatusResult.getValue().status
                    viewModelUpdateQuotationStatusResultGetValueStatus = viewModelUpdateQuotationStatusResultGetValue.getStatus();
                }

                boolean viewModelUpdateQuotationStatusResultGetValueIsLoading = false;
                if (viewModelUpdateQuotationStatusResultGetValueStatus != null) {
                    // read viewModel.updateQuotationStatusResult.getValue().status.isLoading()
                    viewModelUpdateQuotationStatusResultGetValueIsLoading = viewModelUpdateQuotationStatusResultGetValueStatus.isLoading();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelUpdateQuotationStatusResultGetValueIsLoading) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                boolean notLoading = !viewModelUpdateQuotationStatusResultGetValueIsLoading;
                // the progress bar is only shown while the status update is loading
                progressVisibility = viewModelUpdateQuotationStatusResultGetValueIsLoading ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (notLoading) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // the submit button text is cleared while loading
                btnSubmitText = notLoading
                        ? btnSubmit.getResources().getString(R.string.manage_budget_followup_history_button)
                        : "";
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.status
                MutableLiveData<String> viewModelStatus = (viewModel != null) ? viewModel.getStatus() : null;
                updateLiveDataRegistration(2, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.followupDate
                MutableLiveData<String> viewModelFollowupDate = (viewModel != null) ? viewModel.getFollowupDate() : null;
                updateLiveDataRegistration(3, viewModelFollowupDate);

                if (viewModelFollowupDate != null) {
                    // read viewModel.followupDate.getValue()
                    viewModelFollowupDateGetValue = viewModelFollowupDate.getValue();
                }
            }
        }
        // Button text and progress visibility are written only under bits 0x2, 0x10 or 0x20, so
        // changes to the text fields leave them as they are.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, btnSubmitText);
            this.mboundView5.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFollowupDate, viewModelFollowupDateGetValue);
        }
        // Watchers are installed only on a full refresh. Because the callbacks and listeners read
        // mViewModel when they fire, a later setViewModel does not need to reinstall them.
        // inputRemarks gets only the two-way listener and no OnTextChanged callback.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFollowupDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , inputFollowupDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputRemarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , inputRemarksandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputStatus, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback3, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , inputStatusandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputRemarks, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputStatus, viewModelStatusGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId is the id given to each OnTextChanged in the constructor. Only the new text in
        // callbackArg_0 is forwarded; the three int arguments are ignored. With no view model, or
        // an unknown id, the event is dropped.
        switch(sourceId) {
            case 2: {
                // viewModel
                ManageFollowupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFollowupDateTextChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel
                ManageFollowupViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStatusNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
}
