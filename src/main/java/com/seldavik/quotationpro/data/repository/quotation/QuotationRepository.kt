/*
 * Declares the quotation data operations, each returning a Kotlin Flow whose values are wrapped in
 * Resource. Writes and PDF generation take either a map of string options or a quotation id and
 * yield a BaseResponse payload. List reads take a SQLite query plus an optional row-count query
 * and report the page total through a callback.
 */
package com.seldavik.quotationpro.data.repository.quotation

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.quotation.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface QuotationRepository {
    fun createUpdateQuotation(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateQuotation>>>
    fun updateQuotationStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateQuotationStatus>>>
    fun removeQuotation(quotationId: Long): Flow<Resource<BaseResponse<RemoveQuotation>>>
    fun generatePdf(quotationId: Long): Flow<Resource<BaseResponse<GenerateQuotationPdf>>>


    /**
     * The file name may be null; the result pairs a String with the File.
     */
    fun getPdfFileFromCacheStorage(pdfFileName: String?, quotationId: Long): Flow<Resource<Pair<String, File>>>

    /**
     * Both trailing parameters have defaults, so callers may omit them; an omitted callback is an
     * empty lambda.
     */
    fun getQuotationListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (totalPage: Int) -> Unit = {},
        isSyncRunning: Boolean = false
    ): Flow<Resource<List<QuotationWithCustomer>>>

    /**
     * Unlike the remote read, a single shouldCountTotalPage flag replaces the fetch and sync
     * flags.
     */
    fun getQuotationFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (totalPage: Int) -> Unit = {},
    ): Flow<Resource<List<QuotationWithCustomer>>>

    /**
     * The responseFor argument is a type nested in QuotationDetailActivity, so this data-layer
     * contract refers to a UI class.
     */
    fun getQuotationDetail(quotationId: Long, responseFor: QuotationDetailActivity.ResponseFor): Flow<Resource<BaseResponse<QuotationDetail>>>
}
