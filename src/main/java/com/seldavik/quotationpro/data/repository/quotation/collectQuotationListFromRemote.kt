/*
 * Keeps the local quotation table in step with the server and emits the requested page from it.
 * The first overload reads the stored sync timestamp, asks the service for changes since then,
 * applies additions and removals, stores the new timestamp, reports the row count and then queries
 * the page. The second overload reports the local row count when a remote fetch was wanted and
 * emits the local page wrapped with the given error.
 */
package com.seldavik.quotationpro.data.repository.quotation

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.local.dao.quotation.QuotationDao
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<QuotationWithCustomer>>>.collectQuotationListFromRemote(
    repository: QuotationRepositoryImpl,
    isSyncRunning: Boolean,
    shouldFetchFromRemote: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    // While a sync is already running no loading state is emitted; the flow goes straight to its
    // result.
    if (!isSyncRunning) emit(Resource.loading())

    if (!shouldFetchFromRemote) {
        // No server call here; after an 800 ms pause the cached page is read below.
        delay(800)
    } else {
        val localTimeStamp = repository.cacheManager.readValue(
            key = "com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP",
            defaultValue = 0L
        )
        val response = repository.quotationService.getQuotationList(timestamp = localTimeStamp)

        // On success, quotations under add are inserted, and when the stored timestamp is still 0
        // the table is emptied first; ids under remove are then deleted.
        if (response.success.nullAsFalse()) {
            // Step: Insert
            response.data?.add?.quotationList?.let { quotationListResponse ->
                if (localTimeStamp == 0L) repository.quotationDao.nukeTable()
                repository.quotationDao.insertAll(list = quotationListResponse.map {
                    it.toQuotationEntity()
                })
            }
            // Step: Delete
            response.data?.remove?.quotationIds?.let { removeQuotationIdList ->
                repository.quotationDao.deleteQuotationById(idList = removeQuotationIdList)
            }

            // Step: Store Sync Timestamp
            repository.cacheManager.storeValue(
                key = "com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP",
                value = response.timestamp
            )

            // Step: GetRowCount
            val totalQuotation =
                if (rowCountQuery == null) repository.quotationDao.getRowCount()
                else repository.quotationDao.getRowCount(query = rowCountQuery)
            onFetchTotalPage(totalQuotation)
        } else {
            // A failed response throws with the server message, so no success is emitted.
            throw Exception(response.message)
        }
    }

    val result = repository.quotationDao.getQuotationListData(query = query)
    emit(Resource.success(result))
}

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

    // A failure while counting or reading the page is emitted through handleException with no
    // data.
    try {
        // Get total row count from local database
        if (shouldFetchFromRemote) {
            val rowCount =
                if (rowCountQuery != null) quotationDao.getRowCount(rowCountQuery) else quotationDao.getRowCount()
            onFetchTotalPage(rowCount)
        } else {
            delay(800)
        }

        emit(handleException(error!!, quotationDao.getQuotationListData(query)))
    } catch (e: Exception) {
        emit(handleException(e, null))
    }
}
