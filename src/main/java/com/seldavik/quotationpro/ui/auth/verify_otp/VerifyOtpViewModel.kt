/*
 * Backs a one-time-code verification screen: it tracks whether any code has been typed, asks the
 * repository to resend or verify the code, and runs a one-minute countdown. Each repository call
 * returns a flow that is collected in viewModelScope, and every Resource it emits replaces the
 * matching LiveData value. A single form-state object is fetched, changed in place and posted
 * again. The timer is driven only through startStop and stopCountDownTimer, and timerStatus
 * records which of them ran last.
 */
package com.seldavik.quotationpro.ui.auth.verify_otp

import dagger.hilt.android.lifecycle.HiltViewModel
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordFormState
import com.seldavik.quotationpro.ui.session.SessionManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VerifyOtpViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager
) : ViewModel() {

    private val _verifyOtpForm = MutableLiveData<ResetPasswordFormState>()
    val verifyOtpFormState: LiveData<ResetPasswordFormState> = _verifyOtpForm

    private val _resendOtpResult =
        MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val resendOtpResult: LiveData<Resource<BaseResponse<AuthResponse>>> =
        _resendOtpResult

    private val _verifyOtpResult =
        MutableLiveData<Resource<AuthToken>>()
    val verifyOtpResult: LiveData<Resource<AuthToken>> =
        _verifyOtpResult

    /**
     * Read by verifyOtpCode; a null value is sent as an empty string.
     */
    val otpCode: MutableLiveData<String> = MutableLiveData("")

    // Timer data
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts at 60,000 ms, and setTimerValues sets the same value before each start.
     */
    private var timeCountInMilliSeconds = (1 * 60 * 1000).toLong()

    private val _currentTimeString = MutableLiveData<String>()
    val currentTimeString:LiveData<String> get() = _currentTimeString

    // Enum for timer status
    enum class TimerStatus {
        STARTED,
        STOPPED
    }

    private val _timerStatus = MutableLiveData<TimerStatus>(TimerStatus.STOPPED)
    val timerStatus: LiveData<TimerStatus> get() = _timerStatus

    /**
     * Both flags follow one emptiness check, so null or "" makes both false and any character
     * makes both true.
     */
    fun onPasswordTextChanged(text: CharSequence?) {
        if (text.isNullOrEmpty()){
            setPasswordField(false)
            setDataField(false)
        }else{
            setPasswordField(true)
            setDataField(true)
        }
    }

    fun resendOTP(email: String){
        viewModelScope.launch {
            // Each emission, for example a loading state and then the final result, overwrites the
            // previous value.
            authRepository.attemptRegenerateOtp(email).collect {
                _resendOtpResult.value = it
            }
        }
    }

    fun verifyOtpCode(email:String,shouldCacheData: Boolean){
        viewModelScope.launch {
            // For each emission, login happens before the result is published, and only when the
            // token's userId is not -1 and caching was requested. Every result, including
            // failures, still reaches verifyOtpResult.
            authRepository.attemptVerifyOTP(email,otpCode.value ?: "", shouldCacheData).collect {result->
                result.data?.let { authToken ->
                    if (authToken.userId != -1L && shouldCacheData){
                        sessionManager.login(result.data)
                    }
                }
                _verifyOtpResult.value = result
            }
        }
    }

    // Update the ViewState.
    // We don't make a new instance if one already exists.
    // If it does exist we get a reference, set the validity, set the value.
    // If it doesn't exist we make it, then set the value.
    private fun setPasswordField(value: Boolean) {
        val tempFormState = getCurrentViewStateOrNew()
        // Returning early skips posting an unchanged state. Because the object is mutated in
        // place, any post re-sends the same instance.
        if (tempFormState.isPasswordFieldValid == value) {
            return
        }
        tempFormState.isPasswordFieldValid = value
        setViewState(tempFormState)
    }

    private fun setDataField(value: Boolean) {
        val tempFormState = getCurrentViewStateOrNew()
        if (tempFormState.isDataValid == value) {
            return
        }
        tempFormState.isDataValid = value
        setViewState(tempFormState)

    }

    private fun startCountDownTimer() {
        // The running timer is stored so stopCountDownTimer can cancel it. It ticks once per 1000
        // ms.
        countDownTimer = object : CountDownTimer(timeCountInMilliSeconds, 1000) {

            // The remaining time is formatted here; for example, 59,000 ms shows as "00:00:59".
            override fun onTick(millisUntilFinished: Long) {
              // changing the timer every second
                _currentTimeString.value = hmsTimeFormatter(millisUntilFinished)
            }

            // Finishing resets the status, so the next startStop call starts a fresh countdown.
            override fun onFinish() {
                // reset the value to stop
                _timerStatus.value = TimerStatus.STOPPED


            }
        }.start()

    }

    // Starts the timer when stopped, otherwise stops it
    fun startStop() {
        // Only STOPPED starts a countdown; any other status, including STARTED, stops it.
        if (timerStatus.value == TimerStatus.STOPPED) {

            // call to initialize the timer values
            setTimerValues()
            // call to start the count down timer
            _timerStatus.value=TimerStatus.STARTED
            // The status is set to STARTED before the timer begins.
            startCountDownTimer()
        } else {
            stopCountDownTimer()
        }
    }

    // method to initialize the values for count down timer
    private fun setTimerValues() {
        // assign the countdown duration in milliseconds
        timeCountInMilliSeconds =  60 * 1000L // conversion to milliseconds
    }

    // This will stop the countdown timer
     fun stopCountDownTimer() {
        // The safe call covers the case where no timer was ever started. The status is set to
        // STOPPED either way.
        countDownTimer?.cancel()
        _timerStatus.value=TimerStatus.STOPPED


    }

    // this method converts milliseconds to hh:mm:ss format
    private fun hmsTimeFormatter(milliSeconds: Long): String {
        // Minutes and seconds drop the parts already counted in larger units. For example,
        // 3,725,000 ms gives 1 hour, 62−60 = 2 minutes and 3725−3720 = 5 seconds, which is
        // "01:02:05".
        val hms = String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(milliSeconds),
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    milliSeconds
                )
            ), TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds)
            )
        )

        return hms
    }



    private fun getCurrentViewStateOrNew(): ResetPasswordFormState{
        // The existing instance is returned, not a copy, so the setters change the object
        // observers already hold.
        val result = verifyOtpFormState.value
        return if (result == null) {
            ResetPasswordFormState()
        }
        else {
            result
        }
    }

    private fun setViewState(viewState: ResetPasswordFormState){
        _verifyOtpForm.value = viewState
    }
}
