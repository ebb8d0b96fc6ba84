/*
 * Backs a form that edits a quotation's status and follow-up date, validating input and submitting
 * the update through QuotationRepository. Text-change callbacks update one
 * ManageFollowupHistoryFormState held in LiveData, toggling per-field validity and an overall
 * isDataValid flag. On submit, updateQuotationStatus validates the status and followupDate
 * strings. It then either publishes a field error or streams the repository's Resource emissions
 * into updateQuotationStatusResult. The date actually sent comes from followupDateCalendar, so
 * callers must keep it in step with the followupDate text.
 */
package com.seldavik.quotationpro.ui.quotation_list.status

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.utils.DateTimeUtils

import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ManageFollowupViewModel @Inject constructor(
    private val quotationRepository: QuotationRepository,
    private val salespersonRepository: SalespersonRepository
) : ViewModel() {

    /**
     * LiveData/MutableLiveData
     */
    private val _manageFollowupHistoryForm = MutableLiveData<ManageFollowupHistoryFormState>()
    val manageFollowupHistoryForm: LiveData<ManageFollowupHistoryFormState> = _manageFollowupHistoryForm

    /**
     * Read only at submit time, where it is formatted as yyyy-MM-dd; it holds the current moment
     * until a caller replaces or adjusts it.
     */
    var followupDateCalendar: Calendar = Calendar.getInstance()

    val status = MutableLiveData<String>("")
    val followupDate = MutableLiveData<String>("")
    val statusText = MutableLiveData<String>("")

    private val _updateQuotationStatusResult =
        MutableLiveData<Resource<BaseResponse<UpdateQuotationStatus>>>()
    val updateQuotationStatusResult: LiveData<Resource<BaseResponse<UpdateQuotationStatus>>> = _updateQuotationStatusResult


    private val _salespersonsMapResult = MutableLiveData<Resource<Map<Long, SalespersonEntity>>>()
    val salespersonsMapResult: LiveData<Resource<Map<Long, SalespersonEntity>>> = _salespersonsMapResult

    /**
     * Each emission of the repository flow replaces the LiveData value; every call launches
     * another collector in viewModelScope, which runs until the ViewModel is cleared.
     */
    fun getSalespersonMap() {
        viewModelScope.launch {
            salespersonRepository.getSalespersonsMapCache().collect {
                _salespersonsMapResult.value = it
            }
        }
    }

    /**
     * Users action functions
     */
    fun updateQuotationStatus(quotationId: Long) {
        // Ignores repeat submits while the last emitted Resource is still loading, so this path
        // keeps only one update in flight.
        if (updateQuotationStatusResult.value?.status?.isLoading == true)
            return

        val fields = ManageFollowupHistoryFields(
                status = status.value ?: "",
                followupDate = followupDate.value ?: ""
        )

        // The validation result is a nullable String that also serves as the error message stored
        // in the form state when a field is empty.
        when (val validForUpdate = fields.isValidForUpdate()) {
            ManageFollowupHistoryFields.ManageFollowupHistoryError.none() -> {
                viewModelScope.launch {
                    val map = HashMap<String, String?>().apply {
                        put("id", quotationId.toString())
                        // Locale.ROOT keeps lowercasing independent of the device language, so
                        // "Open" becomes "open" on every device.
                        put("status", status.value?.lowercase(Locale.ROOT))
                        put("followupDate", DateTimeUtils.formatWithPattern(followupDateCalendar.time, "yyyy-MM-dd"))
                        put("statusText", statusText.value)
                    }

                    // Drops entries whose value is null, such as an unset statusText, so the rest
                    // can be unwrapped into a non-null HashMap; with statusText null, only id,
                    // status and followupDate are sent.
                    quotationRepository.updateQuotationStatus(HashMap(map.filterValues { it != null }.mapValues { it.value!! })).collect {
                        _updateQuotationStatusResult.value = it
                    }
                }
            }
            ManageFollowupHistoryFields.ManageFollowupHistoryError.emptyStatus() -> {
                // copy builds a new state instance carrying the error and showError flag, keeping
                // the validity flags as they were.
                _manageFollowupHistoryForm.value = getCurrentViewStateOrNew().copy(
                        statusError = validForUpdate,
                        showError = true,
                )
            }
            ManageFollowupHistoryFields.ManageFollowupHistoryError.emptyFollowupDate() -> {
                _manageFollowupHistoryForm.value = getCurrentViewStateOrNew().copy(
                        followupDateError = validForUpdate,
                        showError = true
                )
            }
        }
    }



    /**
     * Form validations functions
     */

    fun onStatusNameTextChanged(text: CharSequence?) {
        // Any earlier submit error is cleared as soon as the user edits the field.
        setStatusFieldError(null)
        if (text?.toString()?.isNotEmpty() == true) {
            setStatusField(true)
        } else {
            setStatusField(false)
        }
        // Checks the incoming text together with the stored follow-up date, so isDataValid
        // reflects this edit without reading status.
        if (isFormValid(text?.toString(), followupDate.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onFollowupDateTextChanged(text: CharSequence?) {
        setFollowupDateFieldError(null)
        if (text?.toString()?.isNotEmpty() == true) {
            setFollowupDateField(true)
        } else {
            setFollowupDateField(false)
        }
        if (isFormValid(status.value, text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Setters of  form state
     */
    private fun setStatusField(value: Boolean) {
        // Mutates the current state object in place and re-sets the same instance; the equality
        // check skips emissions when nothing changed, and the other setters follow this pattern.
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isStatusFieldValid == value)
            return
        viewState.isStatusFieldValid = value
        setViewState(viewState)
    }

    private fun setStatusFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.statusError == value)
            return
        viewState.statusError = value
        setViewState(viewState)
    }

    private fun setFollowupDateField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isFollowupDateFieldValid == value)
            return
        viewState.isFollowupDateFieldValid = value
        setViewState(viewState)
    }

    private fun setFollowupDateFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.followupDateError == value)
            return
        viewState.followupDateError = value
        setViewState(viewState)
    }

    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == value)
            return
        viewState.isDataValid = value
        setViewState(viewState)
    }

    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == value)
            return
        viewState.showError = value
        setViewState(viewState)
    }

    /**
     * Helpers functions
     */
    private fun getCurrentViewStateOrNew(): ManageFollowupHistoryFormState {
        // A fresh default state is returned but not stored; it reaches LiveData only when a setter
        // passes it to setViewState.
        return manageFollowupHistoryForm.value ?: ManageFollowupHistoryFormState()
    }

    private fun setViewState(viewState: ManageFollowupHistoryFormState) {
        _manageFollowupHistoryForm.value = viewState
    }

    /**
     * Only null and empty strings fail, so whitespace such as " " counts as filled in.
     */
    private fun isFormValid(status: String?, followupDate: String?) =
        !status.isNullOrEmpty() && !followupDate.isNullOrEmpty()
}
