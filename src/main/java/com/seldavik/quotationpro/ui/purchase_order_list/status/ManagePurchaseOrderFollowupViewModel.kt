/*
 * Backs a form that sets a purchase order's status and follow-up date, and sends the change to the
 * server. The text-change handlers keep a form-state LiveData in step with each field's validity
 * and errors. updatePurchaseOrderStatus checks the fields again, then sends an option map to the
 * repository and republishes every Resource the flow emits. The follow-up date string is only
 * checked for emptiness; the date actually sent comes from followupDateCalendar, so the screen
 * must update both together. getSalespersonMap separately republishes the cached salesperson map.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.utils.DateTimeUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ManagePurchaseOrderFollowupViewModel @Inject constructor(
    private val purchaseOrderRepository: PurchaseOrderRepository,
    private val salespersonRepository: SalespersonRepository
) : ViewModel() {

    private val _manageFollowupHistoryForm = MutableLiveData<ManageFollowupHistoryFormState>()
    val manageFollowupHistoryForm: LiveData<ManageFollowupHistoryFormState> = _manageFollowupHistoryForm

    /**
     * Defaults to the current moment and is what gets sent, formatted as yyyy-MM-dd, so a date
     * picker must write its choice here as well as into followupDate.
     */
    var followupDateCalendar: Calendar = Calendar.getInstance()
    val status: MutableLiveData<String> = MutableLiveData("")
    val followupDate: MutableLiveData<String> = MutableLiveData("")
    /**
     * Sent as-is and never validated, so an empty value goes out as an empty string.
     */
    val statusText: MutableLiveData<String> = MutableLiveData("")

    private val _updatePurchaseOrderStatusResult = MutableLiveData<Resource<BaseResponse<UpdatePurchaseOrderStatus>>>()
    val updatePurchaseOrderStatusResult: LiveData<Resource<BaseResponse<UpdatePurchaseOrderStatus>>> = _updatePurchaseOrderStatusResult

    private val _salespersonsMapResult = MutableLiveData<Resource<Map<Long,SalespersonEntity>>>()
    val salespersonsMapResult: LiveData<Resource<Map<Long,SalespersonEntity>>> = _salespersonsMapResult

    /**
     * Each call starts another collection in viewModelScope, and every collector writes to the
     * same LiveData.
     */
    fun getSalespersonMap() {
        viewModelScope.launch {
            salespersonRepository.getSalespersonsMapCache().collect {
                _salespersonsMapResult.value = it
            }
        }
    }

    fun updatePurchaseOrderStatus(
        purchaseOrderId: Long
    ) {

        // Ignores the request while the last emitted result is still loading, so repeated taps do
        // not send overlapping updates.
        val currentUpdatePurchaseOrderStatusResult = updatePurchaseOrderStatusResult.value

        val isStatusUpdatingActiveAlready =
            currentUpdatePurchaseOrderStatusResult?.status?.isLoading == true

        if (isStatusUpdatingActiveAlready) return

        // Null fields become empty strings, so isValidForUpdate reports them as empty rather than
        // failing.
        val fields = ManageFollowupHistoryFields(status = status.value ?:"", followupDate = followupDate.value ?:"")

        val isValid = fields.isValidForUpdate()

        // Only the empty-status and empty-date errors mark a field; any other non-none result
        // returns without changing the form state.
        if (isValid != ManageFollowupHistoryFields.ManageFollowupHistoryError.none()) {

            if (isValid == ManageFollowupHistoryFields.ManageFollowupHistoryError.emptyStatus()){

                // copy builds a new state object here, whereas the private setters below change
                // the current object in place.
                _manageFollowupHistoryForm.value =
                    getCurrentViewStateOrNew().copy(statusError = isValid, showError = true)

            } else if (isValid == ManageFollowupHistoryFields.ManageFollowupHistoryError.emptyFollowupDate()){

                _manageFollowupHistoryForm.value =
                    getCurrentViewStateOrNew().copy(followupDateError = isValid, showError = true)

            }
            return
        }

        viewModelScope.launch {
            // Status is lowercased before sending, so "Closed" goes out as "closed"; the id is
            // sent as its decimal string.
            purchaseOrderRepository.updatePurchaseOrderStatus(
                options = hashMapOf(
                    "id" to purchaseOrderId.toString(),
                    "status" to status.value.orEmpty().lowercase(),
                    "followupDate" to DateTimeUtils.formatWithPattern(followupDateCalendar.time,"yyyy-MM-dd"),
                    "statusText" to statusText.value.orEmpty()
                )
            ).collect {
                // Each emission replaces the previous result, and the loading check above reads
                // the newest one.
                _updatePurchaseOrderStatusResult.value = it
            }
        }
    }

    /**
     * Clears any earlier status error, then checks form validity with the new text for this field
     * and the stored value for the date.
     */
    fun onStatusNameTextChanged(text: CharSequence?) {
        // Reset errors.
        setStatusFieldError(null)

        if (text.isNullOrEmpty()) {
            setStatusField(false)
        } else {
            setStatusField(true)
        }

        if (isFormValid(text?.toString(),followupDate.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Mirrors onStatusNameTextChanged: the new text is used for the date and the stored status for
     * the other field.
     */
    fun onFollowupDateTextChanged(text: CharSequence?){
        // Reset errors.
        setFollowupDateFieldError(null)

        if (text.isNullOrEmpty()) {
            setFollowupDateField(false)
        } else {
            setFollowupDateField(true)
        }

        if (isFormValid(status.value,text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Like the other setters, posts only when the value changes, so observers are not notified for
     * repeated keystrokes that keep the same validity.
     */
    private fun setStatusField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isStatusFieldValid != value) {
            viewState.isStatusFieldValid = value
            setViewState(viewState)
        }
    }

    private fun setStatusFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()

        if (viewState.statusError != value) {
            viewState.statusError = value
            setViewState(viewState)
        }
    }

    private fun setFollowupDateField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isFollowupDateFieldValid != value) {
            viewState.isFollowupDateFieldValid = value
            setViewState(viewState)
        }
    }

    private fun setFollowupDateFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()

        if (viewState.followupDateError != value) {
            viewState.followupDateError = value
            setViewState(viewState)
        }
    }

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
     * Before any state has been posted, this returns a fresh default object that is not stored
     * until a setter posts it.
     */
    private fun getCurrentViewStateOrNew(): ManageFollowupHistoryFormState {
        return manageFollowupHistoryForm.value ?: ManageFollowupHistoryFormState()
    }

    private fun setViewState(viewState: ManageFollowupHistoryFormState) {
        _manageFollowupHistoryForm.value = viewState
    }

    /**
     * Needs both strings non-empty; whitespace counts as content, so a status of " " passes.
     */
    private fun isFormValid(status:String?,followupDate:String?): Boolean {
        val isStatusValid = !status.isNullOrEmpty()
        val isFollowupDateValid = !followupDate.isNullOrEmpty()
        return isStatusValid && isFollowupDateValid
    }

}
