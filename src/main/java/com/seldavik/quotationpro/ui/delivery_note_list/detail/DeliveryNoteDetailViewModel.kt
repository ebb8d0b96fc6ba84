/*
 * Delivery note detail view model that forwards each screen action to the injected
 * DeliveryNoteRepository and republishes what it emits. Each action launches a coroutine in
 * viewModelScope, collects the repository flow and assigns every Resource emission to a private
 * mutable LiveData. The screen observes the matching read-only property. fetchInvoiceDetail and
 * updateInvoiceStatus ignore a call while their last published value reports loading, while the
 * other actions start a fresh collection on every call.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.delivery_note.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject
import kotlin.Pair

@HiltViewModel
class DeliveryNoteDetailViewModel @Inject constructor(internal val repository: DeliveryNoteRepository) :
    ViewModel() {

    private val TAG = "DeliveryNoteDetailViewModel"

    private val _invoiceList by lazy { MutableLiveData<Resource<List<InvoiceWithCustomer>>>() }
    val invoiceList: LiveData<Resource<List<InvoiceWithCustomer>>> = _invoiceList

    internal val _invoiceDetailResult by lazy { MutableLiveData<Resource<BaseResponse<InvoiceDetail>>>() }
    val invoiceDetailResult: LiveData<Resource<BaseResponse<InvoiceDetail>>> = _invoiceDetailResult

    internal val _getPdfStorageCacheResult by lazy { MutableLiveData<Resource<Pair<String, File>?>>() }
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File>?>> =
        _getPdfStorageCacheResult

    internal val _generateInvoicePdfResult by lazy { MutableLiveData<Resource<BaseResponse<GenerateInvoicePdf>>>() }
    val generateInvoicePdfResult: LiveData<Resource<BaseResponse<GenerateInvoicePdf>>> =
        _generateInvoicePdfResult

    internal val _removeInvoiceResult by lazy { MutableLiveData<Resource<BaseResponse<RemoveInvoice>>>() }
    val removeInvoiceResult: LiveData<Resource<BaseResponse<RemoveInvoice>>> = _removeInvoiceResult

    internal val _updateInvoiceStatusResult by lazy { MutableLiveData<Resource<BaseResponse<UpdateInvoiceStatus>>>() }
    val updateInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateInvoiceStatus>>> =
        _updateInvoiceStatusResult


    fun fetchInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        invoiceType: MakeDeliveryNoteActivity.InvoiceType
    ) {
        // Blocks duplicate detail requests only after a loading value has been published: before
        // the first emission the value is null, so the comparison is false and a second call still
        // goes through.
        if (invoiceDetailResult.value?.status?.isLoading == true) return

        viewModelScope.launch {
            // The update, duplicate and type arguments pass through unchanged, so what sets the
            // detail request apart is decided in the repository.
            repository.getInvoiceDetail(
                invoiceId,
                isForUpdateInvoice,
                isForDuplicateInvoice,
                invoiceType
            ).collect { result ->
                _invoiceDetailResult.value = result
            }
        }
    }


    /**
     * The published pair is nullable, so observers must handle a null result from the cache lookup
     * as well as the Resource status.
     */
    fun getPdfFromCacheStorage(pdfFileName: String, invoiceId: Long) {
        viewModelScope.launch {
            repository.getPdfFileFromCacheStorage(
                pdfFileName,
                invoiceId
            ).collect {
                // Assigning through value requires the main thread, which viewModelScope provides
                // because it dispatches on the main dispatcher.
                _getPdfStorageCacheResult.value = it
            }
        }
    }

    /**
     * There is no loading guard here, so two quick calls run two collections that both write to
     * the same LiveData, and whichever emits last wins.
     */
    fun generatePdf(invoiceId: Long) {
        viewModelScope.launch {
            repository.generatePdf(invoiceId)
                .collect {
                    _generateInvoicePdfResult.value = it
                }
        }
    }

    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        // Same loading guard as fetchInvoiceDetail, keyed on the status result rather than the
        // detail result.
        if (updateInvoiceStatusResult.value?.status?.isLoading == true) return

        viewModelScope.launch {
            // Builds the request body as string pairs, for example invoiceId 42 and status "paid"
            // give id "42" and status "paid".
            val data: HashMap<String, String> = HashMap<String, String>().apply {
                put("id", invoiceId.toString())
                put("status", status)
            }
            repository.updateInvoiceStatus(data)
                .collect {
                    _updateInvoiceStatusResult.value = it
                }
        }
    }

    /**
     * Like generatePdf, removal has no loading guard, so each call starts its own request.
     */
    fun removeInvoice(invoiceId: Long) {
        viewModelScope.launch {
            repository.removeInvoice(
                invoiceId
            ).collect {
                _removeInvoiceResult.value = it
            }
        }
    }

}
