/*
 * Keeps the reset-password screen's views in step with a ResetPasswordViewModel. It fills the
 * header, sub-header and password hint from string resources passed through LocaleUtil.translate,
 * shows the progress bar and blanks the button while the reset result is loading, and mirrors the
 * password LiveData in both directions. Changes arrive as bits in mDirtyFlags, set by the
 * view-model setter, by the LiveData observers through onFieldChange, and by invalidateAll.
 * executeBindings takes and clears those bits and refreshes only the views they cover. Typed text
 * reaches the view model by two routes: the inverse listener writes it into the password LiveData,
 * and the text callback forwards it to onPasswordTextChanged.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * There are no included layouts and no id lookup table, so mapBindings collects all six views
     * without an id-to-slot map.
     */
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Created in the constructor with this binding as its listener, so its calls land in
     * _internalCallbackOnTextChanged; it is installed on inputPassword only in the 0x8 block of
     * executeBindings.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback65;
    /**
     * Pending-change bits: 0x1 means the reset result changed, 0x2 the password changed, 0x4 the
     * view model was replaced and 0x8 a full rebind. The field starts as all ones, but the
     * constructor's invalidateAll narrows it to 0x8, and every block in executeBindings tests that
     * bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of resetPasswordViewModel.password.value
            //         is resetPasswordViewModel.password.setValue(text of inputPassword)
            java.lang.String resetPasswordViewModelPasswordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // localize variables for thread safety
            // resetPasswordViewModel != null
            boolean resetPasswordViewModelPasswordJavaLangObjectNull = false;
            // resetPasswordViewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> resetPasswordViewModelPassword = null;
            // resetPasswordViewModel
            com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;

            resetPasswordViewModelPasswordJavaLangObjectNull = (resetPasswordViewModel) != (null);
            if (resetPasswordViewModelPasswordJavaLangObjectNull) {
                resetPasswordViewModelPassword = resetPasswordViewModel.getPassword();
                if (resetPasswordViewModelPassword != null) {
                    // LiveData.setValue must run on the main thread, and text watchers fire there.
                    // The emission marks 0x2, and the resulting rebind writes the same text back,
                    // which the adapter's setText ignores, so the loop ends.
                    resetPasswordViewModelPassword.setValue(resetPasswordViewModelPasswordValue);
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings fills bindings[0..5] with the layout's six views and passes
     * them to the private constructor.
     */
    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 holds resetPassResult and slot 1 holds
        // password, matching onFieldChange and the two updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        // Each view's tag is cleared once the view has been captured into a field.
        this.btnChangePassword.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Schedules the first pass with 0x8, so the static texts, the hint and the text watcher
        // are all applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR; because every block tests 0x8, any
                // earlier bits are covered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the same id that the setter passes to notifyPropertyChanged. Any other id leaves
        // the state untouched and returns false.
        if (11 == variableId) {
            setResetPasswordViewModel((com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetPasswordViewModel(@Nullable com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel ResetPasswordViewModel) {
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            // 0x4 reruns the result and password blocks (masks 0xd and 0xe) but not the static 0x8
            // block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for resetPassResult and
        // 1 for password.
        switch (localFieldId) {
            case 0 :
                return onChangeResetPasswordViewModelResetPassResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 1 :
                return onChangeResetPasswordViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelResetPassResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> ResetPasswordViewModelResetPassResult, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData emission is reported,
        // marks the field dirty. Returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ResetPasswordViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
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
            // The bits are taken and cleared under the lock, so a change that arrives during a
            // pass sets new bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> resetPasswordViewModelResetPassResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>> resetPasswordViewModelResetPassResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status resetPasswordViewModelResetPassResultValueStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> resetPasswordViewModelPassword = null;
        java.lang.String resetPasswordViewModelPasswordValue = null;
        boolean resetPasswordViewModelResetPassResultValueStatusIsLoading = false;
        com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;
        java.lang.String androidStringResetPassButtonResetPasswordViewModelResetPassResultValueStatusIsLoading1_0StringEmptyString = null;
        int resetPasswordViewModelResetPassResultValueStatusIsLoadingViewVISIBLEViewGONE = 0;
        boolean resetPasswordViewModelResetPassResultValueStatusIsLoading1 = false;

        // 0xd covers the result, view-model and full bits; 0xe covers the password, view-model and
        // full bits. For example, a password emission sets only 0x2, so only the 0xe block runs
        // and only inputPassword is updated.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.resetPassResult
                        resetPasswordViewModelResetPassResult = resetPasswordViewModel.getResetPassResult();
                    }
                    // This runs even when the view model is null: registering null drops the
                    // observer on the previous LiveData, so replacing or clearing the view model
                    // moves the observation.
                    updateLiveDataRegistration(
                        0, resetPasswordViewModelResetPassResult
                    );

                    if (resetPasswordViewModelResetPassResult != null) {
                        // read resetPasswordViewModel.resetPassResult.getValue()
                        resetPasswordViewModelResetPassResultGetValue = resetPasswordViewModelResetPassResult.getValue();
                    }
                    // Each step of the chain tolerates null, so with no view model, no value or no
                    // status, isLoading stays false.
                    if (resetPasswordViewModelResetPassResultGetValue != null) {
                        // read resetPasswordViewModel.resetPassResult.getValue().status
                        resetPasswordViewModelResetPassResultValueStatus = resetPasswordViewModelResetPassResultGetValue.getStatus();
                    }
                    if (resetPasswordViewModelResetPassResultValueStatus != null) {
                        // read resetPasswordViewModel.resetPassResult.getValue().status.isLoading()
                        resetPasswordViewModelResetPassResultValueStatusIsLoading = resetPasswordViewModelResetPassResultValueStatus.isLoading();
                    }
                // Worked case: a loading status gives isLoading true, so the button text becomes
                // "" and the progress bar VISIBLE. A non-loading status, or a null anywhere in the
                // chain, gives the translated reset_pass_button text and a GONE progress bar.
                if((dirtyFlags & 0xdL) != 0) {
                    if(resetPasswordViewModelResetPassResultValueStatusIsLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !resetPasswordViewModel.resetPassResult.getValue().status.isLoading()
                    resetPasswordViewModelResetPassResultValueStatusIsLoading1 = !resetPasswordViewModelResetPassResultValueStatusIsLoading;
                if((dirtyFlags & 0xdL) != 0) {
                    if(resetPasswordViewModelResetPassResultValueStatusIsLoading1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read resetPasswordViewModel.resetPassResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                    resetPasswordViewModelResetPassResultValueStatusIsLoadingViewVISIBLEViewGONE = ((resetPasswordViewModelResetPassResultValueStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !resetPasswordViewModel.resetPassResult.getValue().status.isLoading() ? @string/reset_pass_button : ""
                    androidStringResetPassButtonResetPasswordViewModelResetPassResultValueStatusIsLoading1_0StringEmptyString = ((resetPasswordViewModelResetPassResultValueStatusIsLoading1) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(this.btnChangePassword.getResources().getString(R.string.reset_pass_button))) : (""));
            }
            // The password LiveData is registered in slot 1, so its emissions come back as
            // onFieldChange(1) and set 0x2.
            if((dirtyFlags & 0xeL) != 0) {

                    if (resetPasswordViewModel != null) {
                        // read resetPasswordViewModel.password
                        resetPasswordViewModelPassword = resetPasswordViewModel.getPassword();
                    }
                    updateLiveDataRegistration(
                        1, resetPasswordViewModelPassword
                    );

                    if (resetPasswordViewModelPassword != null) {
                        // read resetPasswordViewModel.password.getValue()
                        resetPasswordViewModelPasswordValue = resetPasswordViewModelPassword.getValue();
                    }
            }
        }
        // Applied only on a full rebind, so the watcher is not reinstalled on every password or
        // result change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.inputPassword.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputPassword.getResources().getString(R.string.reset_pass_password_hint)));
            // Installs mCallback65 as the on-change hook together with the inverse listener; the
            // before-change and after-change hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback65, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView1.getResources().getString(R.string.reset_pass_header)));
            this.mboundView2.setText(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView2.getResources().getString(R.string.reset_pass_sub_header)));
        }
        // Both values were computed in the 0xd block; if that block was skipped, this block is
        // skipped too.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnChangePassword, androidStringResetPassButtonResetPasswordViewModelResetPassResultValueStatusIsLoading1_0StringEmptyString);
            this.mboundView5.setVisibility(resetPasswordViewModelResetPassResultValueStatusIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter's setText returns early when the text equals what the EditText already
            // shows, so echoing typed input back does not fire the watchers again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, resetPasswordViewModelPasswordValue);
        }
    }
    // callback listeners
    @Override
    @UiThread
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // resetPasswordViewModel != null
        boolean resetPasswordViewModelJavaLangObjectNull = false;
        // resetPasswordViewModel
        com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;



        // Forwards only the new text to onPasswordTextChanged; sourceId and the three int
        // arguments are ignored. Nothing happens while no view model is set.
        resetPasswordViewModelJavaLangObjectNull = (resetPasswordViewModel) != (null);
        if (resetPasswordViewModelJavaLangObjectNull) {


            resetPasswordViewModel.onPasswordTextChanged(callbackArg_0);
        }
    }
}
