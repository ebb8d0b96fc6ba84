/*
 * Holds the profile screen's editable fields and form state, and passes fetch, update, image and
 * account-removal requests to ProfileRepository. Each emitted Resource is published to a LiveData
 * that the screen observes. Text-change handlers adjust a mutable UpdateUserInfoFormState through
 * small setters, and those setters emit only when a value changes. updateUser checks all fields,
 * then either sends a multipart map or records the error in that form state. Every request is
 * collected in viewModelScope, so collection ends when the view model is cleared.
 */
package com.seldavik.quotationpro.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * These start as empty strings and are read by updateUser and isFormValid. Each text handler
     * takes the incoming text for its own field and these values for the other two.
     */
    val name = MutableLiveData("")
    val email = MutableLiveData("")
    val contactNumber = MutableLiveData("")

    private val _authUserResult = MutableLiveData<Resource<AuthUserEntity>>()
    val authUserResult: LiveData<Resource<AuthUserEntity>> = _authUserResult

    private val _updateUserInfoForm = MutableLiveData<UpdateUserInfoFormState>()
    val updateUserInfoFormState: LiveData<UpdateUserInfoFormState> = _updateUserInfoForm

    /**
     * removeUserImage also writes here, so observers see results from both profile updates and
     * image removal.
     */
    private val _updateUserResult = MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val updateUserResult: LiveData<Resource<BaseResponse<AuthResponse>>> = _updateUserResult

    private val _updateUserImageResult = MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val updateUserImageResult: LiveData<Resource<BaseResponse<AuthResponse>>> = _updateUserImageResult

    /*remove user*/
    private val _removeUserAccountResult = MutableLiveData<Resource<AuthUserEntity>>()
    val removeUserAccountResult: LiveData<Resource<AuthUserEntity>> = _removeUserAccountResult

    /**
     * Shares _authUserResult with fetchAuthUserInfoCache, so the last emission from either source
     * is what observers hold.
     */
    fun fetchAuthUserInfo() {
        viewModelScope.launch {
            profileRepository.fetchAuthUserRemote().collect {
                _authUserResult.value = it
            }
        }
    }

    fun fetchAuthUserInfoCache() {
        viewModelScope.launch {
            profileRepository.fetchAuthUserCache().collect {
                _authUserResult.value = it
            }
        }
    }

    fun updateUser(userId: Long, countryCode: String?, countryCodeName: String?, fullNumberWihPlus: String?) {
        // Drops the call while an earlier update is still loading, which stops a repeated tap from
        // sending a second request.
        if (updateUserResult.value?.status?.isLoading == true) return
        val error = UpdateUserInfoFormStateFields(name.value, email.value, contactNumber.value).isValidForUpdateUser()
        // Any result other than none() skips the request and goes to the error branch.
        if (error == UpdateUserInfoFormStateFields.UpdateUserInfoError.none()) {
            viewModelScope.launch {
                val params = HashMap<String, RequestBody>()
                // Every part is sent as a text/plain multipart field; a null value is sent as an
                // empty part rather than being left out.
                params["id"] = userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                params["name"] = name.value.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
                params["email"] = email.value.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
                Log.i("ProfileViewModel", "phoneNumber: ${fullNumberWihPlus}")
                params["phoneNumber"] = fullNumberWihPlus.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
                // Sent as "1" on every update, whatever the phone field contains.
                params["isPhoneVerified"] = "1".toRequestBody("text/plain".toMediaTypeOrNull())
                // Only countryCodeName is sent; countryCode is not used in the request.
                params["regionCode"] = countryCodeName.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
                profileRepository.updateUser(params).collect {
                    _updateUserResult.value = it
                }
            }
        } else {
            // Only these four errors write to the form state; any other non-none result leaves it
            // unchanged. copy keeps every other field of the current state.
            when (error) {
                UpdateUserInfoFormStateFields.UpdateUserInfoError.emptyName() -> {
                    _updateUserInfoForm.value = getCurrentViewStateOrNew()
                        .copy(nameError = error, isDataValid = true)
                }
                UpdateUserInfoFormStateFields.UpdateUserInfoError.emptyEmail(),
                UpdateUserInfoFormStateFields.UpdateUserInfoError.invalidEmail() -> {
                    _updateUserInfoForm.value = getCurrentViewStateOrNew()
                        .copy(emailError = error, isDataValid = true)
                }
                UpdateUserInfoFormStateFields.UpdateUserInfoError.emptyContactNumber() -> {
                    _updateUserInfoForm.value = getCurrentViewStateOrNew()
                        .copy(contactNumberError = error, isDataValid = true)
                }
            }
            setShowError(false)
        }
    }

    fun updateUserImage(userId: Long, userImage: MiMedia) {
        viewModelScope.launch {
            profileRepository.updateUserImage(userId, userImage).collect {
                _updateUserImageResult.value = it
            }
        }
    }

    /**
     * Emits into _updateUserResult, not _updateUserImageResult, so its result reaches observers of
     * updateUserResult.
     */
    fun removeUserImage() {
        viewModelScope.launch {
            profileRepository.removeUserImage().collect {
                _updateUserResult.value = it
            }
        }
    }

    /*remove account*/
    fun removeUserAccount() {
        viewModelScope.launch {
            profileRepository.removeUserAccount().collect {
                _removeUserAccountResult.value = it
            }
        }
    }

    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        // Null and empty text both mark the field invalid. Any other text, including spaces only,
        // marks it valid.
        if (text?.toString().isNullOrEmpty()) setNameField(false)
        else setNameField(true)

        // For example, text "Ann" with email "" gives false, because all three fields must be
        // non-empty.
        if (isFormValid(text?.toString(), email.value, contactNumber.value)) setDataField(true)
        else setDataField(false)
    }

    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)
        if (text?.toString().isNullOrEmpty()) setEmailField(false)
        else setEmailField(true)

        if (isFormValid(name.value, text?.toString(), contactNumber.value)) setDataField(true)
        else setDataField(false)
    }

    fun onPhoneNoTextChanged(text: CharSequence?) {
        setPhoneNoFieldError(null)
        if (text?.toString().isNullOrEmpty()) setPhoneNoField(false)
        else setPhoneNoField(true)

        // Same pattern as the name handler, with the phone text in the third slot.
        if (isFormValid(name.value, email.value, text?.toString())) setDataField(true)
        else setDataField(false)
    }

    private fun setNameField(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        // Returning early avoids emitting an identical state to observers.
        if (viewState.isNameFieldValid == isValid) return
        // This mutates the object the LiveData already holds. The following setViewState is what
        // notifies observers of the change.
        viewState.isNameFieldValid = isValid
        setViewState(viewState)
    }

    private fun setNameFieldError(error: String?) {
        val viewState = getCurrentViewStateOrNew()
        // Handlers pass null here, which clears any error shown from a failed updateUser call once
        // the user edits the field.
        if (viewState.nameError == error) return
        viewState.nameError = error
        setViewState(viewState)
    }

    private fun setEmailField(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isEmailFieldValid == isValid) return
        viewState.isEmailFieldValid = isValid
        setViewState(viewState)
    }

    private fun setEmailFieldError(error: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.emailError == error) return
        viewState.emailError = error
        setViewState(viewState)
    }

    private fun setPhoneNoField(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isContactNumberFieldValid == isValid) return
        viewState.isContactNumberFieldValid = isValid
        setViewState(viewState)
    }

    private fun setPhoneNoFieldError(error: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.contactNumberError == error) return
        viewState.contactNumberError = error
        setViewState(viewState)
    }

    private fun setDataField(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        // Tracks whether all three fields are non-empty, as computed by isFormValid in the text
        // handlers.
        if (viewState.isDataValid == isValid) return
        viewState.isDataValid = isValid
        setViewState(viewState)
    }

    private fun setShowError(isValid: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        // updateUser calls this with false after writing a validation error.
        if (viewState.showError == isValid) return
        viewState.showError = isValid
        setViewState(viewState)
    }

    /**
     * Before any state has been emitted this returns a fresh default object, which is stored only
     * when a setter passes it to setViewState.
     */
    private fun getCurrentViewStateOrNew() =
        updateUserInfoFormState.value ?: UpdateUserInfoFormState()

    private fun setViewState(viewState: UpdateUserInfoFormState) {
        _updateUserInfoForm.value = viewState
    }

    /**
     * Checks only for null or empty values, not format. For example, ("Ann", "x", "1") returns
     * true, while ("Ann", null, "1") returns false.
     */
    private fun isFormValid(name: String?, email: String?, phoneNo: String?): Boolean {
        return !name.isNullOrEmpty() && !email.isNullOrEmpty() && !phoneNo.isNullOrEmpty()
    }

}
