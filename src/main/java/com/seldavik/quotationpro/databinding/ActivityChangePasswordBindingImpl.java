/*
 * Connects the change-password screen to ChangePasswordViewModel. The new-password and confirm
 * fields display the view model's password and confirmPassword LiveData. Each edit is written back
 * through inverse listeners and also forwarded to the view model's text-changed methods through
 * numbered callbacks. The changePasswordResult LiveData drives the progress bar and the button
 * label. mDirtyFlags links the members: change handlers and setters set bits 0–4, and
 * executeBindings snapshots and clears them under lock, re-reads only the affected LiveData and
 * re-registers observers on them.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 4 of the array, shown only while the change-password result reports loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback6;
    /**
     * mCallback5 carries source id 1, for the password field, and mCallback6 carries id 2, for the
     * confirm field. _internalCallbackOnTextChanged dispatches on these ids.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback5;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of inputConfirmPassword. It calls setValue, which LiveData
        // requires to happen on the main thread.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.confirmPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputConfirmPassword);
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelConfirmPassword = viewModel.getConfirmPassword();
                // When the view model or its LiveData is null, the edit is dropped and only stays
                // in the EditText.
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors the confirm listener for inputPassword and viewModel.password, with the same null
     * handling.
     */
    private InverseBindingListener inputPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputPassword);
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0–4. Because sViewsWithIds is null, every view is reached by slot index
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 local fields matches the three LiveData slots that onFieldChange handles.
        // Slot 3 is the button, slot 2 the confirm field and slot 1 the password field.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.btnResetPassword.setTag(null);
        this.inputConfirmPassword.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        // The callbacks are built after super, once this is usable, and before invalidateAll, so
        // the first pass can install them in the text watchers.
        mCallback5 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Sets only bit 4 (0x10). Each branch mask (0x19, 0x1a, 0x1c) includes that bit, so the
        // first pass reads all three LiveData and also installs hints and watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 marks a full rebind, and it is the only bit that triggers the hint and
                // watcher setup.
                mDirtyFlags = 0x10L;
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
        // Id 16 is the viewModel variable, the same id that setViewModel notifies. Any other id is
        // left untouched and reported as not set.
        if (16 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel ViewModel) {
        // Sets bit 3, which all three branch masks share. The next pass therefore re-reads every
        // LiveData from the new view model and moves the observers to it, but leaves hints and
        // watchers as they are, because 0x8 & 0x10 is 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners that variable 16 changed before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for confirmPassword, 1
        // for changePasswordResult and 2 for password. Any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChangePasswordResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        // fieldId 0 stands for a change to the LiveData's value. Setting bit 0 and returning true
        // asks for a rebind, and only the confirm field branch re-runs, because 0x1 & 0x19 is
        // nonzero while 0x1 & 0x1a and 0x1 & 0x1c are 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangePasswordResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> ViewModelChangePasswordResult, int fieldId) {
        // Bit 1 re-runs only the result branch (0x1a), which updates the button and the progress
        // bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 2 re-runs only the password branch (0x1c).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = mViewModel;
        String viewModelConfirmPasswordGetValue = null;
        String viewModelPasswordGetValue = null;
        int viewModelChangePasswordResultGetValueStatusIsLoadingViewVISIBLEViewGONE = 0;
        String btnResetPasswordText = null;

        // 0x1f covers bits 0–4. When none is set, no LiveData is read, and the setters below also
        // skip because their masks fall inside 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is bits 0, 3 and 4. For example, after setViewModel alone, 0x8 & 0x19 = 0x8, so
            // confirmPassword is read again.
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                // Registers slot 0 on the current LiveData, even a null one, so later changes
                // reach onFieldChange case 0 from the right source.
                updateLiveDataRegistration(0, viewModelConfirmPassword);

                // read viewModel.confirmPassword.getValue()
                viewModelConfirmPasswordGetValue = viewModelConfirmPassword != null ? viewModelConfirmPassword.getValue() : null;
            }

            // 0x1a is bits 1, 3 and 4: the result changed, the view model was replaced, or a full
            // rebind is due.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Resource<BaseResponse<AuthResponse>>> viewModelChangePasswordResult = null;
                if (viewModel != null) {
                    // read viewModel.changePasswordResult
                    viewModelChangePasswordResult = viewModel.getChangePasswordResult();
                }
                updateLiveDataRegistration(1, viewModelChangePasswordResult);

                // read viewModel.changePasswordResult.getValue()
                Resource<BaseResponse<AuthResponse>> viewModelChangePasswordResultGetValue = viewModelChangePasswordResult != null ? viewModelChangePasswordResult.getValue() : null;
                // read viewModel.changePasswordResult.getValue().status
                Status viewModelChangePasswordResultGetValueStatus = viewModelChangePasswordResultGetValue != null ? viewModelChangePasswordResultGetValue.getStatus() : null;
                // read viewModel.changePasswordResult.getValue().status.isLoading
                boolean viewModelChangePasswordResultGetValueStatusIsLoading = viewModelChangePasswordResultGetValueStatus != null ? viewModelChangePasswordResultGetValueStatus.isLoading() : false;
                // Bits 5–8 record the isLoading branch only in the local copy. The mask tests that
                // follow look at bits 0–4.
                if(viewModelChangePasswordResultGetValueStatusIsLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(!viewModelChangePasswordResultGetValueStatusIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // the progress bar shows while loading, the button text hides meanwhile
                viewModelChangePasswordResultGetValueStatusIsLoadingViewVISIBLEViewGONE = ((viewModelChangePasswordResultGetValueStatusIsLoading) ? (View.VISIBLE) : (View.GONE));
                // A null result, status or view model counts as not loading. The button then shows
                // the translated change_password_button string and the progress bar is GONE. While
                // loading, the label is an empty string and the bar is VISIBLE.
                btnResetPasswordText = ((!viewModelChangePasswordResultGetValueStatusIsLoading) ? (LocaleUtil.translate(btnResetPassword.getResources().getString(R.string.change_password_button))) : (""));
            }

            // 0x1c is bits 2, 3 and 4.
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);

                // read viewModel.password.getValue()
                viewModelPasswordGetValue = viewModelPassword != null ? viewModelPassword.getValue() : null;
            }
        }
        // The button label and the progress bar change together, using values from the same result
        // snapshot.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.btnResetPassword, btnResetPasswordText);
            this.mboundView4.setVisibility(viewModelChangePasswordResultGetValueStatusIsLoadingViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind: it translates both hints and installs both watchers once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.inputConfirmPassword.setHint(LocaleUtil.translate(this.inputConfirmPassword.getResources().getString(R.string.change_password_repeat_new_password)));
            // The watcher carries both the onTextChanged callback and the inverse listener, so a
            // single keystroke calls onConfirmPasswordTextChanged and also writes confirmPassword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback6, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputConfirmPasswordandroidTextAttrChanged);
            this.inputPassword.setHint(LocaleUtil.translate(this.inputPassword.getResources().getString(R.string.change_password_new_password)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback5, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter leaves the field alone when the text is unchanged, so the write-back
            // from the inverse listener does not reset the field in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputConfirmPassword, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, viewModelPasswordGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId is the number given to each OnTextChanged in the constructor.
        switch(sourceId) {
            case 2: {
                    com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // Only the new text is passed on. The start, before and count arguments
                        // are ignored, and nothing happens while no view model is set.
                        viewModel.onConfirmPasswordTextChanged(callbackArg_0);
                    }
                break;
            }
            case 1: {
                    com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // Forwards password edits the same way, again only when a view model is
                        // set.
                        viewModel.onPasswordTextChanged(callbackArg_0);
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPassword
        flag 1 (0x2L): viewModel.changePasswordResult
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !isLoading false
        flag 6 (0x40L): !isLoading true
        flag 7 (0x80L): isLoading false
        flag 8 (0x100L): isLoading true
    flag mapping end*/
}
