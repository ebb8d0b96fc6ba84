/*
 * Backs the add and edit customer screen: it keeps each form field as LiveData, checks the fields
 * through CustomerFields, and sends add, update and remove requests to CustomerRepository. Every
 * repository call collects a flow and copies each emission into a matching result LiveData, and
 * the screen observes those results. The text-change handlers keep one CustomerFormState up to
 * date with each field's validity, error text and an overall isDataValid flag. Submit-time
 * validation failures go through handleFormError into the same state. Submits read the field
 * values at call time, so the fields and type must be set before addCustomer or updateCustomer
 * runs.
 */
package com.seldavik.quotationpro.ui.customer

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer
import com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository
import com.seldavik.quotationpro.utils.ContactModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The three repositories are injected by Hilt, and viewModelScope ties every collector launched
 * here to this ViewModel's lifetime.
 */
@HiltViewModel
class CustomerViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val businessRepository: BusinessRepository,
    private val appRepository: AppRepository,

    ) : ViewModel() {

    private val _customerForm = MutableLiveData<CustomerFormState>()
    val customerFormState: LiveData<CustomerFormState> = _customerForm
    /**
     * Passed into the CustomerFields check in addCustomer and updateCustomer, so it must be set
     * before either of them is called.
     */
    var type = ManageCustomerActivity.Type.FOR_ADD_CUSTOMER

    var userEarnedReward: Boolean = false

    /**
     * These form fields start as empty strings. Readers still fall back with ?: "" because the
     * type lets a null be set.
     */
    val name = MutableLiveData<String>("")
    val companyName = MutableLiveData<String>("")
    val email = MutableLiveData<String>("")
    val phoneNo = MutableLiveData<String>("")
    val address1 = MutableLiveData<String>("")
    val address2 = MutableLiveData<String>("")
    val address3 = MutableLiveData<String>("")
    val otherInfo = MutableLiveData<String>("")
    val deliveryAddress = MutableLiveData<String>("")
    val taxNumber = MutableLiveData<String>("")
    val stateCode = MutableLiveData<String>("")
    val stateName = MutableLiveData<String>("")
    /**
     * Decides whether stateCode is sent at all: it is included only when this value equals "in",
     * ignoring case, as in addCustomer.
     */
    val authUserRegionCode = MutableLiveData<String>("")

    private val _customerList = MutableLiveData<Resource<List<CustomerEntity>>>()
    val customerList: LiveData<Resource<List<CustomerEntity>>> = _customerList

    private val _addCustomerResult = MutableLiveData<Resource<BaseResponse<AddUpdateCustomer>>>()
    val addCustomerResult: LiveData<Resource<BaseResponse<AddUpdateCustomer>>> = _addCustomerResult

    private val _updateCustomerResult =
        MutableLiveData<Resource<BaseResponse<AddUpdateCustomer>>>()
    val updateCustomerResult: LiveData<Resource<BaseResponse<AddUpdateCustomer>>> =
        _updateCustomerResult

    private val _removeCustomerResult = MutableLiveData<Resource<BaseResponse<RemoveCustomer>>>()
    val removeCustomerResult: LiveData<Resource<BaseResponse<RemoveCustomer>>> =
        _removeCustomerResult

    private val _businessCacheResult = MutableLiveData<Resource<BusinessEntity>>()
    val businessCacheResult: LiveData<Resource<BusinessEntity>> = _businessCacheResult

    private val _stateListCacheResult = MutableLiveData<Resource<List<StateEntity>?>>()
    val stateListCacheResult: LiveData<Resource<List<StateEntity>?>> = _stateListCacheResult

    /**
     * Each call launches a new collector that keeps copying emissions until the flow completes or
     * the scope is cancelled. Calling it twice leaves two collectors writing to the same LiveData.
     */
    fun fetchCustomerList() {
        viewModelScope.launch {
            customerRepository.getCustomerListRemote().collect {
                _customerList.value = it
            }
        }
    }

    fun fetchBusinessInfo(businessId: Long) {
        viewModelScope.launch {
            businessRepository.fetchBusinessCache(businessId).collect {
                _businessCacheResult.value = it
            }
        }
    }

    fun getStateList() {
        viewModelScope.launch {
            appRepository.fetchStateListCache().collect {
                _stateListCacheResult.value = it
            }
        }
    }

    /**
     * Checks only the six core fields, with taxNumber, stateCode and type left to CustomerFields'
     * defaults. It changes no form state and sends nothing, so a true result here does not mean
     * addCustomer will pass its own fuller check.
     */
    fun addCustomerValidate(): Boolean {
        val customerError =
            CustomerFields(
                name.value ?: "",
                companyName.value ?: "",
                email.value ?: "",
                phoneNo.value ?: "",
                address1.value ?: "",
                address2.value ?: ""
            ).isValidForUpdate()
        return (customerError == CustomerFields.CustomerError.none())
    }

    fun addCustomer() {
        // A second tap is dropped only while the last posted result reports loading. Before the
        // first call, the value is null and the guard lets the call through.
        if (addCustomerResult.value?.status?.isLoading == true) return

        val customerError =
            CustomerFields(
                name.value ?: "",
                companyName.value ?: "",
                email.value ?: "",
                phoneNo.value ?: "",
                address1.value ?: "",
                address2.value ?: "",
                taxNumber = taxNumber.value ?: "",
                stateCode = stateCode.value ?: "",
                type = type
            ).isValidForUpdate()
        // Any error other than none stops the request. The form is then updated only for the error
        // kinds that handleFormError knows.
        if (customerError == CustomerFields.CustomerError.none()) {
            viewModelScope.launch {
                val createRequest: HashMap<String, String?> = HashMap()
                createRequest["name"] = name.value
                createRequest["companyName"] = companyName.value
                createRequest["email"] = email.value
                createRequest["phoneNumber"] = phoneNo.value
                createRequest["addressLine1"] = address1.value
                createRequest["addressLine2"] = address2.value
                createRequest["otherInfo"] = otherInfo.value
                createRequest["deliveryAddress"] = deliveryAddress.value
                // Both sides are lower-cased, so "IN", "in" and "In" all match. A matching region
                // with an empty state code still leaves the key out of the request.
                if (authUserRegionCode.value?.lowercase() == "IN".lowercase()
                    && stateCode.value.isNullOrEmpty().not()
                ) {
                    createRequest["stateCode"] = stateCode.value
                }
                // Sent trimmed and upper-cased, so " ab12 " goes out as "AB12". A null tax number
                // is sent under the key as empty.
                createRequest["taxNumber"] = taxNumber.value?.trim()?.uppercase()
                // orEmpty turns every null value, such as an unset otherInfo, into "". The result
                // is copied into a new HashMap<String, String> for the repository.
                customerRepository.addCustomerRemote(options = HashMap(createRequest.mapValues { it.value.orEmpty() })).collect {
                    _addCustomerResult.value = it
                }
            }
        } else {
            handleFormError(customerError)
        }
    }

    fun updateCustomer(customerId: Long) {
        // Update is blocked while either an update or a remove is in flight, so the two requests
        // on the same customer never overlap from this ViewModel.
        if (updateCustomerResult.value?.status?.isLoading == true) return
        if (removeCustomerResult.value?.status?.isLoading == true) return
        val customerError =
            CustomerFields(
                name.value ?: "",
                companyName.value ?: "",
                email.value ?: "",
                phoneNo.value ?: "",
                address1.value ?: "",
                address2.value ?: "",
                taxNumber = taxNumber.value ?: "",
                stateCode = stateCode.value ?: "",
                type = type
            ).isValidForUpdate()
        if (customerError == CustomerFields.CustomerError.none()) {
            viewModelScope.launch {
                val updateRequest: HashMap<String, String?> = HashMap()
                // Carries the customer id in the same string map as the fields. The rest of the
                // request is built exactly as in addCustomer.
                updateRequest["id"] = customerId.toString()
                updateRequest["name"] = name.value
                updateRequest["companyName"] = companyName.value
                updateRequest["email"] = email.value
                updateRequest["phoneNumber"] = phoneNo.value
                updateRequest["addressLine1"] = address1.value
                updateRequest["addressLine2"] = address2.value
                updateRequest["otherInfo"] = otherInfo.value
                updateRequest["deliveryAddress"] = deliveryAddress.value
                if (authUserRegionCode.value?.lowercase() == "IN".lowercase()
                    && stateCode.value.isNullOrEmpty().not()
                ) {
                    updateRequest["stateCode"] = stateCode.value
                }
                // Same normalisation as in addCustomer. " ab12 " becomes "AB12", and null is
                // sent as empty.
                updateRequest["taxNumber"] = taxNumber.value?.trim()?.uppercase()
                customerRepository.updateCustomerRemote(options = HashMap(updateRequest.mapValues { it.value.orEmpty() })).collect {
                    _updateCustomerResult.value = it
                }
            }
        } else {
            handleFormError(customerError)
        }
    }

    /**
     * Uses the same two guards as updateCustomer but does no form validation, because only the id
     * is sent.
     */
    fun removeCustomer(customerId: Long) {
        if (updateCustomerResult.value?.status?.isLoading == true) return
        if (removeCustomerResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            customerRepository.removeCustomerRemote(customerId).collect {
                _removeCustomerResult.value = it
            }
        }
    }

    /**
     * Each of the three known errors is written into a copy of the current state with showError
     * true. Any other error string changes no field, so only the reset to false below runs.
     */
    private fun handleFormError(fieldErrors: String?) {
        if (fieldErrors == CustomerFields.CustomerError.emptyName()) {
            _customerForm.value = getCurrentViewStateOrNew().copy(
                nameError = fieldErrors, showError = true
            )
        } else if (fieldErrors == CustomerFields.CustomerError.invalidGSTNo()) {
            _customerForm.value = getCurrentViewStateOrNew().copy(
                taxNumberError = fieldErrors, showError = true
            )
        } else if (fieldErrors == CustomerFields.CustomerError.emptyState()) {
            _customerForm.value = getCurrentViewStateOrNew().copy(
                stateCodeError = fieldErrors, showError = true
            )
        }
        // This runs right after the copy is published. setShowError(false) then changes that same
        // object in place and publishes it again, so showError is true for only one emission.
        setShowError(false)
    }

    /**
     * The !! operators throw if the contact has no name, phone or email. These assignments also do
     * not call the text-change handlers, so the form state's validity flags are not updated by
     * them.
     */
    fun setContact(contactModel: ContactModel) {
        name.value = contactModel.name!!
        phoneNo.value = contactModel.phone!!
        email.value = contactModel.email!!
    }

    /**
     * Event functions for moving values into view model and processing.
     */
    fun onNameTextChanged(text: CharSequence?) {
        // Any earlier submit error for the name is cleared as soon as the user types.
        setNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setNameField(false)
        } else {
            setNameField(true)
        }
        // The new text is passed directly because name.value may not yet hold it. The other two
        // fields come from their stored LiveData.
        if (
            isFormValid(
                name = text?.toString(),
                companyName = companyName.value,
                phoneNo = phoneNo.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onCompanyNameTextChanged(text: CharSequence?) {
        setCompanyNameFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setCompanyNameField(false)
        } else {
            setCompanyNameField(true)
        }
        if (
            isFormValid(
                name = name.value,
                companyName = text?.toString(),
                phoneNo = phoneNo.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onPhoneNoTextChanged(text: CharSequence?) {
        setPhoneNoFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setPhoneNoField(false)
        } else {
            setPhoneNoField(true)
        }
        if (
            isFormValid(
                name = name.value,
                companyName = companyName.value,
                phoneNo = text?.toString()
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onStateCodeTextChanged(text: CharSequence?) {
        setStateCodeError(null)
        if (text?.toString().isNullOrEmpty()) {
            setStateCodeField(false)
        } else {
            setStateCodeField(true)
        }
        // The state code plays no part in isDataValid. The overall flag is recomputed only from
        // the stored name, company name and phone values.
        if (
            isFormValid(
                name = name.value,
                companyName = companyName.value,
                phoneNo = phoneNo.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onTaxNumberTextChanged(text: CharSequence?) {
        setTaxNumberError(null)
        if (text?.toString().isNullOrEmpty()) {
            setTaxNumberField(false)
        } else {
            setTaxNumberField(true)
        }
        // As with the state code, the tax number does not affect isDataValid. Its format is
        // checked only at submit through CustomerFields.
        if (
            isFormValid(
                name = name.value,
                companyName = companyName.value,
                phoneNo = phoneNo.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Private functions for updating the UI State
     */
    private fun setNameField(value: Boolean) {
        // Every setter below works the same way. It changes the current state object in place and
        // republishes it only when the value actually differs, so repeated keystrokes with no
        // change post nothing.
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isNameFieldValid != value) {
            viewState.isNameFieldValid = value
            setViewState(viewState)
        }
    }

    private fun setNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.nameError != value) {
            viewState.nameError = value
            setViewState(viewState)
        }
    }

    private fun setCompanyNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isCompanyNameFieldValid != value) {
            viewState.isCompanyNameFieldValid = value
            setViewState(viewState)
        }
    }

    private fun setCompanyNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.companyNameError != value) {
            viewState.companyNameError = value
            setViewState(viewState)
        }
    }

    private fun setPhoneNoField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isPhoneFieldValid != value) {
            viewState.isPhoneFieldValid = value
            setViewState(viewState)
        }
    }

    private fun setPhoneNoFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.phoneNoError != value) {
            viewState.phoneNoError = value
            setViewState(viewState)
        }
    }

    private fun setTaxNumberField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isTaxNumberValid != value) {
            viewState.isTaxNumberValid = value
            setViewState(viewState)
        }
    }

    private fun setTaxNumberError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.taxNumberError != value) {
            viewState.taxNumberError = value
            setViewState(viewState)
        }
    }

    private fun setStateCodeField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isStateCodeValid != value) {
            viewState.isStateCodeValid = value
            setViewState(viewState)
        }
    }

    private fun setStateCodeError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.stateCodeError != value) {
            viewState.stateCodeError = value
            setViewState(viewState)
        }
    }

    /**
     * isDataValid is the combined flag worked out by isFormValid, separate from the per-field
     * flags above.
     */
    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid != value) {
            viewState.isDataValid = value
            setViewState(viewState)
        }
    }

    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError != value) {
            viewState.showError = value
            setViewState(viewState)
        }
    }

    /**
     * Returns the object LiveData already holds, not a copy, so setters that change it also change
     * what observers were already given. A new default state is created only while nothing has
     * been published yet.
     */
    private fun getCurrentViewStateOrNew(): CustomerFormState {
        return customerFormState.value ?: CustomerFormState()
    }

    private fun setViewState(viewState: CustomerFormState) {
        _customerForm.value = viewState
    }

    // Valid when a name or a company name is given together with a phone number.
    private fun isFormValid(name: String?, companyName: String?, phoneNo: String?): Boolean {
        // For example, an empty name with company "B" and phone "1" gives true. Name "A" with an
        // empty phone gives false, and null counts the same as empty.
        return ((name.isNullOrEmpty() && companyName.isNullOrEmpty()).not()
                && (phoneNo.isNullOrEmpty()).not())
    }
}
