/*
 * Holds the reset-password form state and the request result for the activity. The layout binds
 * the public password LiveData, and onPasswordTextChanged updates the validity flags.
 * changePassword collects the repository's flow into resetPassResult. The form state is a single
 * ResetPasswordFormState instance that is mutated and then set again to notify observers.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _resetPassForm = MutableLiveData<ResetPasswordFormState>()
    val resetPassFormState: LiveData<ResetPasswordFormState> = _resetPassForm

    private val _resetPassResult = MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val resetPassResult: LiveData<Resource<BaseResponse<AuthResponse>>> = _resetPassResult

    val password = MutableLiveData("")

    /**
     * Only emptiness is checked, so both flags move together: "" gives false and false, while "a"
     * gives true and true.
     */
    fun onPasswordTextChanged(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            setPasswordField(false)
            setDataField(false)
        } else {
            setPasswordField(true)
            setDataField(true)
        }

    }

    fun changePassword(authToken: String) {
        // Repeated calls are dropped while the latest emitted status reports loading, which
        // prevents duplicate requests from repeated taps.
        if (resetPassResult.value?.status?.isLoading == true)
            return

        // The collection is cancelled when the view model is cleared. Emissions arrive on the main
        // dispatcher, so assigning value is allowed.
        viewModelScope.launch {
            authRepository.changePassword(
                authToken,
                password.value ?: ""
            ).collect {
                _resetPassResult.value = it
            }
        }
    }


    private fun setPasswordField(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        // Returning early avoids re-emitting an unchanged state, so observers do not redo their
        // view updates.
        if (viewState.isPasswordFieldValid == isValid) return
        // This mutates the object the LiveData already holds, so observers are notified only by
        // the setViewState call that follows.
        viewState.isPasswordFieldValid = isValid
        setViewState(viewState)
    }

    private fun setDataField(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == isValid) return
        viewState.isDataValid = isValid
        setViewState(viewState)
    }

    private fun getCurrentViewStateOrNew(): ResetPasswordFormState {
        // Before the first emission, this returns a fresh state with every flag false.
        return resetPassFormState.value ?: ResetPasswordFormState()
    }

    private fun setViewState(viewState: ResetPasswordFormState) {
        _resetPassForm.value = viewState
    }
}
