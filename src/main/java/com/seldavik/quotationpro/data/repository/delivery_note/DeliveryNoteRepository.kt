/*
 * Defines the data-access contract for delivery notes, whose records are typed as invoices. It
 * covers paged list reads from a local cache or the remote side, PDF lookup and generation, detail
 * fetches, create or update, status changes and removal. Every method returns a Flow of Resource,
 * so callers collect results asynchronously.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.delivery_note.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

interface DeliveryNoteRepository {

    /**
     * The query selects rows and rowCountQuery counts them; onFetchTotalPage defaults to a no-op,
     * so callers that ignore paging can omit it.
     */
    fun getInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (totalPageCount: Int) -> Unit = {}
    ): Flow<Resource<List<InvoiceWithCustomer>>>

    fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (totalPageCount: Int) -> Unit = {},
        isSyncRunning: Boolean = false
    ): Flow<Resource<List<InvoiceWithCustomer>>>

    /**
     * Both the Resource payload and pdfFileName are nullable, so callers must handle a missing
     * name and a missing Pair.
     */
    fun getPdfFileFromCacheStorage(
        pdfFileName: String?,
        invoiceId: Long
    ): Flow<Resource<Pair<String, File>?>>

    fun getInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        invoiceType: MakeDeliveryNoteActivity.InvoiceType
    ): Flow<Resource<BaseResponse<InvoiceDetail>>>

    /**
     * Request fields are passed as string key-value pairs in options.
     */
    fun createUpdateInvoice(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateInvoice>>>

    fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateInvoiceStatus>>>

    fun removeInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveInvoice>>>

    fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateInvoicePdf>>>
}
