/*
 * Backs a form that changes a quotation's status and follow-up date, and separately streams a
 * cached salesperson map. The public status, followupDate and statusText fields feed the
 * text-change handlers, which keep one ManageFollowupHistoryFormState up to date.
 * updateQuotationStatus then checks the fields, builds a string map and copies each repository
 * emission into updateQuotationStatusResult. The date actually sent comes from
 * followupDateCalendar, not from the followupDate text, so the caller must keep the two in step.
 */
package com.seldavik.quotationpro.ui.budget_list.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.budget.BudgetRepository
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class ManageFollowupViewModel @Inject constructor(
    private val budgetRepository: BudgetRepository,
    private val salespersonRepository: SalespersonRepository
) : ViewModel() {

    private val _manageFollowupHistoryForm =
        MutableLiveData<ManageFollowupHistoryFormState>()
    val manageFollowupHistoryForm: LiveData<ManageFollowupHistoryFormState> =
        _manageFollowupHistoryForm

    /**
     * This is the date submitted, formatted as yyyy-MM-dd; the followupDate text is only checked
     * for being empty.
     */
    var followupDateCalendar: Calendar = Calendar.getInstance()

    /**
     * The initial empty strings make isFormValid false until both status and followupDate are
     * filled.
     */
    val status = MutableLiveData("")
    val followupDate = MutableLiveData("")
    val statusText = MutableLiveData("")

    private val _updateQuotationStatusResult = MutableLiveData<Resource<BaseResponse<UpdateQuotationStatus>>>()
    val updateQuotationStatusResult: LiveData<Resource<BaseResponse<UpdateQuotationStatus>>> = _updateQuotationStatusResult

    private val _salespersonsMapResult = MutableLiveData<Resource<Map<Long, SalespersonEntity>>>()
    val salespersonsMapResult: LiveData<Resource<Map<Long, SalespersonEntity>>> = _salespersonsMapResult

    /**
     * Each call launches another collector writing to the same LiveData; every collector stops
     * only when viewModelScope is cancelled.
     */
    fun getSalespersonMap() {
        viewModelScope.launch {
            salespersonRepository.getSalespersonsMapCache().collect { salespersonsMapRes ->
                _salespersonsMapResult.value = salespersonsMapRes
            }
        }
    }

    fun updateQuotationStatus(quotationId: Long) {
        // Ignores repeated submits, such as a double tap, while the last emitted result still
        // reports loading.
        if (_updateQuotationStatusResult.value?.status?.isLoading == true) return

        val manageFollowupHistoryFields = ManageFollowupHistoryFields(
            status.value ?: "",
            followupDate.value ?: "",
        )

        // The error values are compared by equality, so a match with none() means the fields
        // passed.
        val isFieldValid =
            manageFollowupHistoryFields.isValidForUpdate() == ManageFollowupHistoryFields.ManageFollowupHistoryError.none()

        if (isFieldValid) {
            viewModelScope.launch {
                // Values may be null because the status key lookup and statusText can return null.
                val updateMap = HashMap<String, String?>()
                updateMap["id"] = quotationId.toString()
                updateMap["status"] = BudgetUtils.getKeyFromBudgetStatus(status.value)
                updateMap["followupDate"] =
                    DateTimeUtils.formatWithPattern(followupDateCalendar.time, "yyyy-MM-dd")
                updateMap["statusText"] = statusText.value

                // Null entries are dropped before sending, so a null statusText yields a map with
                // only id, status and followupDate.
                budgetRepository.updateQuotationStatus(HashMap(updateMap.filterValues { it != null }.mapValues { it.value!! }))
                    .collect {
                        _updateQuotationStatusResult.value = it
                    }
            }
        } else if (manageFollowupHistoryFields.isValidForUpdate() == ManageFollowupHistoryFields.ManageFollowupHistoryError.emptyStatus()) {
            // copy posts a new state object with the error set and showError on, so observers see
            // a changed value.
            _manageFollowupHistoryForm.value = getCurrentViewStateOrNew().copy(
                statusError = manageFollowupHistoryFields.isValidForUpdate(),
                showError = true
            )
        } else if (manageFollowupHistoryFields.isValidForUpdate() == ManageFollowupHistoryFields.ManageFollowupHistoryError.emptyFollowupDate()) {
            _manageFollowupHistoryForm.value = getCurrentViewStateOrNew().copy(
                followupDateError = manageFollowupHistoryFields.isValidForUpdate(),
                showError = true
            )
        }
    }

    fun onStatusNameTextChanged(text: CharSequence?) {
        // Any earlier status error is cleared on each text change, before validity is worked out
        // again.
        setStatusFieldError(null)
        if (text.isNullOrEmpty()) {
            setStatusField(false)
        } else {
            setStatusField(true)
        }

        // The incoming text is checked together with the stored followupDate, so isDataValid
        // follows the latest status text.
        if (isFormValid(text?.toString(), followupDate.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onFollowupDateTextChanged(text: CharSequence?) {
        setFollowupDateFieldError(null)
        if (text.isNullOrEmpty()) {
            setFollowupDateField(false)
        } else {
            setFollowupDateField(true)
        }

        // Mirrors the status handler: the new date text is paired with the stored status value.
        if (isFormValid(status.value, text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }


    /**
     * Like the other setters, it changes the current state object in place and re-posts it only
     * when the flag actually differs, which avoids redundant observer callbacks.
     */
    private fun setStatusField(value: Boolean) {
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
     * The default state is not stored here; it becomes the LiveData value only when a setter
     * passes it to setViewState.
     */
    private fun getCurrentViewStateOrNew(): ManageFollowupHistoryFormState {
        return manageFollowupHistoryForm.value
            ?: ManageFollowupHistoryFormState()
    }

    private fun setViewState(viewState: ManageFollowupHistoryFormState) {
        _manageFollowupHistoryForm.value = viewState
    }

    /**
     * Only emptiness is checked, so a whitespace-only value such as " " counts as filled.
     */
    private fun isFormValid(status: String?, followupDate: String?): Boolean {
        return !status.isNullOrEmpty() && !followupDate.isNullOrEmpty()
    }
}
