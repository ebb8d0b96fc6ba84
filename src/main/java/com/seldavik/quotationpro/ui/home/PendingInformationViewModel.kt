/*
 * Drives a form that collects a contact number and a business category, checks them with
 * PendingInfoFormStateFields.isValidInfo(), and sends them either to the profile repository as a
 * user update or to the business repository as a business update. Each request builds a map of
 * text/plain RequestBody parts inside viewModelScope and copies every emission of the repository
 * flow into a LiveData result that the screen observes. Text-change handlers and validation errors
 * both go through getCurrentViewStateOrNew and setViewState, so every change to
 * PendingInfoFormState passes through _updateInfoForm. Neither update method starts while either
 * result's last emitted status is loading.
 */
package com.seldavik.quotationpro.ui.home

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.utils.extension.orElse
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class PendingInformationViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val profileRepository: ProfileRepository,
    private val businessRepository: BusinessRepository
) : ViewModel() {
    /**
     * Holds one PendingInfoFormState object at a time. Most setters below change that object in
     * place and assign it again, which still notifies observers because LiveData dispatches on
     * every setValue.
     */
    private val _updateInfoForm = MutableLiveData<PendingInfoFormState>()
    val updateInfoFormState: LiveData<PendingInfoFormState> = _updateInfoForm

    val contactNumber = MutableLiveData("")
    /**
     * A value of 0 means no predefined category is chosen, and updateBusinessInfo then falls back
     * to otherCategory.
     */
    val categoryId = MutableLiveData(0L)
    val otherCategory = MutableLiveData("")

    /**
     * Set from outside this class and passed unchanged into validation. No method here changes
     * either flag.
     */
    var isAuthPhoneVerified = false
    var isValidBusinessCategory = false

    private val _appSettingsResult = MutableLiveData<Resource<Map<String, String>>>()
    val appSettingsResult: LiveData<Resource<Map<String, String>>> = _appSettingsResult

    /**
     * Each emission of the settings flow replaces the previous value, so observers see the
     * Resource states in the order the repository emits them.
     */
    fun fetchAppSettings() {
        viewModelScope.launch {
            appRepository.fetchAppSettingsRemote().collect { result ->
                _appSettingsResult.value = result
            }
        }
    }

    // Result of the user update request
    private val _updateUserResult =
        MutableLiveData<Resource<BaseResponse<AuthResponse>>>()
    val updateUserResult: LiveData<Resource<BaseResponse<AuthResponse>>> = _updateUserResult

    // Result of the business update request
    private val _updateBusinessInfoResult =
        MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val updateBusinessInfoResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> =
        _updateBusinessInfoResult

    fun updateUserInfo(
        userId: Long,
        countryCode: String?,
        countryCodeName: String?,
        fullNumberWihPlus: String?
    ) {
        // Skip while any update request is in progress
        if (_updateUserResult.value?.status?.isLoading == true || _updateBusinessInfoResult.value?.status?.isLoading == true) {
            return
        }

        // Takes a snapshot of the current inputs. A null otherCategory becomes an empty string
        // before validation.
        val fields = PendingInfoFormStateFields(
            contactNumber.value,
            categoryId.value.orElse(0L),
            otherCategory.value ?: "",
            isAuthPhoneVerified,
            isValidBusinessCategory
        )

        val fieldErrors = fields.isValidInfo()
        // isValidInfo returns an error string. Only a result equal to PendingInfoError.none() lets
        // the request go out, and any other string goes to handleFormError.
        if (fieldErrors == PendingInfoFormStateFields.PendingInfoError.none()) {
            viewModelScope.launch {
                val data = HashMap<String, RequestBody?>()

                data["id"] =
                    userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                data["phoneNumber"] =
                    fullNumberWihPlus?.toRequestBody("text/plain".toMediaTypeOrNull())
                // Always sent as 1, whatever the value of isAuthPhoneVerified.
                data["isPhoneVerified"] =
                    "1".toRequestBody("text/plain".toMediaTypeOrNull())
                data["regionCode"] =
                    countryCodeName?.toRequestBody("text/plain".toMediaTypeOrNull())

                // Every emitted Resource replaces updateUserResult, and its loading status is what
                // the busy check at the top of both update methods reads.
                profileRepository.updateUser(data as HashMap<String, RequestBody>).collect { result ->
                    _updateUserResult.value = result
                }
            }
        } else {
            // If there is an error, notify the observers
            handleFormError(fieldErrors)
        }
    }

    fun updateBusinessInfo(businessId: Long?) {
        // Skip while any update request is in progress
        if (_updateUserResult.value?.status?.isLoading == true || _updateBusinessInfoResult.value?.status?.isLoading == true) {
            return
        }

        val fields = PendingInfoFormStateFields(
            contactNumber.value,
            categoryId.value.orElse(0L),
            otherCategory.value ?: "",
            isAuthPhoneVerified,
            isValidBusinessCategory
        )

        val fieldErrors = fields.isValidInfo()
        if (fieldErrors == PendingInfoFormStateFields.PendingInfoError.none()) {
            viewModelScope.launch {
                val data = HashMap<String, RequestBody?>()
                // The id part is added only when a business id is given. With a null businessId
                // the map carries only the category parts.
                businessId?.let {
                    data["id"] =
                        businessId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                }
                // A chosen category wins. categoryId 5 sends categoryId "5" with an empty
                // otherCategory, while categoryId 0 with otherCategory "Bakery" sends only
                // otherCategory "Bakery".
                if ((categoryId.value ?: 0L) > 0) {
                    data["categoryId"] =
                        categoryId.value?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
                    data["otherCategory"] =
                        "".toRequestBody("text/plain".toMediaTypeOrNull())
                } else if (otherCategory.value != null) {
                    data["otherCategory"] =
                        otherCategory.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                }
                // Logo and signature are passed as null, so this call sends only the text parts
                // built above.
                businessRepository.updateBusinessInfo(
                    data as HashMap<String, RequestBody>,
                    selectedLogo = null,
                    selectedSignature = null,
                    selectedSignatureBitmap = null
                ).collect { result ->
                    _updateBusinessInfoResult.value = result
                }
            }
        } else {
            // If there is an error, notify the observers
            handleFormError(fieldErrors)
        }
    }

    /**
     * Turns a validation error string into view state. An empty-contact-number or
     * empty-business-category error is written into its own field with showError true, and any
     * other string changes no field.
     */
    private fun handleFormError(fieldErrors: String) {
        if (fieldErrors == PendingInfoFormStateFields.PendingInfoError.emptyContactNumber()) {
            val viewState = getCurrentViewStateOrNew()
            // Only the contact number error changes here; the other fields are copied over from
            // the current state.
            val newViewState = viewState.copy(
                isContactNumberFieldValid = viewState.isContactNumberFieldValid,
                contactNumberError = fieldErrors,
                businessCategoryError = viewState.businessCategoryError,
                isBusinessCategoryValid = viewState.isBusinessCategoryValid,
                showError = true
            )
            setViewState(newViewState)
        } else if (fieldErrors == PendingInfoFormStateFields.PendingInfoError.emptyBusinessCategory()) {
            val viewState = getCurrentViewStateOrNew()
            val newViewState = viewState.copy(
                isContactNumberFieldValid = viewState.isContactNumberFieldValid,
                contactNumberError = viewState.contactNumberError,
                businessCategoryError = fieldErrors,
                isBusinessCategoryValid = viewState.isBusinessCategoryValid,
                showError = true
            )
            setViewState(newViewState)
        }
        // Resets showError right after the error state is dispatched, so an active observer sees
        // showError true once and then false. The copy made above is the same object this call
        // changes, so the flag on it ends up false.
        setShowError(showError = false)
    }

    /**
     * Clears the number error on any edit and marks the field valid only for non-empty text: null
     * or "" gives false, "5" gives true.
     */
    fun onPhoneNoTextChanged(text: CharSequence?) {
        setPhoneNoFieldError(null)
        val s = text?.toString()
        if (s.isNullOrEmpty()) {
            setPhoneNoField(false)
        } else setPhoneNoField(true)
    }

    /**
     * Works the same way as the phone handler: the category error is cleared on every edit, and
     * validity follows whether the text is empty.
     */
    fun onBusinessCategoryTextChanged(text: CharSequence?) {
        setBusinessCategoryError(null)
        val s = text?.toString()
        if (s.isNullOrEmpty()) {
            setBusinessCategoryField(false)
        } else setBusinessCategoryField(true)
    }

    /**
     * This setter and the ones below return early when the value is unchanged, so repeated
     * identical input does not dispatch the state again.
     */
    private fun setPhoneNoField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isContactNumberFieldValid == value) {
            return
        }
        viewState.isContactNumberFieldValid = value
        setViewState(viewState)
    }

    private fun setPhoneNoFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.contactNumberError == value) {
            return
        }
        viewState.contactNumberError = value
        setViewState(viewState)
    }

    private fun setBusinessCategoryField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isBusinessCategoryValid == value) {
            return
        }
        viewState.isBusinessCategoryValid = value
        setViewState(viewState)
    }

    private fun setBusinessCategoryError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.businessCategoryError == value) {
            return
        }
        viewState.businessCategoryError = value
        setViewState(viewState)
    }

    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == value) {
            return
        }
        viewState.isDataValid = value
        setViewState(viewState)
    }

    private fun setShowError(showError: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == showError) {
            return
        }
        viewState.showError = showError
        setViewState(viewState)
    }

    /**
     * Returns a fresh default PendingInfoFormState before the first dispatch. That fresh object is
     * stored only once setViewState is called with it.
     */
    private fun getCurrentViewStateOrNew(): PendingInfoFormState {
        return updateInfoFormState.value ?: PendingInfoFormState()
    }

    private fun setViewState(viewState: PendingInfoFormState) {
        _updateInfoForm.value = viewState
    }
}
