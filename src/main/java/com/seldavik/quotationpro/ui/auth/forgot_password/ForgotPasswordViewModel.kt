/*
 * Backs the forgot password screen: sendOTP reads the email LiveData, checks it with
 * ForgotPasswordFields, and then either calls AuthRepository or publishes a form error. Text
 * changes only set the empty or non-empty flags, clearing the email error first. Every form setter
 * changes the current state object in place and publishes it again, so each setter sees the change
 * made before it.
 */
package com.seldavik.quotationpro.ui.auth.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.auth.AuthRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _forgotPassForm = MutableLiveData<ForgotPasswordFormState>()
    val forgotPassFormState: LiveData<ForgotPasswordFormState> = _forgotPassForm

    private val _forgotPassResult = MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val forgotPassResult: LiveData<Resource<BaseResponse<AuthResponse>>> = _forgotPassResult


    val email = MutableLiveData("")

    /**
     * Only emptiness is checked here and the format is checked in sendOTP, so typing "a" sets both
     * flags to true.
     */
    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)

        if (text.isNullOrEmpty()) {
            setEmailField(false)
            setDataField(false)
        } else {
            setEmailField(true)
            setDataField(true)
        }
    }

    fun sendOTP() {
        // Repeat taps are ignored while the last result is still loading; a null result, before
        // any request, lets the call through.
        if (_forgotPassResult.value?.status?.isLoading == true) return

        val forgot = ForgotPasswordFields(email.value ?: "")
        // Each branch compares the returned string by equality with the same factory calls, so any
        // other message falls through to else.
        when (val error = forgot.isValidForForgotPassword()) {
            ForgotPasswordFields.ForgotPasswordError.none() -> {
                viewModelScope.launch {
                    // Each value the repository flow emits replaces the result, so observers see
                    // every status change of the request.
                    authRepository.attemptForgotPassword(email.value ?: "").collect {
                        _forgotPassResult.value = it
                    }
                }
            }
            ForgotPasswordFields.ForgotPasswordError.emptyEmail(),
            ForgotPasswordFields.ForgotPasswordError.invalidEmail() -> {
                // copy makes a new object, which is published with showError true; setShowError
                // then changes that same object back to false and publishes it again.
                _forgotPassForm.value = getCurrentViewStateOrNew().copy(
                    emailError = error,
                    showError = true
                )
                // The error is shown once, then the flag is reset
                setShowError(false)
            }
            else -> {
                setShowError(false)
            }
        }
    }

    private fun setEmailField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isEmailFieldValid == value) return

        currentViewState.isEmailFieldValid = value

        setViewState(currentViewState)
    }

    private fun setEmailFieldError(value: String?) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.emailError == value) return

        currentViewState.emailError = value

        setViewState(currentViewState)
    }

    private fun setDataField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isDataValid == value) return

        currentViewState.isDataValid = value

        setViewState(currentViewState)
    }

    private fun setShowError(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.showError == value) return

        currentViewState.showError = value

        setViewState(currentViewState)
    }

    /**
     * Sets [_forgotPassForm] with the specified state.
     */
    private fun setViewState(viewState: ForgotPasswordFormState) {
        _forgotPassForm.value = viewState
    }

    /**
     * Utility function handling the null-ness of [forgotPassFormState]'s value while providing
     * a default.
     */
    private fun getCurrentViewStateOrNew(): ForgotPasswordFormState {
        return forgotPassFormState.value
            ?: ForgotPasswordFormState()
    }
}
