/*
 * Hilt-injected ViewModel that backs an invoice detail screen. Each public method launches a
 * coroutine in viewModelScope and collects a Flow of Resource values from InvoiceRepository. It
 * pushes every emission into its own private MutableLiveData, which the screen reads through a
 * read-only LiveData. Collection runs on viewModelScope's main dispatcher, so setting value is
 * allowed, and it stops when the ViewModel is cleared. Only fetchInvoiceDetail and
 * updateInvoiceStatus refuse a new call while their latest emission is loading; the other calls
 * can overlap, and their results land in the same LiveData in arrival order.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.invoice.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InvoiceDetailViewModel @Inject constructor(
    private val invoiceRepository: InvoiceRepository
) : ViewModel() {

    private val TAG = "InvoiceDetailViewModel"

    // Invoice list LiveData
    private val _invoiceList = MutableLiveData<Resource<List<InvoiceWithCustomer>>>()
    val invoiceList: LiveData<Resource<List<InvoiceWithCustomer>>> = _invoiceList

    // fetch Invoice detail LiveData
    private val _invoiceDetailResult = MutableLiveData<Resource<BaseResponse<InvoiceDetail>>>()
    val invoiceDetailResult: LiveData<Resource<BaseResponse<InvoiceDetail>>> = _invoiceDetailResult

    // get pdf file from cache storage
    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File?>>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File?>>> = _getPdfStorageCacheResult

    // Generate pdf LiveData
    private val _generateInvoicePdfResult = MutableLiveData<Resource<BaseResponse<GenerateInvoicePdf>>>()
    val generateInvoicePdfResult: LiveData<Resource<BaseResponse<GenerateInvoicePdf>>> = _generateInvoicePdfResult

    // Remove invoice LiveData
    private val _removeInvoiceResult = MutableLiveData<Resource<BaseResponse<RemoveInvoice>>>()
    val removeInvoiceResult: LiveData<Resource<BaseResponse<RemoveInvoice>>> = _removeInvoiceResult

    // Update invoice status LiveData
    private val _updateInvoiceStatusResult = MutableLiveData<Resource<BaseResponse<UpdateInvoiceStatus>>>()
    val updateInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateInvoiceStatus>>> = _updateInvoiceStatusResult

    // Fetch Invoice detail
    fun fetchInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        invoiceType: MakeInvoiceActivity.InvoiceType,
        ) {
        // Reads the latest Resource already published. While it is loading, a repeated call
        // returns without starting a second collection. Before the first call the value is null,
        // the comparison is false, and the fetch proceeds.
        if (invoiceDetailResult.value?.status?.isLoading == true)
            return

        viewModelScope.launch {
            invoiceRepository.getInvoiceDetail(invoiceId, isForUpdateInvoice, isForDuplicateInvoice, invoiceType)
                .collect {
                    // Every emission replaces the previous value, so observers see the whole
                    // sequence, such as a loading state followed by success or error.
                    _invoiceDetailResult.value = it
                }
        }
    }

    // Get Pdf file from cache storage
    fun getPdfFromCacheStorage(pdfFileName: String, invoiceId: Long) {
        viewModelScope.launch {
            invoiceRepository
                .getPdfFileFromCacheStorage(pdfFileName, invoiceId)
                .collect {
                    // The File half of the Pair is nullable, so observers must handle a result
                    // that carries a name but no file.
                    _getPdfStorageCacheResult.value = it
                }
        }
    }

    // Generate pdf
    fun generatePdf(invoiceId: Long) {
        viewModelScope.launch {
            invoiceRepository
                .generatePdf(invoiceId)
                .collect {
                    // Repeated calls are not guarded here, so each one starts another collection
                    // writing to the same LiveData.
                    _generateInvoicePdfResult.value = it
                }
        }
    }

    // Remove invoice
    fun removeInvoice(invoiceId: Long) {
        // Like generatePdf, this has no loading check, so two quick calls run two removals for the
        // same id.
        viewModelScope.launch {
            invoiceRepository
                .removeInvoice(invoiceId)
                .collect {
                    _removeInvoiceResult.value = it
                }
        }
    }

    // Update Invoice Status
    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        // Same loading guard as fetchInvoiceDetail, keyed on the status-update result only.
        if (updateInvoiceStatusResult.value?.status?.isLoading == true)
            return

        viewModelScope.launch {
            // The request is sent as a string map, so the id is converted to text; invoiceId 42
            // becomes "42" under the key "id".
            val map: HashMap<String, String> = HashMap()
            map["id"] = invoiceId.toString()
            map["status"] = status

            invoiceRepository
                .updateInvoiceStatus(map)
                .collect {
                    _updateInvoiceStatusResult.value = it
                }
        }
    }

}
