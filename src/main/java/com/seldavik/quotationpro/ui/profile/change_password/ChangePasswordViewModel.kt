/*
 * Drives a change-password form where two bound text fields feed per-keystroke flags into one
 * ChangePasswordFormState LiveData. resetPassword validates both fields through
 * ChangePasswordFields before it calls ProfileRepository. A failed check is written into the form
 * state as a field error. A passing check streams the repository's Resource emissions into
 * changePasswordResult. The private setters all share the current state instance and republish it
 * only when a value differs.
 */
package com.seldavik.quotationpro.ui.profile.change_password

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.ui.profile.ChangePasswordFields
import com.seldavik.quotationpro.ui.profile.ChangePasswordFormState

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
        private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * These are held as MutableLiveData so the view can write into them. resetPassword reads them
     * and treats null as empty.
     */
    val password: MutableLiveData<String> = MutableLiveData("")
    val confirmPassword: MutableLiveData<String> = MutableLiveData("")

    private val _passwordForm = MutableLiveData<ChangePasswordFormState>()
    val passwordFormState: LiveData<ChangePasswordFormState> = _passwordForm

    /**
     * Only the repository flow collected in resetPassword writes this. Its loading status also
     * blocks repeat submissions.
     */
    private val _changePasswordResult = MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val changePasswordResult: LiveData<Resource<BaseResponse<AuthResponse>>> = _changePasswordResult

    fun resetPassword(authToken: String) {
        // Ignore repeated requests while one is still in progress
        if (changePasswordResult.value?.status?.isLoading == true) return

        // Validation runs on submit from the current field values and does not depend on the
        // per-keystroke isDataValid flag.
        val error = ChangePasswordFields(
                password = password.value ?: "",
                confirmPassword = confirmPassword.value ?: ""
        ).isValidForChangePassword()

        if (error == ChangePasswordFields.ChangePasswordError.none()) {
            // Each emitted Resource replaces the previous value, so observers and the loading
            // guard always see the latest status.
            viewModelScope.launch {
                profileRepository
                        .changePassword(
                                authToken, password.value ?: ""
                        )
                        .collect { _changePasswordResult.value = it }
            }
            // Returning here skips the showError reset below, which applies only to the error
            // branches.
            return
        } else if (error == ChangePasswordFields.ChangePasswordError.emptyPassword() ||
                error == ChangePasswordFields.ChangePasswordError.invalidPasswordLength()
        ) {
            // copy makes a new state that carries the error with showError set, and it keeps all
            // other fields.
            _passwordForm.value = getCurrentViewStateOrNew().copy(
                    passwordError = error,
                    showError = true
            )
        } else if (error == ChangePasswordFields.ChangePasswordError.emptyConfirmPassword() ||
                error == ChangePasswordFields.ChangePasswordError.invalidConfirmPassword()
        ) {
            _passwordForm.value = getCurrentViewStateOrNew().copy(
                    confirmPasswordError = error,
                    showError = true
            )
        }
        // This runs after any error branch, so observers first get the state with showError true
        // and then the same state with it cleared. An error that matches no branch reaches only
        // this call.
        setShowError(false)
    }

    /**
     * Each edit clears this field's error and sets isDataValid from this field alone. The bound
     * value is checked with isNullOrBlank, so "   " makes it false even though the text is
     * non-empty.
     */
    fun onPasswordTextChanged(text: CharSequence?) {
        setPasswordFieldError(null)
        setPasswordField(text?.toString().isNullOrEmpty().not())
        if (password.value.isNullOrBlank() || isPasswordValid(text?.toString() ?: "").not()
        ) {
            setDataField(false)
        } else {
            setDataField(true)
        }
    }

    /**
     * This mirrors onPasswordTextChanged, so the field edited last decides isDataValid. For
     * example, with confirm empty, typing "abc" into the password field still sets it true.
     */
    fun onConfirmPasswordTextChanged(text: CharSequence?) {
        setConfirmPasswordFieldError(null)
        setConfirmPasswordField(text?.toString().isNullOrEmpty().not())
        if (confirmPassword.value.isNullOrBlank() ||
                isPasswordValid(text?.toString() ?: "").not()
        ) {
            setDataField(false)
        } else {
            setDataField(true)
        }
    }

    /**
     * Like the other setters, this changes the current state in place and republishes it only when
     * the value differs. With no state yet, a default state is used, and it is published only if
     * the value differs from its default.
     */
    private fun setPasswordField(value: Boolean) {
        getCurrentViewStateOrNew().apply {
            if (isPasswordFieldValid == value) return
            isPasswordFieldValid = value
            setViewState(this)
        }
    }

    private fun setPasswordFieldError(value: String?) {
        getCurrentViewStateOrNew().apply {
            if (passwordError == value) return
            passwordError = value
            setViewState(this)
        }
    }

    private fun setConfirmPasswordField(value: Boolean) {
        getCurrentViewStateOrNew().apply {
            if (isConfirmPasswordFieldValid == value) return
            isConfirmPasswordFieldValid = value
            setViewState(this)
        }
    }

    private fun setConfirmPasswordFieldError(value: String?) {
        getCurrentViewStateOrNew().apply {
            if (confirmPasswordError == value) return
            confirmPasswordError = value
            setViewState(this)
        }
    }

    private fun setDataField(value: Boolean) {
        getCurrentViewStateOrNew().apply {
            if (isDataValid == value) return
            isDataValid = value
            setViewState(this)
        }
    }

    private fun setShowError(value: Boolean) {
        getCurrentViewStateOrNew().apply {
            if (showError == value) return
            showError = value
            setViewState(this)
        }
    }

    /**
     * This returns the held instance itself, so the setters change the object that observers
     * already received.
     */
    private fun getCurrentViewStateOrNew(): ChangePasswordFormState {
        return passwordFormState.value ?: ChangePasswordFormState()
    }

    private fun setViewState(viewState: ChangePasswordFormState) {
        _passwordForm.value = viewState
    }

    /**
     * This rejects only empty input, so "a" already counts as valid here.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.isNotEmpty()
    }
}
