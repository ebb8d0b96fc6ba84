/*
 * Fills a flow of quotation lists from the local BudgetDao alone: a loading state goes out first,
 * then an optional row count is passed to onFetchTotalPage, and then the query's rows are emitted
 * as success.
 */
package com.seldavik.quotationpro.data.repository.budget

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.local.dao.budget.BudgetDao
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits list of quotation's data from cache.
 */
private suspend fun FlowCollector<Resource<List<QuotationWithCustomer>>>.emitQuotationFromCache(
    shouldCountTotalPage: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    budgetDao: BudgetDao,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    emit(Resource.loading())

    if (shouldCountTotalPage) {
        // A null rowCountQuery falls back to the DAO's no-argument getRowCount; otherwise the
        // given query decides the count.
        val count = if (rowCountQuery == null) budgetDao.getRowCount() else budgetDao.getRowCount(rowCountQuery)
        onFetchTotalPage(count)
    }

    val quotationList = budgetDao.getQuotationListData(query)
    emit(Resource.success(quotationList))
}
