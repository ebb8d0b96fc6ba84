package com.seldavik.quotationpro.data.repository.budget

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.local.dao.budget.BudgetDao
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles an error thrown during [BudgetRepositoryImpl.getQuotationListFromRemote]'s flow.
 *
 *  1. If `shouldFetchFromRemote` is set, report the row count through
 *     [onFetchTotalPage], using the filtered row count when
 *     `rowCountQuery` is non-null, else the unfiltered total.
 *  2. Otherwise pause 800 ms.
 *  3. Emit `handleException(e, list)` with the locally stored list.
 * Any failure along the way emits `handleException` for that failure
 * with no data.
 */
suspend fun FlowCollector<Resource<List<QuotationWithCustomer>>>.
        handleQuotationListFetchError(
    e: Throwable,
    budgetDao: BudgetDao,
    shouldFetchFromRemote: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    quotationListQuery: SimpleSQLiteQuery,
) {
    // A failure in any step below, including the DAO reads or the page callback, replaces the
    // original error; the emitted resource then carries the new exception and no list.
    try {
        if (shouldFetchFromRemote) {
            // A null query falls back to the unfiltered row count, so the total may ignore active
            // filters.
            val totalPage = rowCountQuery?.let { budgetDao.getRowCount(it) }
                ?: budgetDao.getRowCount()
            onFetchTotalPage(totalPage)
        } else {
            // The pause only runs on the local-only path; the remote path spends its time on the
            // count queries instead.
            delay(800)
        }
        val list = budgetDao.getQuotationListData(quotationListQuery)
        // The original error is reported together with cached rows, so callers can still show
        // local data.
        emit(handleException(e, list))
    } catch (ex: Exception) {
        emit(handleException(ex, null))
    }
}
