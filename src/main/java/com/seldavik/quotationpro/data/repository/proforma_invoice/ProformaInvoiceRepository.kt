/*
 * Defines the data contract for proforma invoices: paged listing from remote or local cache,
 * detail lookup, create or update, removal, PDF generation and cached-PDF lookup, and status
 * updates. Every operation returns a Flow of Resource, so callers observe loading, success and
 * error states rather than getting direct results.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.GenerateProformaInvoicePdf
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.RemoveProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface ProformaInvoiceRepository {
    /**
     * Takes the page query together with a separate row-count query. The total page count reaches
     * the caller through onFetchTotalPage, which does nothing by default, not through the Flow.
     */
    fun getProformaInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (Int) -> Unit = {},
        isSyncRunning: Boolean = false
    ): Flow<Resource<List<ProformaInvoiceWithCustomer>>>

    /**
     * Reads only from the local cache. shouldCountTotalPage controls whether onFetchTotalPage
     * receives a page count.
     */
    fun getProformaInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = {},
    ): Flow<Resource<List<ProformaInvoiceWithCustomer>>>

    /**
     * The three flags and the nullable type tell the implementation what the fetched detail is
     * meant for.
     */
    fun getProformaInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        isForConvertProformaToInvoice: Boolean,
        proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType?
    ): Flow<Resource<BaseResponse<ProformaInvoiceDetail>>>

    /**
     * Fields are passed as a flat string map, the same shape that updateProformaInvoiceStatus
     * takes.
     */
    fun createUpdateProformaInvoice(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateProformaInvoice>>>

    fun removeProformaInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveProformaInvoice>>>

    fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateProformaInvoicePdf>>>

    /**
     * pdfFileName may be null. On success, the result pairs a String with the matching File.
     */
    fun getPdfFileFromCacheStorage(
        pdfFileName: String?,
        invoiceId: Long
    ): Flow<Resource<Pair<String, File>>>

    fun updateProformaInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateProformaInvoiceStatus>>>

}
