package com.seldavik.quotationpro.data.repository.quotation

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.local.dao.quotation.QuotationDao
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit the quotation list from the local database together with the given error
 **/
internal suspend fun FlowCollector<Resource<List<QuotationWithCustomer>>>.collectQuotationListFromRemote(
    shouldFetchFromRemote: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    quotationDao: QuotationDao,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery,
    error: Throwable?
) {

    // Any exception from the row count or list query is caught and emitted through handleException
    // with no data, so collectors get a Resource instead of the flow failing.
    try {
        // Get total row count from local database
        if (shouldFetchFromRemote) {
            val rowCount =
                if (rowCountQuery != null) quotationDao.getRowCount(rowCountQuery) else quotationDao.getRowCount()
            onFetchTotalPage(rowCount)
        } else {
            // When no remote fetch happened the caller is not told a total page count, and
            // emission waits 800 milliseconds first.
            delay(800)
        }

        // The list is always read from the local database and paired with the given error, which
        // may be null.
        emit(handleException(error, quotationDao.getQuotationListData(query)))
    } catch (e: Exception) {
        emit(handleException(e, null))
    }
}
