/*
 * Holds the state of the salesperson screens: the form's text fields, one form state that drives
 * validation feedback, and one LiveData per server operation. Text-change handlers update
 * per-field validity flags and an overall data-valid flag. Add and update first run client-side
 * validation and route any error into the form state; only then do they launch a repository flow
 * whose emissions are copied into the matching result LiveData. The list is filled the same way
 * from the sync flow. Mutating calls return early while an add, update or deactivate result is
 * loading.
 */
package com.seldavik.quotationpro.ui.salesperson

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.salesperson.ActivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.utils.ContactModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SalespersonViewModel @Inject constructor(
    private val salespersonRepository: SalespersonRepository,
) : ViewModel() {

    /**
     * Single form-state holder for the screen. Most setters below change the current object in
     * place and post it again, while handleFormError posts copies made with copy().
     */
    private val _customerForm = MutableLiveData<SalespersonFormState>()
    val customerFormState: LiveData<SalespersonFormState> = _customerForm

    // Salesperson form fields
    val name: MutableLiveData<String?> = MutableLiveData<String?>("")
    val email: MutableLiveData<String?> = MutableLiveData<String?>("")
    val phoneNo: MutableLiveData<String?> = MutableLiveData<String?>("")
    val address1: MutableLiveData<String?> = MutableLiveData<String?>("")
    val address2: MutableLiveData<String?> = MutableLiveData<String?>("")

    /**
     * Each result LiveData keeps only the latest emission of its repository flow. The screen
     * observes the read-only views, and isLoading reads the status of the add, update and
     * deactivate results.
     */
    private val _salespersonList = MutableLiveData<Resource<List<SalespersonEntity>>>()
    val salespersonList: LiveData<Resource<List<SalespersonEntity>>> = _salespersonList
    private val _addSalespersonResult = MutableLiveData<Resource<BaseResponse<AddUpdateSalesperson>>>()
    val addSalespersonResult: LiveData<Resource<BaseResponse<AddUpdateSalesperson>>> =
        _addSalespersonResult
    private val _updateSalespersonResult = MutableLiveData<Resource<BaseResponse<AddUpdateSalesperson>>>()
    val updateSalespersonResult: LiveData<Resource<BaseResponse<AddUpdateSalesperson>>> =
        _updateSalespersonResult
    private val _activateSalespersonResult = MutableLiveData<Resource<BaseResponse<ActivateSalesperson>>>()
    val activateSalespersonResult: LiveData<Resource<BaseResponse<ActivateSalesperson>>> =
        _activateSalespersonResult
    private val _deactivateSalespersonResult = MutableLiveData<Resource<BaseResponse<DeactivateSalesperson>>>()
    val deactivateSalespersonResult: LiveData<Resource<BaseResponse<DeactivateSalesperson>>> =
        _deactivateSalespersonResult

    /**
     * Each emission of the sync flow replaces the list value. Every call launches another
     * collector in viewModelScope, and these collectors are cancelled when the ViewModel is
     * cleared.
     */
    fun fetchSalespersonList() {
        viewModelScope.launch {
            salespersonRepository.syncSalesperson().collect {
                _salespersonList.value = it
            }
        }
    }

    fun addSalesperson(
        countryCode: String,
        countryCodeName: String,
        fullNumberWihPlus: String,
    ) {
        // Returns without doing anything while an add, update or deactivate is loading, so
        // repeated taps do not start a second request.
        if (isLoading())
            return

        // Snapshot of the current field values, with null turned into an empty string. It is
        // checked with isValidForUpdate, the same check the update path uses.
        val customerFormFields =
            SalespersonFields(
                name = name.value ?: "",
                email = email.value ?: "",
                phoneNo = phoneNo.value ?: "",
                address1 = address1.value ?: "",
                address2 = address2.value ?: "",
            )

        // Fields Validation on Client side
        val customerFieldsError = customerFormFields.isValidForUpdate()
        // Any result other than the none() marker counts as an error. The error is shown through
        // the form state, and no request is sent.
        if (customerFieldsError != SalespersonFields.SalespersonError.none()) {
            handleFormError(customerFieldsError)
            return
        }
        // form is valid, proceed to create salesperson
       viewModelScope.launch {
            // A null LiveData value is sent as an empty string. The phone is sent as the full
            // number with plus, and the region as the country code name.
            val request =
                hashMapOf(
                    "name" to name.value.orEmpty(),
                    "email" to email.value.orEmpty(),
                    "phoneNumber" to fullNumberWihPlus,
                    "addressLine1" to address1.value.orEmpty(),
                    "addressLine2" to address2.value.orEmpty(),
                    "regionCode" to countryCodeName,
                )
           // Every emission is forwarded in order. While the latest one has a loading status,
           // isLoading makes further add, update and deactivate calls return early.
           salespersonRepository.createSalesperson(request).collect {
                _addSalespersonResult.value = it
            }
        }
    }

    fun updateSalesperson(
        salespersonId: Long,
        countryCode: String,
        countryCodeName: String,
        fullNumberWihPlus: String,
    ) {
        if (isLoading())
            return
        // Client side Validation
        val customerFormFields =
            SalespersonFields(
                name = name.value ?: "",
                email = email.value ?: "",
                phoneNo = phoneNo.value ?: "",
                address1 = address1.value ?: "",
                address2 = address2.value ?: "",
            )
        // Field Validation on Client side
        val customerFieldsError = customerFormFields.isValidForUpdate()
        if (customerFieldsError != SalespersonFields.SalespersonError.none()) {
            handleFormError(customerFieldsError)
            return
        }
        // start updating salesperson info
        viewModelScope.launch {
            // Same map as for create plus the id. The id is converted to text because every value
            // in the map is a String, e.g. id 42 is sent as "42".
            val request =
                hashMapOf(
                    "id" to salespersonId.toString(),
                    "name" to name.value.orEmpty(),
                    "email" to email.value.orEmpty(),
                    "phoneNumber" to fullNumberWihPlus,
                    "addressLine1" to address1.value.orEmpty(),
                    "addressLine2" to address2.value.orEmpty(),
                    "regionCode" to countryCodeName,
                )
            salespersonRepository.updateSalesperson(request).collect {
                _updateSalespersonResult.value = it
            }
        }
    }

    /**
     * The guard looks at the add, update and deactivate results. The activate result is published
     * for the screen to observe.
     */
    fun activateSalesperson(salespersonId: Long) {
        if (isLoading())
            return

        viewModelScope.launch {
            salespersonRepository.activateSalesperson(salespersonId).collect {
                _activateSalespersonResult.value = it
            }
        }
    }

    fun deactivateSalesperson(salespersonId: Long) {
        if (isLoading())
            return

        viewModelScope.launch {
            salespersonRepository.deactivateSalesperson(salespersonId).collect {
                _deactivateSalespersonResult.value = it
            }
        }
    }

    /**
     * The empty-name, email and empty-phone errors are mapped to their field with showError set,
     * which is what the screen reads to show the message.
     */
    private fun handleFormError(fieldErrors: String?) {
        // Errors are compared by value with the strings SalespersonError returns. An error that
        // matches none of the three branches changes no field, and only the showError reset below
        // runs.
        if (fieldErrors == SalespersonFields.SalespersonError.emptyName()) {
            _customerForm.value =
                getCurrentViewStateOrNew().copy(
                    nameError = fieldErrors,
                    showError = true,
                )
        } else if (fieldErrors == SalespersonFields.SalespersonError.emptyEmail()
            || fieldErrors == SalespersonFields.SalespersonError.invalidEmail()) {
            _customerForm.value =
                getCurrentViewStateOrNew().copy(
                    emailError = fieldErrors,
                    showError = true,
                )
        } else if (fieldErrors == SalespersonFields.SalespersonError.emptyPhoneNo()) {
            _customerForm.value =
                getCurrentViewStateOrNew().copy(
                    phoneNoError = fieldErrors,
                    showError = true,
                )
        }
        // Runs after whichever branch ran. It changes the state object that was just posted and
        // posts it again, so showError is true only for the notification sent by the first post;
        // the flag works as a one-shot signal.
        setShowError(false)
    }

    // -------- Add saleperson input events  --------//
    // set contact
    fun setContact(contactModel: ContactModel) {
        // Each !! throws a NullPointerException if the contact has no value there. Fields assigned
        // before the failing one keep their new values, e.g. a contact with a name but no phone
        // updates name and then throws.
        name.value = contactModel.name!!
        phoneNo.value = contactModel.phone!!
        email.value = contactModel.email!!
    }

    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        if (text?.toString().isNullOrEmpty())
            setNameField(false)
        else
            setNameField(true)

        if (isFormValid(
                text?.toString(),
                email.value,
                phoneNo.value,
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }
    /**
     * Same steps as the name handler, with the passed text used for email and the stored values
     * used for name and phone.
     */
    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)
        if (text?.toString().isNullOrEmpty())
            setEmailField(false)
        else
            setEmailField(true)
        if (isFormValid(
                name.value,
                text?.toString(),
                phoneNo.value,
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }
    /**
     * Same steps again, with the passed text used for phone.
     */
    fun onPhoneNoTextChanged(text: CharSequence?) {
        setPhoneNoFieldError(null)
        if (text?.toString().isNullOrEmpty())
            setPhoneNoField(false)
        else
            setPhoneNoField(true)
        if (isFormValid(name.value, email.value, text?.toString())) {
            setDataField(true)

        } else {
            setDataField(false)
        }
    }

    /**
     * Returns early when the flag already matches, so typing that does not change the flag does
     * not re-post the state. Otherwise the shared state object is changed in place and posted
     * again. The setters below follow the same pattern.
     */
    private fun setNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isNameFieldValid == value) {
            return
        }
        viewState.isNameFieldValid = value
        setViewState(viewState)
    }

    private fun setNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.nameError == value) {
            return
        }
        viewState.nameError = value
        setViewState(viewState)
    }

    private fun setEmailField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isEmailFieldValid == value) {
            return
        }
        viewState.isEmailFieldValid = value
        setViewState(viewState)
    }

    private fun setEmailFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.emailError == value) {
            return
        }
        viewState.emailError = value
        setViewState(viewState)
    }

    private fun setPhoneNoField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isPhoneFieldValid == value) {
            return
        }
        viewState.isPhoneFieldValid = value
        setViewState(viewState)
    }

    private fun setPhoneNoFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.phoneNoError == value) {
            return
        }
        viewState.phoneNoError = value
        setViewState(viewState)
    }

    /**
     * isDataValid is the overall flag. It is true only when isFormValid finds name, email and
     * phone all non-empty.
     */
    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == value) {
            return
        }
        viewState.isDataValid = value
        setViewState(viewState)
    }

    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == value) {
            return
        }
        viewState.showError = value
        setViewState(viewState)
    }

    /**
     * Before the first post the LiveData holds null, so a fresh default state is returned. That
     * new state is stored only once a setter posts it.
     */
    private fun getCurrentViewStateOrNew(): SalespersonFormState {
        val currentState = customerFormState.value
        return currentState ?: SalespersonFormState()
    }

    private fun setViewState(viewState: SalespersonFormState) {
        _customerForm.value = viewState
    }

    /**
     * Checks presence only: null or empty in any of the three fails, and no format is checked
     * here. The address fields play no part.
     */
    private fun isFormValid(
        name: String?,
        email: String?,
        phoneNo: String?,
    ): Boolean {
        if (name.isNullOrEmpty()) return false
        if (email.isNullOrEmpty()) return false
        if (phoneNo.isNullOrEmpty()) return false
        return true
    }

    /**
     * True when the latest add, update or deactivate emission has a loading status. A null result,
     * meaning that call has not run yet, counts as not loading.
     */
    private fun isLoading(): Boolean {
        val addCustomerLoading =
            addSalespersonResult.value?.status?.isLoading == true
        val updateCustomerLoading =
            updateSalespersonResult.value?.status?.isLoading == true
        val deleteCustomerLoading =
            deactivateSalespersonResult.value?.status?.isLoading == true
        return addCustomerLoading || updateCustomerLoading || deleteCustomerLoading
    }
}
