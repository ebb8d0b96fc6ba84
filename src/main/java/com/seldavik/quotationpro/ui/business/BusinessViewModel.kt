/*
 * Edits a business profile. Form fields are held in LiveData and checked through BusinessFields. A
 * valid form becomes a map of text/plain multipart parts that goes to BusinessRepository together
 * with any chosen logo or signature. Every repository or cache call runs in viewModelScope and
 * collects its Flow into a private MutableLiveData, which the UI reads through a read-only
 * LiveData. One BusinessFormState object is read, changed in place and assigned again by the
 * text-change handlers and the private setters. Each handler clears its field's error, sets the
 * field's flag and then recomputes overall validity, in that order.
 */
package com.seldavik.quotationpro.ui.business

import dagger.hilt.android.lifecycle.HiltViewModel
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.utils.extension.defaultLocale
import com.seldavik.quotationpro.utils.extension.orElse
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

@HiltViewModel
class BusinessViewModel @Inject constructor(
    private val businessRepository: BusinessRepository,
    private val appRepository: AppRepository
) : ViewModel() {

    var isForUpdateInfo: Boolean = false

    /**
     * Holds one BusinessFormState that the setters below change in place and assign again, so
     * observers are told on each real change.
     */
    private val _businessForm = MutableLiveData<BusinessFormState>()
    val businessFormState: LiveData<BusinessFormState> = _businessForm

    /**
     * Each result pair keeps the mutable source private and exposes only LiveData, so only this
     * class's collectors can publish a Resource.
     */
    private val _updateLogoResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val updateLogoResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> = _updateLogoResult

    private val _updateSignatureResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val updateSignatureResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> = _updateSignatureResult

    /**
     * Logo removal and signature removal both publish here, so an observer can't tell from this
     * stream alone which removal a Resource belongs to.
     */
    private val _removeImageResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val removeImageResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> = _removeImageResult

    private val _updateBusinessInfoResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val updateBusinessInfoResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> = _updateBusinessInfoResult

    private val _businessCacheResult = MutableLiveData<Resource<BusinessEntity?>>()
    val businessCacheResult: LiveData<Resource<BusinessEntity?>> = _businessCacheResult

    private val _authUserCacheResult = MutableLiveData<Resource<AuthUserEntity?>>()
    val authUserCacheResult: LiveData<Resource<AuthUserEntity?>> = _authUserCacheResult

    private val _stateListCacheResult = MutableLiveData<Resource<List<StateEntity>>>()
    val stateListCacheResult: LiveData<Resource<List<StateEntity>>> = _stateListCacheResult

    private val _businessCategoryDetailResult = MutableLiveData<Resource<BusinessCategoryEntity?>>()
    val businessCategoryDetailResult: LiveData<Resource<BusinessCategoryEntity?>> = _businessCategoryDetailResult

    private val _businessCategoryListCacheResult = MutableLiveData<Resource<List<BusinessCategoryEntity>>>()
    val businessCategoryListCacheResult: LiveData<Resource<List<BusinessCategoryEntity>>> = _businessCategoryListCacheResult

    /**
     * Current form values read by update(). The strings start empty, and categoryId starts at 0,
     * which update() treats as no listed category selected.
     */
    val name = MutableLiveData("")
    val contactName = MutableLiveData("")
    val email = MutableLiveData("")
    val phoneNo = MutableLiveData("")
    val address1 = MutableLiveData("")
    val address2 = MutableLiveData("")
    val address3 = MutableLiveData("")
    val otherInfo = MutableLiveData("")
    val taxLabel = MutableLiveData("")
    val taxNumber = MutableLiveData("")
    val bankInfo = MutableLiveData("")
    val stateCode = MutableLiveData("")
    val stateName = MutableLiveData("")
    val regionCode = MutableLiveData("")
    val categoryId = MutableLiveData(0L)
    val otherCategory = MutableLiveData("")

    /**
     * Every Flow emission, such as a loading Resource and then its result, is copied to the
     * LiveData. Each call starts a new collector, and earlier ones keep running until their Flow
     * ends or the scope is cleared.
     */
    fun fetchBusinessInfoCache(businessId: Long) {
        viewModelScope.launch {
            businessRepository.fetchBusinessCache(businessId).collect {
                _businessCacheResult.value = it
            }
        }
    }

    fun fetchAuthUserCache() {
        viewModelScope.launch {
            businessRepository.fetchAuthUserCache().collect {
                _authUserCacheResult.value = it
            }
        }
    }

    /**
     * Submits the form. It sends a create request when businessId is null and an update for that
     * id otherwise. The images are passed through unchanged, and the signature can come as a
     * picked file or a drawn Bitmap.
     */
    fun update(businessId: Long?, selectedLogo: MiMedia?, selectedSignature:MiMedia?, selectedSignatureBitmap: Bitmap?) {
        // Ignores a second tap while the previous submission's Resource still reports loading.
        // This guard reads the same LiveData that the collector below fills.
        if (updateBusinessInfoResult.value?.status?.isLoading == true)
            return

        // Snapshot of only the fields that validation checks. The tax number is trimmed, and a
        // null categoryId becomes 0.
        val fields = BusinessFields(
            name.value.orEmpty(),
            email.value.orEmpty(),
            phoneNo.value.orEmpty(),
            taxNumber.value?.trim().orEmpty(),
            regionCode.value.orEmpty(),
            categoryId.value.orElse(0L),
            otherCategory.value.orEmpty(),
            stateCode.value.orEmpty()
        )

        // isValidForUpdate returns one error code, and none() means the form passed. The code is
        // matched by equality to choose which field to flag.
        when (val errorCode = fields.isValidForUpdate()) {
            BusinessFields.BusinessError.none() -> {
                viewModelScope.launch {
                    // Maps part name to body. A field whose LiveData value is null is left out,
                    // but an empty string is still sent as an empty part.
                    val map = hashMapOf<String, RequestBody>()

                    // A new business takes its region from the device locale
                    businessId?.let {
                        // The regionCode LiveData is never sent as a part. It only steers
                        // validation and the state-code rule below.
                        map["id"] = it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                    } ?: run{
                        map["regionCode"] = defaultLocale.country.toRequestBody("text/plain".toMediaTypeOrNull())
                    }

                    name.value?.let {
                        map["name"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    contactName.value?.let {
                        map["contactName"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    email.value?.let {
                        map["email"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    phoneNo.value?.let {
                        map["phoneNumber"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    address1.value?.let {
                        map["addressLine1"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    address2.value?.let {
                        map["addressLine2"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    address3.value?.let {
                        map["addressLine3"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    otherInfo.value?.let {
                        map["otherInfo"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    taxLabel.value?.let {
                        map["taxLabel"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    taxNumber.value?.let {
                        // Normalised before sending, so "ab12 " goes out as "AB12".
                        map["taxNumber"] = it.trim().uppercase().toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    bankInfo.value?.let {
                        map["bankInfo"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                    // State code is only sent for the "IN" region
                    if (regionCode.value?.uppercase() == "IN") {
                        // Even for IN, an empty state code is left out rather than sent empty.
                        stateCode.value?.let {
                            if (it.isNotEmpty())
                                map["stateCode"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                        }
                    }
                    // Elvis binds tighter than the comparison, so this reads (categoryId ?: 0) >
                    // 0. With id 5, "categoryId"=5 is sent and otherCategory is sent empty so that
                    // no free-text category is stored. With 0 or null, only the free-text
                    // otherCategory is sent.
                    if (categoryId.value ?: 0L > 0L) {
                        categoryId.value?.let {
                            map["categoryId"] = it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                        }
                        map["otherCategory"] = "".toRequestBody("text/plain".toMediaTypeOrNull())
                    } else {
                        otherCategory.value?.let {
                            map["otherCategory"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
                        }
                    }

                    // The result feeds _updateBusinessInfoResult, which both informs the UI and
                    // drives the loading guard at the top of this method.
                    businessRepository.updateBusinessInfo(map, selectedLogo, selectedSignature, selectedSignatureBitmap)
                        .collect {
                            _updateBusinessInfoResult.value = it
                        }
                }
            }
            else -> {
                // Sets the matching field's error on a copy of the current state and turns
                // showError on. An error code with no branch here leaves the form state unchanged.
                when (errorCode) {
                    BusinessFields.BusinessError.emptyName() -> {
                        _businessForm.value = getCurrentViewStateOrNew().copy(
                            nameError = errorCode,
                            showError = true
                        )
                    }
                    BusinessFields.BusinessError.emptyEmail(), BusinessFields.BusinessError.invalidEmail() -> {
                        _businessForm.value = getCurrentViewStateOrNew().copy(
                            emailError = errorCode,
                            showError = true
                        )
                    }
                    BusinessFields.BusinessError.emptyPhoneNo() -> {
                        _businessForm.value = getCurrentViewStateOrNew().copy(
                            phoneNoError = errorCode,
                            showError = true
                        )
                    }
                    BusinessFields.BusinessError.invalidGSTNo() -> {
                        _businessForm.value = getCurrentViewStateOrNew().copy(
                            taxNumberError = errorCode,
                            showError = true
                        )
                    }
                    BusinessFields.BusinessError.emptyState() -> {
                        _businessForm.value = getCurrentViewStateOrNew().copy(
                            stateCodeError = errorCode,
                            showError = true
                        )
                    }
                    BusinessFields.BusinessError.emptyBusinessCategory() -> {
                        _businessForm.value = getCurrentViewStateOrNew().copy(
                            businessCategoryError = errorCode,
                            showError = true
                        )
                    }
                }
                // Runs after the copy is assigned, so active observers first receive showError
                // true and then the same object with it false. The flag therefore works as a
                // one-shot signal and won't fire again on a later re-delivery.
                setShowError(false)
            }
        }
    }

    /**
     * Uploads only the logo for an existing business, apart from the full update(), and reports
     * through its own LiveData.
     */
    fun updateLogoImage(businessId: Long, selectedLogo: MiMedia?) {
        viewModelScope.launch {
            businessRepository.updateLogoImage(businessId, selectedLogo)
                .collect {
                    _updateLogoResult.value = it
                }
        }
    }

    /**
     * Used for a picked signature file. The Bitmap overload below is used for a drawn one, and
     * both report to the same signature LiveData.
     */
    fun updateSignatureImage(businessId: Long, selectedSignature: MiMedia?) {
        viewModelScope.launch {
            businessRepository.updateSignatureImage(businessId, selectedSignature)
                .collect {
                    _updateSignatureResult.value = it
                }
        }
    }

    fun updateSignatureImage(businessId: Long, signatureBitmap: Bitmap?) {
        viewModelScope.launch {
            businessRepository.updateSignatureImage(businessId, signatureBitmap)
                .collect {
                    _updateSignatureResult.value = it
                }
        }
    }

    /**
     * Takes no business id. Which business is affected is left to the repository.
     */
    fun removeLogoImage() {
        viewModelScope.launch {
            businessRepository.removeLogoImage()
                .collect {
                    _removeImageResult.value = it
                }
        }
    }

    fun removeSignatureImage() {
        viewModelScope.launch {
            businessRepository.removeSignatureImage()
                .collect {
                    _removeImageResult.value = it
                }
        }
    }

    /**
     * The state list comes from AppRepository's cache and is meant for the state picker that the
     * IN rule in update() relies on.
     */
    fun getStateList() {
        viewModelScope.launch {
            appRepository.fetchStateListCache()
                .collect {
                    _stateListCacheResult.value = it
                }
        }
    }

    /**
     * Looks up a single category by id, for example to show the title of a stored categoryId.
     */
    fun getBusinessCategoryTitle(categoryId: Long) {
        viewModelScope.launch {
            businessRepository.fetchBusinessCategoryDetail(categoryId)
                .collect{
                    _businessCategoryDetailResult.value = it
                }
        }
    }

    fun getBusinessCategoryList() {
        viewModelScope.launch {
            businessRepository.fetchBusinessCategoryListCache()
                .collect {
                    _businessCategoryListCacheResult.value = it
                }
        }
    }

    /**
     * Passes the incoming text, not name.value, into the overall check. With email "a@b" and phone
     * "1" stored, typing "A" here sets isDataValid true.
     */
    fun onNameTextChanged(text: CharSequence?) {
        // The error is cleared first, so any typing hides an earlier submit error for this field.
        setNameFieldError(null)
        if (text.isNullOrEmpty())  setNameField(false) else setNameField(true)
        if (isFormValid(text?.toString(), email.value, phoneNo.value)) setDataField(true) else setDataField(false)
    }

    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)
        if (text.isNullOrEmpty())  setEmailField(false) else setEmailField(true)
        if (isFormValid(name.value, text?.toString(), phoneNo.value)) setDataField(true) else setDataField(false)
    }

    fun onPhoneNoTextChanged(text: CharSequence?) {
        setPhoneNoFieldError(null)
        if (text.isNullOrEmpty())  setPhoneNoField(false) else setPhoneNoField(true)
        if (isFormValid(name.value, email.value, text?.toString())) setDataField(true) else setDataField(false)
    }

    /**
     * The tax number doesn't count toward isDataValid. This call only re-evaluates name, email and
     * phone with their stored values.
     */
    fun onTaxNumberTextChanged(text: CharSequence?) {
        setTaxNumberError(null)
        if (text.isNullOrEmpty())  setTaxNumberField(false) else setTaxNumberField(true)
        if (isFormValid(name.value, email.value, phoneNo.value)) setDataField(true) else setDataField(false)
    }

    /**
     * Like the tax handler, a state change only re-checks the three required fields for
     * isDataValid.
     */
    fun onStateTextChanged(text: CharSequence?) {
        setStateCodeError(null)
        if (text.isNullOrEmpty())  setStateCodeField(false) else setStateCodeField(true)
        if (isFormValid(name.value, email.value, phoneNo.value)) setDataField(true) else setDataField(false)
    }

    /**
     * The category field's flag is tracked, but it has no part in isDataValid.
     */
    fun onBusinessCategoryTextChanged(text: CharSequence?) {
        setBusinessCategoryError(null)
        if (text.isNullOrEmpty())  setBusinessCategoryField(false) else setBusinessCategoryField(true)
        if (isFormValid(name.value, email.value, phoneNo.value)) setDataField(true) else setDataField(false)
    }

    /**
     * Each setter follows the same pattern. It returns early when the value is unchanged, which
     * avoids a needless emission, and otherwise changes the shared object and assigns it again so
     * observers are told.
     */
    private fun setNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isNameFieldValid == value)
            return

        viewState.isNameFieldValid = value
        setViewState(viewState)
    }

    /**
     * Takes null to clear the error. The handlers pass null on each text change.
     */
    private fun setNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.nameError == value)
            return

        viewState.nameError = value
        setViewState(viewState)
    }

    private fun setEmailField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isEmailFieldValid == value)
            return

        viewState.isEmailFieldValid = value
        setViewState(viewState)
    }

    private fun setEmailFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.emailError == value)
            return

        viewState.emailError = value
        setViewState(viewState)
    }

    private fun setPhoneNoField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isPhoneFieldValid == value)
            return

        viewState.isPhoneFieldValid = value
        setViewState(viewState)
    }

    private fun setPhoneNoFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.phoneNoError == value)
            return

        viewState.phoneNoError = value
        setViewState(viewState)
    }

    private fun setTaxNumberField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isTaxNumberValid == value)
            return

        viewState.isTaxNumberValid = value
        setViewState(viewState)
    }

    private fun setTaxNumberError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.taxNumberError == value)
            return

        viewState.taxNumberError = value
        setViewState(viewState)
    }

    private fun setStateCodeField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isStateCodeValid == value)
            return

        viewState.isStateCodeValid = value
        setViewState(viewState)
    }

    private fun setStateCodeError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.stateCodeError == value)
            return

        viewState.stateCodeError = value
        setViewState(viewState)
    }

    private fun setBusinessCategoryField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isBusinessCategoryValid == value)
            return

        viewState.isBusinessCategoryValid = value
        setViewState(viewState)
    }

    private fun setBusinessCategoryError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.businessCategoryError == value)
            return

        viewState.businessCategoryError = value
        setViewState(viewState)
    }

    /**
     * isDataValid is only ever set from isFormValid, so it reflects name, email and phone alone.
     */
    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == value)
            return

        viewState.isDataValid = value
        setViewState(viewState)
    }

    /**
     * Used only after a failed submit to reset the flag once observers have seen it set.
     */
    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == value)
            return

        viewState.showError = value
        setViewState(viewState)
    }

    /**
     * Returns the live object itself, not a copy, so a setter's change is visible to anyone
     * holding it even before setViewState runs. A new empty state is made only before the first
     * assignment.
     */
    private fun getCurrentViewStateOrNew(): BusinessFormState {
        return businessFormState.value ?: BusinessFormState()
    }

    /**
     * Runs as a direct value assignment, so callers are expected to be on the main thread.
     */
    private fun setViewState(viewState: BusinessFormState) {
        _businessForm.value = viewState
    }

    /**
     * Only checks that each value is non-null and non-empty. A whitespace-only value counts as
     * filled, and email format is left to BusinessFields at submit time.
     */
    private fun isFormValid(name: String?, email: String?, phoneNo: String?): Boolean {
        return !name.isNullOrEmpty() && !email.isNullOrEmpty() && !phoneNo.isNullOrEmpty()
    }
}
