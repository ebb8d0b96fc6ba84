/*
 * Keeps the forgot-password layout in step with a ForgotPasswordViewModel. While the view model's
 * forgotPassResult status reports loading, it shows a progress bar and blanks the send button. It
 * also mirrors the email LiveData into the email field in both directions. Setters and LiveData
 * observers only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and touches only the views whose inputs changed. Header texts, the hint and
 * the text watchers are applied only when the 0x8 bit from invalidateAll is pending. Typed text
 * reaches the view model twice: the inverse listener writes the email LiveData, and
 * _internalCallbackOnTextChanged passes the text to onEmailTextChanged.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

public class DialogSheetForgotPasswordBindingImpl extends DialogSheetForgotPasswordBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * Passed to mapBindings in the constructor; null means no include table and no extra id table
     * are supplied.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Null when bindings[7] is absent; it is built with LayoutBottomSheetHandleBinding.bind rather
     * than through sIncludes, and nothing later in this class touches it.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Built in the constructor with this binding as listener and source id 1, then attached to
     * inputEmailAddress in executeBindings together with the inverse listener.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback23;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    /**
     * Runs from the email field's text watcher after each edit. When no view model is set, or its
     * email LiveData is null, the edit is dropped, so text typed before setForgotPassViewModel is
     * not stored.
     */
    private androidx.databinding.InverseBindingListener inputEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgotPassViewModel.email: writes the edited text back into the LiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailAddress);
            // forgotPassViewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> forgotPassViewModelEmail = null;
            // forgotPassViewModel
            com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel forgotPassViewModel = mForgotPassViewModel;
            // forgotPassViewModel != null
            boolean forgotPassViewModelJavaLangObjectNull = false;
            // forgotPassViewModel.email != null
            boolean forgotPassViewModelEmailJavaLangObjectNull = false;



            forgotPassViewModelJavaLangObjectNull = (forgotPassViewModel) != (null);
            if (forgotPassViewModelJavaLangObjectNull) {


                forgotPassViewModelEmail = forgotPassViewModel.getEmail();

                forgotPassViewModelEmailJavaLangObjectNull = (forgotPassViewModelEmail) != (null);
                if (forgotPassViewModelEmailJavaLangObjectNull) {




                    // This notifies the observer registered on local field 1, which sets flag 0x2
                    // and schedules a rebind that writes the same text back;
                    // TextViewBindingAdapter.setText returns early when the text is unchanged,
                    // which ends the round trip.
                    forgotPassViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8. Every
     * read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public DialogSheetForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots from the layout tree: 0 the coordinator root, 1 the linear
        // layout, 2 and 3 the header texts, 4 the email field, 5 the send button, 6 the progress
        // bar, 7 the included handle layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSheetForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observed LiveData slots: 0 for forgotPassResult
        // and 1 for email, as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        // Tags are cleared once mapBindings has used them to find the views; setRootTag then
        // stores this binding on the root so it can be looked up from that view.
        this.btnSend.setTag(null);
        this.inputEmailAddress.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (bindings[7] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Schedules the first executeBindings; without it no text, hint or watcher would ever be
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it lies in both masks 0xd and 0xe, so the next pass rereads
                // both LiveData values and also runs the one-time setup block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own flags; it stays true after invalidateAll until
        // executeBindings clears them.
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
        // Id 3 is the same id that setForgotPassViewModel passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing, and a non-view-model object for id 3 throws
        // ClassCastException.
        if (3 == variableId) {
            setForgotPassViewModel((com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted. The next pass then drops both LiveData observers, hides the progress bar,
     * shows the button label and empties the email field.
     */
    public void setForgotPassViewModel(@Nullable com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel ForgotPassViewModel) {
        this.mForgotPassViewModel = ForgotPassViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model refreshes the loading state and the
            // email text but not the 0x8 setup block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        // This only schedules executeBindings; executePendingBindings is needed when the views
        // must change immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true asks the
        // framework to rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPassViewModelForgotPassResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 1 :
                return onChangeForgotPassViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPassViewModelForgotPassResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> ForgotPassViewModelForgotPassResult, int fieldId) {
        // LiveData observers report changes with BR._all as the field id, so that is the only id
        // that marks 0x1 dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgotPassViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ForgotPassViewModelEmail, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving mid-pass queues a new
        // pass instead of being lost. Example: an email change leaves 0x2; 0x2 & 0xd is 0, so the
        // result block is skipped, while 0x2 & 0xe is 0x2, so only the email is reread and set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoadingViewGONEViewVISIBLE = 0;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>> forgotPassViewModelForgotPassResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status forgotPassViewModelForgotPassResultStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> forgotPassViewModelEmail = null;
        java.lang.String forgotPassViewModelEmailGetValue = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> forgotPassViewModelForgotPassResult = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoading = false;
        com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel forgotPassViewModel = mForgotPassViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoadingEmptyStringGetResourcesGetStringRForStringForgotPassButton = null;

        // 0xd is 0x1 | 0x4 | 0x8, meaning a new forgotPassResult value, a new view model or a full
        // invalidate.
        if ((dirtyFlags & 0xdL) != 0) {


                if (forgotPassViewModel != null) {
                    // read forgotPassViewModel.forgotPassResult
                    forgotPassViewModelForgotPassResult = forgotPassViewModel.getForgotPassResult();
                }
            // Registering on every pass moves slot 0 to whatever LiveData the current view model
            // returns; passing null removes the observer.
            updateLiveDataRegistration(0, forgotPassViewModelForgotPassResult);


                    // read forgotPassViewModel.forgotPassResult.getValue()
                    forgotPassViewModelForgotPassResultGetValue = (forgotPassViewModelForgotPassResult != null) ? forgotPassViewModelForgotPassResult.getValue() : null;
                    // read forgotPassViewModel.forgotPassResult.getValue().getStatus()
                    forgotPassViewModelForgotPassResultStatus = (forgotPassViewModelForgotPassResultGetValue != null) ? forgotPassViewModelForgotPassResultGetValue.getStatus() : null;
                    // read forgotPassViewModel.forgotPassResult.getValue().getStatus().isLoading()
                    androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoading = (forgotPassViewModelForgotPassResultStatus != null) ? forgotPassViewModelForgotPassResultStatus.isLoading() : false;
                    // A missing view model, value or status all count as not loading. Example:
                    // isLoading() true gives VISIBLE for the progress bar and an empty button
                    // text; false gives GONE and the translated forgot_pass_button string.
                    if(androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    if(!androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }


                    // read forgotPassViewModel.forgotPassResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !forgotPassViewModel.forgotPassResult.getValue().getStatus().isLoading() ? LocaleUtil.translate(@string/forgot_pass_button) : ""
                    androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoadingEmptyStringGetResourcesGetStringRForStringForgotPassButton = ((!androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnSend.getResources().getString(R.string.forgot_pass_button))) : (""));
        }
        // 0xe is 0x2 | 0x4 | 0x8, meaning a new email value, a new view model or a full
        // invalidate.
        if ((dirtyFlags & 0xeL) != 0) {


                if (forgotPassViewModel != null) {
                    // read forgotPassViewModel.email
                    forgotPassViewModelEmail = forgotPassViewModel.getEmail();
                }
            // Slot 1; when there is no view model or no email LiveData, the observer is removed
            // and the field later receives null text.
            updateLiveDataRegistration(1, forgotPassViewModelEmail);


                if (forgotPassViewModelEmail != null) {
                    // read forgotPassViewModel.email.getValue()
                    forgotPassViewModelEmailGetValue = forgotPassViewModelEmail.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // GONE rather than INVISIBLE, so the bar takes no space when not loading.
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoadingViewGONEViewVISIBLE);
            // While loading only the label is cleared; this binding never changes the button's
            // enabled state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSend, androidxDatabindingViewDataBindingSafeUnboxForgotPassViewModelForgotPassResultStatusIsLoadingEmptyStringGetResourcesGetStringRForStringForgotPassButton);
        }
        // Only the 0x8 bit from invalidateAll reaches this block, so watchers, hint and header
        // texts are applied once per full invalidate, not on every LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {

            // A single watcher carries both the mCallback23 change callback and the inverse
            // listener, with null before and after callbacks. setTextWatcher replaces any watcher
            // it set earlier instead of adding another.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback23, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailAddressandroidTextAttrChanged);
            // Each string is read from the resources of the view that shows it and passed through
            // LocaleUtil.translate before display.
            this.inputEmailAddress.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputEmailAddress.getResources().getString(R.string.forgot_pass_email_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView2.getResources().getString(R.string.forgot_pass_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView3.getResources().getString(R.string.forgot_pass_sub_header)));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Setting the text fires the watcher, and with it the inverse listener and the change
            // callback; setText skips text equal to the current content, so a user edit is not
            // overwritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailAddress, forgotPassViewModelEmailGetValue);
        }
    }
    /**
     * sourceId and the three int arguments are ignored; only the new text reaches
     * onEmailTextChanged, and nothing happens while no view model is set.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // forgotPassViewModel
        com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel forgotPassViewModel = mForgotPassViewModel;
        // forgotPassViewModel != null
        boolean forgotPassViewModelJavaLangObjectNull = false;



        forgotPassViewModelJavaLangObjectNull = (forgotPassViewModel) != (null);
        if (forgotPassViewModelJavaLangObjectNull) {




            forgotPassViewModel.onEmailTextChanged(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): forgotPassViewModel.forgotPassResult
        flag 1 (0x2L): forgotPassViewModel.email
        flag 2 (0x4L): forgotPassViewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of forgotPassViewModel.forgotPassResult.getValue().getStatus().isLoading()
    flag mapping end*/
}
