/*
 * Exposes proforma invoice operations to the UI: loading details, finding a cached PDF, generating
 * a PDF, removing an invoice and updating its status. Each method starts a coroutine in
 * viewModelScope, collects a Flow of Resource values from ProformaInvoiceRepository, and writes
 * every emission into its own private MutableLiveData. Screens observe only the read-only LiveData
 * getters. No state is shared between the operations, and the coroutines are cancelled when the
 * ViewModel is cleared.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.GenerateProformaInvoicePdf
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.RemoveProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt creates this ViewModel and supplies the repository through the injected constructor.
 */
@HiltViewModel
class ProformaInvoiceDetailViewModel @Inject constructor(private val proformaInvoiceRepository: ProformaInvoiceRepository) :
    ViewModel() {

    private val TAG = "ProformaInvoiceDetailViewModel"


    /**
     * Only this class writes the mutable holder, and observers get it through the LiveData getter
     * below; the same pattern is repeated for each operation.
     */
    private val _proformaInvoiceDetailResult =
        MutableLiveData<Resource<BaseResponse<ProformaInvoiceDetail>>>()
    val proformaInvoiceDetailResult: LiveData<Resource<BaseResponse<ProformaInvoiceDetail>>>
        get() = _proformaInvoiceDetailResult

    /**
     * The three flags default to false and, together with the required proformaInvoiceType, are
     * passed unchanged to the repository. The loading guard reads the last stored value, so it
     * only blocks a call after the flow has posted a Resource whose status reports loading.
     */
    fun fetchInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean = false,
        isForDuplicateInvoice: Boolean = false,
        isForConvertProformaToInvoice: Boolean = false,
        proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType,
    ) {

        // Ignore the call while a previous request is still loading
        if (proformaInvoiceDetailResult.value?.status?.isLoading == true) return

        viewModelScope.launch {
            proformaInvoiceRepository.getProformaInvoiceDetail(
                invoiceId = invoiceId,
                isForUpdateInvoice = isForUpdateInvoice,
                isForDuplicateInvoice = isForDuplicateInvoice,
                isForConvertProformaToInvoice = isForConvertProformaToInvoice,
                proformaInvoiceType = proformaInvoiceType
            ).collect {
                // Each emission replaces the previous value, so observers see the states one after
                // another and a newly attached observer gets only the latest.
                _proformaInvoiceDetailResult.value = it
            }
        }
    }


    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File>>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File>>>
        get() = _getPdfStorageCacheResult

    /**
     * pdfFileName may be null and is forwarded as is. Unlike fetchInvoiceDetail, this method has
     * no loading guard, so repeated calls each start another collector that writes to the same
     * LiveData.
     */
    fun getPdfFromCacheStorage(pdfFileName: String?, invoiceId: Long) {
        viewModelScope.launch {
            proformaInvoiceRepository.getPdfFileFromCacheStorage(
                pdfFileName,
                invoiceId
            ).collect {
                _getPdfStorageCacheResult.value = it
            }
        }
    }


    private val _generateProformaInvoicePdfResult =
        MutableLiveData<Resource<BaseResponse<GenerateProformaInvoicePdf>>>()
    val generateProformaInvoicePdfResult: LiveData<Resource<BaseResponse<GenerateProformaInvoicePdf>>>
        get() = _generateProformaInvoicePdfResult

    /**
     * No loading guard here either, so two quick calls both reach the repository.
     */
    fun generatePdf(invoiceId: Long) {
        viewModelScope.launch {
            proformaInvoiceRepository.generatePdf(invoiceId).collect {
                _generateProformaInvoicePdfResult.value = it
            }
        }
    }

    private val _removeProformaInvoiceResult = MutableLiveData<Resource<BaseResponse<RemoveProformaInvoice>>>()
    val removeProformaInvoiceResult: LiveData<Resource<BaseResponse<RemoveProformaInvoice>>>
        get() = _removeProformaInvoiceResult

    /**
     * Results from every call land in one LiveData, so the UI cannot tell which invoiceId a result
     * belongs to.
     */
    fun removeInvoice(invoiceId: Long) {
        viewModelScope.launch {
            proformaInvoiceRepository.removeProformaInvoice(invoiceId).collect {
                _removeProformaInvoiceResult.value = it
            }
        }
    }


    private val _updateInvoiceStatusResult =
        MutableLiveData<Resource<BaseResponse<UpdateProformaInvoiceStatus>>>()
    val updateInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateProformaInvoiceStatus>>>
        get() = _updateInvoiceStatusResult


    fun updateInvoiceStatus(
        invoiceId: Long,
        status: String
    ) {
        // Ignore the call while a previous request is still loading
        if (updateInvoiceStatusResult.value?.status?.isLoading == true) return

        viewModelScope.launch {
            // The request body is a string map, so the Long id is converted to text; for example,
            // invoiceId 42 and status "paid" give {"id"="42", "status"="paid"}.
            val updateInvoiceStatusMap = HashMap<String, String>()
            updateInvoiceStatusMap["id"] = invoiceId.toString()
            updateInvoiceStatusMap["status"] = status
            proformaInvoiceRepository.updateProformaInvoiceStatus(updateInvoiceStatusMap).collect {
                _updateInvoiceStatusResult.value = it
            }
        }
    }

}
