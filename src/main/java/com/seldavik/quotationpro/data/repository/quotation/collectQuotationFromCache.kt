/*
 * Reads a page of quotations with their customers from the local database and emits a loading
 * state, then success with the page. When page counting is requested, the total goes to the
 * callback before the page is queried.
 */
package com.seldavik.quotationpro.data.repository.quotation

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<QuotationWithCustomer>>>.collectQuotationFromCache(
    repository: QuotationRepositoryImpl,
    shouldCountTotalPage: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    emit(Resource.loading())

    if (shouldCountTotalPage) {
        // With no custom count query, the plain row count is used instead.
        val totalQuotation = if (rowCountQuery == null) repository.quotationDao.getRowCount()
        else repository.quotationDao.getRowCount(query = rowCountQuery)
        onFetchTotalPage(totalQuotation)
    }

    val result = repository.quotationDao.getQuotationListData(query = query)
    emit(Resource.success(result))
}
