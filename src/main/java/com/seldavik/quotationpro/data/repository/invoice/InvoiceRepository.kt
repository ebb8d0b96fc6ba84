/*
 * Declares the invoice data contract: paged list loading from cache or remote using raw SQLite
 * queries, create/update and status changes sent as string maps, detail loading, removal, PDF
 * generation and PDF lookup in cache storage. Every operation returns a Flow of Resource, so
 * callers collect results asynchronously.
 */
package com.seldavik.quotationpro.data.repository.invoice

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.invoice.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

interface InvoiceRepository {

    /**
     * The row-count query is nullable and onFetchTotalPage defaults to a no-op lambda, so callers
     * that need no page total can omit both.
     */
    fun getInvoiceFromCache(
        query: SimpleSQLiteQuery, rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean, onFetchTotalPage: ((totalPage: Int) -> Unit) = {}
    ): Flow<Resource<List<InvoiceWithCustomer>>>

    /**
     * isSyncRunning defaults to false, so ordinary callers only pass it when a sync is in
     * progress.
     */
    fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery, rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean, onFetchTotalPage: ((totalPage: Int) -> Unit) = {}, isSyncRunning: Boolean = false
    ): Flow<Resource<List<InvoiceWithCustomer>>>

    fun createUpdateInvoice(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateInvoice>>>

    fun getInvoiceDetail(
        invoiceId: Long, isForUpdateInvoice: Boolean, isForDuplicateInvoice: Boolean,
        invoiceType: MakeInvoiceActivity.InvoiceType
    ): Flow<Resource<BaseResponse<InvoiceDetail>>>

    fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateInvoiceStatus>>>

    fun removeInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveInvoice>>>

    fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateInvoicePdf>>>

    /**
     * The file name may be null, and the result pairs a String with a File that may itself be
     * null.
     */
    fun getPdfFileFromCacheStorage(pdfFileName: String?, invoiceId: Long): Flow<Resource<Pair<String, File?>>>
}
