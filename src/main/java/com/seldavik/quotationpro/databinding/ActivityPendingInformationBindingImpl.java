/*
 * Ties the pending-information screen to PendingInformationViewModel. It observes two LiveData
 * results from the model, one for the user update and one for the business-info update. While
 * either result reports a loading status, it shows the progress bar and blanks the update button's
 * label. Changes arrive through setViewModel, or through onFieldChange when an observed LiveData
 * changes; both set dirty bits and request a rebind, and executeBindings later reads the bits,
 * re-registers the observers and writes the views. Text typed into the business-category field is
 * forwarded to the model through one OnTextChanged callback.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityPendingInformationBindingImpl extends ActivityPendingInformationBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cppContainer and btnLetsChat are located by ID into slots 6 and 7; slots 0 to 5 come
        // from tagged views.
        sViewsWithIds.put(R.id.cppContainer, 6);
        sViewsWithIds.put(R.id.btnLetsChat, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback50;

    public ActivityPendingInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPendingInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one for each LiveData observer. Slot 6 is wrapped as a
        // country-picker binding only if a view was found there; otherwise null is passed.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.Button) bindings[4]
            , bindings[6] != null ? com.seldavik.quotationpro.databinding.LayoutCountryPickerViewBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.EditText) bindings[3]
            );
        this.btnUpdate.setTag(null);
        this.inputBusinessCategory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // The OnTextChanged callback, with source id 1, is assigned just above, so it already
        // exists when the first pass installs it on the category field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough here because it lies inside the 0xf mask. The next pass
                // therefore re-reads both results and also reapplies the text watcher and the
                // hint.
                mDirtyFlags = 0x8L;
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
        // 16: viewModel
        if (16 == variableId) {
            // 16 is the property id of viewModel, the same id setViewModel passes to
            // notifyPropertyChanged.
            setViewModel((com.seldavik.quotationpro.ui.home.PendingInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.home.PendingInformationViewModel ViewModel) {

        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xf mask, so a new model causes both LiveData results to be
            // re-read and their observers re-registered. The watcher and hint are left alone
            // because 0x8 is not set.
            mDirtyFlags |= 0x4L;
        }
        // Listeners of property 16 are notified before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for
        // updateUserResult and 1 for updateBusinessInfoResult. Returning true means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateUserResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateBusinessInfoResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateUserResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> ViewModelUpdateUserResult, int fieldId) {
        // fieldId 0 means the LiveData's value as a whole changed; only then is bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateBusinessInfoResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>> ViewModelUpdateBusinessInfoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUpdateUserResultStatusIsLoading = false;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> viewModelUpdateUserResult = null;
        boolean viewModelUpdateBusinessInfoResultStatusIsLoading = false;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>> viewModelUpdateBusinessInfoResult = null;
        // The model is read once into a local, so the whole pass works with one instance.
        com.seldavik.quotationpro.ui.home.PendingInformationViewModel viewModel = mViewModel;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateUserResultStatus = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>> viewModelUpdateUserResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateBusinessInfoResultStatus = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>> viewModelUpdateBusinessInfoResultGetValue = null;

        // Any of the four source bits starts the full status evaluation. Bits from 0x10 upward are
        // set only inside this method, to carry each branch outcome to the later blocks.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.updateUserResult
                    viewModelUpdateUserResult = viewModel.getUpdateUserResult();
                }
                // Observes the current user-update result in slot 0, replacing whatever that slot
                // observed before.
                updateLiveDataRegistration(0, viewModelUpdateUserResult);


                if (viewModelUpdateUserResult != null) {
                    // read viewModel.updateUserResult.getValue()
                    viewModelUpdateUserResultGetValue = viewModelUpdateUserResult.getValue();
                }


                // Each step is null-checked, so a missing model, result, value or status leaves
                // the loading flag false.
                if (viewModelUpdateUserResultGetValue != null) {
                    // read viewModel.updateUserResult.getValue().status
                    viewModelUpdateUserResultStatus = viewModelUpdateUserResultGetValue.getStatus();
                }


                if (viewModelUpdateUserResultStatus != null) {
                    // read viewModel.updateUserResult.getValue().status.isLoading
                    viewModelUpdateUserResultStatusIsLoading = viewModelUpdateUserResultStatus.isLoading();
                }
                // 0x80 records that the user update is loading and 0x40 that it is not. Only the
                // 0x40 case goes on to read the business result, like a short-circuit OR.
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelUpdateUserResultStatusIsLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // The business result is read, and registered in slot 1, only on this branch.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.updateBusinessInfoResult
                    viewModelUpdateBusinessInfoResult = viewModel.getUpdateBusinessInfoResult();
                }
                updateLiveDataRegistration(1, viewModelUpdateBusinessInfoResult);


                if (viewModelUpdateBusinessInfoResult != null) {
                    // read viewModel.updateBusinessInfoResult.getValue()
                    viewModelUpdateBusinessInfoResultGetValue = viewModelUpdateBusinessInfoResult.getValue();
                }


                if (viewModelUpdateBusinessInfoResultGetValue != null) {
                    // read viewModel.updateBusinessInfoResult.getValue().status
                    viewModelUpdateBusinessInfoResultStatus = viewModelUpdateBusinessInfoResultGetValue.getStatus();
                }


                if (viewModelUpdateBusinessInfoResultStatus != null) {
                    // read viewModel.updateBusinessInfoResult.getValue().status.isLoading
                    viewModelUpdateBusinessInfoResultStatusIsLoading = viewModelUpdateBusinessInfoResultStatus.isLoading();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // From here the variable holds userLoading OR businessLoading. 0x200 then marks a
            // loading state and 0x100 an idle one.
            if (!viewModelUpdateUserResultStatusIsLoading) {
                // read viewModel.updateUserResult.getValue().status.isLoading || viewModel.updateBusinessInfoResult.getValue().status.isLoading
                viewModelUpdateUserResultStatusIsLoading = viewModelUpdateBusinessInfoResultStatusIsLoading;
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelUpdateUserResultStatusIsLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read !(viewModel.updateUserResult.getValue().status.isLoading || viewModel.updateBusinessInfoResult.getValue().status.isLoading)
            viewModelUpdateUserResultStatusIsLoading = !viewModelUpdateUserResultStatusIsLoading;
            // After the negation just above, the same variable means idle, so 0x20 marks idle and
            // 0x10 busy.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelUpdateUserResultStatusIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: the user status is not loading and the business status is loading. That
            // sets 0x40, the combined value is true, 0x200 is set and the variable becomes false,
            // so the button label is empty and the progress bar is visible. With both idle, the
            // button shows the translated update text and the bar is gone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdate, viewModelUpdateUserResultStatusIsLoading ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnUpdate.getResources().getString(R.string.pending_information_button_update)) : "");
            this.mboundView5.setVisibility(((dirtyFlags & 0x200L) != 0) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only invalidateAll sets 0x8, so the watcher and the translated hint are applied once per
        // full invalidation, not on every status change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the on-change callback is installed; the before-change, after-change and
            // inverse listeners are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputBusinessCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback50, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.mboundView2.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.business_category_hint)));
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // The model is read at the moment of typing, so text goes to whichever model is current;
        // with no model set, the change is dropped.
        com.seldavik.quotationpro.ui.home.PendingInformationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the new text is forwarded. The start, before and count values and the source id
            // are not used, because this binding has a single callback.
            viewModel.onBusinessCategoryTextChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateUserResult
        flag 1 (0x2L): viewModel.updateBusinessInfoResult
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
