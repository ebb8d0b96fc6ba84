/*
 * Declares the quotation data operations, and each one returns a Flow of Resource. List reads take
 * raw SQLite queries plus a row-count query whose result is passed to onFetchTotalPage.
 * Create/update and status changes take a string option map. Remove and PDF generation take a
 * quotation id, and all four yield a BaseResponse. A PDF is read back from cache storage as a
 * String/File pair.
 */
package com.seldavik.quotationpro.data.repository.budget

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.CreateQuotation
import com.seldavik.quotationpro.data.model.remote.budget.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.budget.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.budget.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.budget.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.budget_list.detail.BudgetDetailActivity
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.HashMap

interface BudgetRepository {
    /**
     * onFetchTotalPage and isSyncRunning have defaults, so callers need only pass the two queries
     * and the remote flag.
     */
    fun getQuotationListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (Int) -> Unit = {},
        isSyncRunning: Boolean = false,
    ): Flow<Resource<List<QuotationWithCustomer>>>

    /**
     * Unlike the remote variant, rowCountQuery may be null here, and shouldCountTotalPage sits
     * alongside it.
     */
    fun getQuotationFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = {},
    ): Flow<Resource<List<QuotationWithCustomer>>>

    fun createUpdateQuotation(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateQuotation>>>

    fun getQuotationDetail(
        quotationId: Long,
        responseFor: BudgetDetailActivity.ResponseFor
    ): Flow<Resource<BaseResponse<QuotationDetail>>>

    fun removeQuotation(quotationId: Long): Flow<Resource<BaseResponse<RemoveQuotation>>>

    fun updateQuotationStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateQuotationStatus>>>

    fun generatePdf(quotationId: Long): Flow<Resource<BaseResponse<GenerateQuotationPdf>>>

    fun getPdfFileFromCacheStorage(
        pdfFileName: String,
        quotationId: Long,
    ): Flow<Resource<Pair<String, File>>>
}
