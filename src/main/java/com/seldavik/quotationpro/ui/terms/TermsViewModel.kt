/*
 * Manages the screen state for listing, creating, updating and removing terms of a chosen type.
 * Each action launches a coroutine that collects a repository flow and pushes every emitted
 * Resource into its own LiveData. Create and update first check the name text through TermsFields
 * and send it with termType's string. Form feedback lives in one TermsFormState object, which the
 * private setters mutate in place and then republish. Update and remove refuse to start while
 * either is loading.
 */
package com.seldavik.quotationpro.ui.terms

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms
import com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.terms.TermsFields.TermsError
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TermsViewModel @Inject constructor(
    private val termsRepository: TermsRepository
) : ViewModel() {

    /**
     * Its type string goes with every create and update request, so set it before calling those
     * methods.
     */
    var termType: TermType = TermType.QUOTATION

    /**
     * Holds the term text being edited. A null value is read as an empty string everywhere.
     */
    val name = MutableLiveData("")

    private val _termsForm = MutableLiveData<TermsFormState>()
    val termsFormState: LiveData<TermsFormState> = _termsForm

    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> = _termsList

    private val _createTermResult = MutableLiveData<Resource<BaseResponse<AddUpdateTerms>>>()
    val createTermResult: LiveData<Resource<BaseResponse<AddUpdateTerms>>> = _createTermResult

    private val _updateTermResult = MutableLiveData<Resource<BaseResponse<AddUpdateTerms>>>()
    val updateTermResult: LiveData<Resource<BaseResponse<AddUpdateTerms>>> = _updateTermResult

    private val _removeTermResult = MutableLiveData<Resource<BaseResponse<RemoveTerm>>>()
    val removeTermResult: LiveData<Resource<BaseResponse<RemoveTerm>>> = _removeTermResult

    /**
     * Every emission, including intermediate loading states, replaces the list value. Each call
     * starts a new collector, so repeated calls can overlap.
     */
    fun fetchTermsList() {
        viewModelScope.launch {
            termsRepository.fetchTermsListRemote().collect {
                _termsList.value = it
            }
        }
    }

    /**
     * Sets the list back to idle, so observers that attach later do not act on an old result.
     */
    fun resetTermList() {
        _termsList.value = Resource.idle()
    }

    /**
     * Runs the same check as createTerm but changes no form state.
     */
    fun createTermValidate(): Boolean {
        val fieldErrors = TermsFields(name.value.orEmpty()).isValidForUpdate()
        return fieldErrors == TermsError.none()
    }

    fun createTerm() {
        // Ignores taps while a create request is still loading, which prevents duplicate terms.
        if (createTermResult.value?.status?.isLoading == true) return
        val fieldErrors = TermsFields(name.value.orEmpty()).isValidForUpdate()
        if (fieldErrors == TermsError.none()) {
            viewModelScope.launch {
                termsRepository.addTermRemote(name.value.orEmpty(), termType.type).collect {
                    _createTermResult.value = it
                }
            }
        } else {
            handleFormError(fieldErrors)
        }
    }

    fun updateTerm(termId: Int) {
        if (updateTermResult.value?.status?.isLoading == true) return
        // Update and remove act on the same term, so neither may start while the other is loading.
        if (removeTermResult.value?.status?.isLoading == true) return
        val fieldErrors = TermsFields(name.value.orEmpty()).isValidForUpdate()
        if (fieldErrors == TermsError.none()) {
            viewModelScope.launch {
                termsRepository.updateTermRemote(termId, name.value.orEmpty(), termType.type).collect {
                    _updateTermResult.value = it
                }
            }
        } else {
            handleFormError(fieldErrors)
        }
    }

    fun removeTerm(termId: Int) {
        if (updateTermResult.value?.status?.isLoading == true) return
        if (removeTermResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            termsRepository.removeTermRemote(termId).collect {
                _removeTermResult.value = it
            }
        }
    }

    /**
     * Only the empty-name error reaches the form. Any other error string just passes through
     * setShowError(false).
     */
    private fun handleFormError(fieldErrors: String) {
        when (fieldErrors) {
            TermsError.emptyName() -> {
                _termsForm.value = getCurrentViewStateOrNew().copy(nameError = fieldErrors, showError = true)
            }
        }
        // This runs straight after the error is published with showError true. It mutates that
        // same object and publishes it again, so the error flag fires only once.
        setShowError(false)
    }

    /**
     * For example, clearing the text gives isNameFieldValid false and isDataValid false, and any
     * shown name error is cleared.
     */
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        setNameField(!text.isNullOrEmpty())
        setDataField(isFormValid(text?.toString()))
    }

    /**
     * Like the other setters, this returns early when nothing changed, to avoid extra emissions.
     * Otherwise it republishes the same instance it mutated.
     */
    private fun setNameField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isNameFieldValid == value) {
            return
        }

        currentViewState.isNameFieldValid = value
        setViewState(currentViewState)
    }

    private fun setNameFieldError(value: String?) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.nameError == value) {
            return
        }
        currentViewState.nameError = value
        setViewState(currentViewState)
    }

    private fun setDataField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isDataValid == value) {
            return
        }
        currentViewState.isDataValid = value
        setViewState(currentViewState)
    }

    private fun setShowError(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.showError == value) {
            return
        }
        currentViewState.showError = value
        setViewState(currentViewState)
    }

    private fun getCurrentViewStateOrNew(): TermsFormState {
        return termsFormState.value ?: TermsFormState()
    }

    private fun setViewState(viewState: TermsFormState) {
        _termsForm.value = viewState
    }

    /**
     * Gives the same result as the non-empty check in onNameTextChanged. A null name counts as
     * invalid.
     */
    private fun isFormValid(name: String?): Boolean {
        return !name.isNullOrEmpty()
    }

    /**
     * Each constant carries the lowercase key passed to the repository as the term type.
     */
    enum class TermType(var type: String) {
        QUOTATION("quotation"),
        INVOICE("invoice"),
        PURCHASE_ORDER("purchase_order"),
        BUDGET("budget"),
        COMPANY_SCOPE("company_scope"),
        CUSTOMER_SCOPE("customer_scope");
    }
}
