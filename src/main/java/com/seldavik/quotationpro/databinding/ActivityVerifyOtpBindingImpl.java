/*
 * Drives the OTP verification screen from three LiveData streams of a VerifyOtpViewModel: the
 * resend result, the verify result and the timer status. Setting the view model, or a change in a
 * watched stream, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots
 * those bits, re-registers observers for the affected streams and writes only the views whose
 * inputs may have changed. A loading status shows a progress bar and blanks the matching text, the
 * timer enables the resend label only when it is STOPPED, and the static header strings are
 * translated only on a full invalidate.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse;
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel;

public class ActivityVerifyOtpBindingImpl extends ActivityVerifyOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // inputOtpCode and labelTimer are found by id into slots 9 and 10, and slots 0 to 8 come
        // from tagged views, so mapBindings is sized 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputOtpCode, 9);
        sViewsWithIds.put(R.id.labelTimer, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Progress bar for the verify call, visible only while that call's status is loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Progress bar for the resend call, visible only while that call's status is loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public ActivityVerifyOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observer slot for each case in onFieldChange: 0 for resendOtpResult,
        // 1 for verifyOtpResult, and 2 and 3 for timer status.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (com.seldavik.quotationpro.utils.otptextview.OtpTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared on the views found by tag; inputOtpCode and labelTimer were found by id
        // and are left alone.
        this.btnVerifyOtp.setTag(null);
        this.labelResendCode.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which every mask in executeBindings includes, so the next pass
                // re-reads all three streams and also rewrites the static headers.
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
        // Only id 15 is accepted, the same id that setVerifyOtpViewModel announces through
        // notifyPropertyChanged. Other ids return false.
        if (15 == variableId) {
            setVerifyOtpViewModel((VerifyOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyOtpViewModel(@Nullable VerifyOtpViewModel VerifyOtpViewModel) {
        // Bit 0x10 is part of the stream masks 0x31, 0x32 and 0x34 but not of the 0x20 header
        // block. A new view model therefore re-reads every stream and moves the observers to its
        // LiveData without retranslating the headers.
        this.mVerifyOtpViewModel = VerifyOtpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData notification by the observer slot it was registered in. An unknown
        // slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyOtpViewModelResendOtpResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 1 :
                return onChangeVerifyOtpViewModelVerifyOtpResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>>) object, fieldId);
            case 2 :
                return onChangeVerifyOtpViewModelTimerStatus((androidx.lifecycle.LiveData<com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus>) object, fieldId);
            case 3 :
                return onChangeVerifyOtpViewModelTimerStatus1((androidx.lifecycle.LiveData<com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerifyOtpViewModelResendOtpResult(androidx.lifecycle.LiveData<Resource<BaseResponse<AuthResponse>>> VerifyOtpViewModelResendOtpResult, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1. Returning true asks the
        // caller to schedule a rebind, while false leaves the binding as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyOtpViewModelVerifyOtpResult(androidx.lifecycle.LiveData<Resource<AuthToken>> VerifyOtpViewModelVerifyOtpResult, int fieldId) {
        // Same rule for the verify result, using bit 0x2, which the 0x32 mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyOtpViewModelTimerStatus(androidx.lifecycle.LiveData<com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus> VerifyOtpViewModelTimerStatus, int fieldId) {
        // Timer status in slot 2 sets bit 0x4, which the 0x34 mask turns into a new enabled state
        // for the resend label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyOtpViewModelTimerStatus1(androidx.lifecycle.LiveData<com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus> VerifyOtpViewModelTimerStatus, int fieldId) {
        // Slot 3 follows the same fieldId rule and sets bit 0x8.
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
        // The flags are copied and zeroed under the lock before any state is read. A change that
        // arrives during the pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyOtpViewModel verifyOtpViewModel = mVerifyOtpViewModel;
        LiveData<Resource<BaseResponse<AuthResponse>>> verifyOtpViewModelResendOtpResult = null;
        Resource<BaseResponse<AuthResponse>> verifyOtpViewModelResendOtpResultGetValue = null;
        Status verifyOtpViewModelResendOtpResultGetValueStatus = null;
        boolean resendOtpLoading = false;
        boolean resendOtpNotLoading = false;
        LiveData<Resource<AuthToken>> verifyOtpViewModelVerifyOtpResult = null;
        Resource<AuthToken> verifyOtpViewModelVerifyOtpResultGetValue = null;
        Status verifyOtpViewModelVerifyOtpResultGetValueStatus = null;
        boolean verifyOtpLoading = false;
        boolean verifyOtpNotLoading = false;
        LiveData<VerifyOtpViewModel.TimerStatus> verifyOtpViewModelTimerStatus = null;
        VerifyOtpViewModel.TimerStatus verifyOtpViewModelTimerStatusGetValue = null;
        boolean verifyOtpViewModelTimerStatusIsStopped = false;
        String resendCodeText = null;
        String verifyButtonText = null;
        int resendProgressVisibility = 0;
        int verifyProgressVisibility = 0;

        // Skips every view model read when no stream bit, view model bit or refresh bit is set.
        // The header writes below depend on 0x20 alone.
        if ((dirtyFlags & 0x37L) != 0) {


            // The timer group runs for a timer change, a new view model or a full refresh.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (verifyOtpViewModel != null) {
                        // read viewModel.timerStatus
                        verifyOtpViewModelTimerStatus = verifyOtpViewModel.getTimerStatus();
                    }
                    // Points observer slot 2 at the current LiveData. When the view model is null,
                    // the null argument drops the old observer.
                    updateLiveDataRegistration(2, verifyOtpViewModelTimerStatus);


                    // A null LiveData or a null value compares unequal to STOPPED, so the resend
                    // label stays disabled until the timer reports STOPPED.
                    if (verifyOtpViewModelTimerStatus != null) {
                        // read viewModel.timerStatus.getValue()
                        verifyOtpViewModelTimerStatusGetValue = verifyOtpViewModelTimerStatus.getValue();
                    }


                    // read viewModel.timerStatus.getValue() == com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus.STOPPED
                    verifyOtpViewModelTimerStatusIsStopped = (verifyOtpViewModelTimerStatusGetValue) == (com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel.TimerStatus.STOPPED);
                // These branch bits go only into the local copy; mDirtyFlags is not touched.
                if((dirtyFlags & 0x34L) != 0) {
                    if(verifyOtpViewModelTimerStatusIsStopped) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // The resend group runs for a resend change (0x1), a new view model or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (verifyOtpViewModel != null) {
                        // read viewModel.resendOtpResult
                        verifyOtpViewModelResendOtpResult = verifyOtpViewModel.getResendOtpResult();
                    }
                    // Points observer slot 0 at the current resend LiveData, or drops it when the
                    // view model is null.
                    updateLiveDataRegistration(0, verifyOtpViewModelResendOtpResult);


                    if (verifyOtpViewModelResendOtpResult != null) {
                        // read viewModel.resendOtpResult.getValue()
                        verifyOtpViewModelResendOtpResultGetValue = verifyOtpViewModelResendOtpResult.getValue();
                    }


                    // Each null step in the chain leaves resendOtpLoading false, so a missing view
                    // model, value or status all end as idle.
                    if (verifyOtpViewModelResendOtpResultGetValue != null) {
                        // read viewModel.resendOtpResult.getValue().status
                        verifyOtpViewModelResendOtpResultGetValueStatus = verifyOtpViewModelResendOtpResultGetValue.getStatus();
                    }


                    // For example, a loading status gives resendOtpLoading true, so the progress
                    // bar becomes VISIBLE and the label text becomes empty. Any other status, or
                    // none, gives GONE and the translated resend string.
                    if (verifyOtpViewModelResendOtpResultGetValueStatus != null) {
                        // read viewModel.resendOtpResult.getValue().status.isLoading()
                        resendOtpLoading = verifyOtpViewModelResendOtpResultGetValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(resendOtpLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.resendOtpResult.getValue().status.isLoading() ? false : true
                    resendOtpNotLoading = (resendOtpLoading) ? (false) : (true);
                    // read viewModel.resendOtpResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                    resendProgressVisibility = ((resendOtpLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x31L) != 0) {
                    if(resendOtpNotLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.resendOtpResult.getValue().status.isLoading() ? false : true ? com.seldavik.quotationpro.utils.LocaleUtil.translate(labelResendCode.getResources().getString(R.string.verify_otp_resend_new_code)) : ""
                    resendCodeText = ((resendOtpNotLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(labelResendCode.getResources().getString(R.string.verify_otp_resend_new_code))) : (""));
            }

            // The verify group runs for a verify change (0x2), a new view model or a full refresh.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (verifyOtpViewModel != null) {
                        // read viewModel.verifyOtpResult
                        verifyOtpViewModelVerifyOtpResult = verifyOtpViewModel.getVerifyOtpResult();
                    }
                    // Points observer slot 1 at the current verify LiveData, or drops it when the
                    // view model is null.
                    updateLiveDataRegistration(1, verifyOtpViewModelVerifyOtpResult);


                    if (verifyOtpViewModelVerifyOtpResult != null) {
                        // read viewModel.verifyOtpResult.getValue()
                        verifyOtpViewModelVerifyOtpResultGetValue = verifyOtpViewModelVerifyOtpResult.getValue();
                    }


                    if (verifyOtpViewModelVerifyOtpResultGetValue != null) {
                        // read viewModel.verifyOtpResult.getValue().status
                        verifyOtpViewModelVerifyOtpResultGetValueStatus = verifyOtpViewModelVerifyOtpResultGetValue.getStatus();
                    }


                    // For example, a loading status makes the button text empty and its progress
                    // bar VISIBLE. Otherwise the bar is GONE and the button shows the translated
                    // verify string.
                    if (verifyOtpViewModelVerifyOtpResultGetValueStatus != null) {
                        // read viewModel.verifyOtpResult.getValue().status.isLoading()
                        verifyOtpLoading = verifyOtpViewModelVerifyOtpResultGetValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(verifyOtpLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.verifyOtpResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                    verifyProgressVisibility = ((verifyOtpLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.verifyOtpResult.getValue().status.isLoading() ? false : true
                    verifyOtpNotLoading = (verifyOtpLoading) ? (false) : (true);
                if((dirtyFlags & 0x32L) != 0) {
                    if(verifyOtpNotLoading) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.verifyOtpResult.getValue().status.isLoading() ? false : true ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnVerifyOtp.getResources().getString(R.string.verify_otp_button)) : ""
                    verifyButtonText = ((verifyOtpNotLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnVerifyOtp.getResources().getString(R.string.verify_otp_button))) : (""));
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when its input may
        // have changed.
        if ((dirtyFlags & 0x34L) != 0) {

            // The label is enabled exactly when the timer value equals STOPPED.
            this.labelResendCode.setEnabled(verifyOtpViewModelTimerStatusIsStopped);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // verifyButtonText is empty exactly when verifyProgressVisibility is VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnVerifyOtp, verifyButtonText);
            this.mboundView5.setVisibility(verifyProgressVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // resendCodeText is empty exactly when resendProgressVisibility is VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelResendCode, resendCodeText);
            this.mboundView8.setVisibility(resendProgressVisibility);
        }
        // The static texts, passed through LocaleUtil.translate, are written only when bit 0x20 is
        // set, which happens on invalidateAll and on the first pass. Setting a new view model
        // alone never rewrites them.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView1.getResources().getString(R.string.verify_otp_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.verify_otp_sub_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView3.getResources().getString(R.string.verify_otp_enter_code)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView6.getResources().getString(R.string.verify_otp_resend_otp_message)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
