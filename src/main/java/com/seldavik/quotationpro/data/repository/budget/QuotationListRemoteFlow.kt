/*
 * Syncs the quotation cache with the remote budget service, then emits the list read back from
 * BudgetDao. The sync is incremental: the stored timestamp goes to getQuotationList, returned
 * quotations are inserted, returned ids are deleted, and the response timestamp replaces the
 * stored one. A failed response throws rather than emitting an error.
 */
package com.seldavik.quotationpro.data.repository.budget

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private const val QUOTATION_SYNC_TIMESTAMP_KEY = "com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP"
internal suspend fun FlowCollector<Resource<List<QuotationWithCustomer>>>.emitQuotationListFromRemote(
    isSyncRunning: Boolean,
    shouldFetchFromRemote: Boolean,
    repo: BudgetRepositoryImpl,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    if (!isSyncRunning) {
        emit(Resource.loading())
    }

    if (shouldFetchFromRemote) {
        val lastUpdatedTimestamp: Long =
            repo.cacheManager.readValue(QUOTATION_SYNC_TIMESTAMP_KEY, 0L)

        val result = repo.budgetService.getQuotationList(lastUpdatedTimestamp)
        if (result.success.nullAsFalse()) {

            result.data?.let { quotationSync ->

                quotationSync.add?.let { insert ->
                    insert.quotationList?.let { quotations ->

                        if (lastUpdatedTimestamp == 0L)
                            // Only nukeTable depends on this check, and insertAll runs either way;
                            // a stored timestamp of 0, the readValue default, clears the table
                            // first, so that sync replaces the cache instead of merging into it.
                            repo.budgetDao.nukeTable()
                        repo.budgetDao.insertAll(quotations.map {
                            it.toQuotationEntity()
                        })
                    }
                }

                quotationSync.remove?.let { deletes ->
                    deletes.quotationIds?.let {
                        repo.budgetDao.deleteQuotationById(it)
                    }
                }
            }

            // Saved only after the inserts and deletes succeed, so a failure there leaves the old
            // timestamp for the next sync; it is saved even when data is null.
            repo.cacheManager.storeValue(QUOTATION_SYNC_TIMESTAMP_KEY, result.timestamp)

        } else {
            throw Exception(result.message)
        }
    }

    if (!shouldFetchFromRemote) {
        // Without a remote fetch, no row count is taken and onFetchTotalPage is not called.
        delay(800)
    } else {
        val count = if (rowCountQuery == null) repo.budgetDao.getRowCount() else repo.budgetDao.getRowCount(rowCountQuery)
        onFetchTotalPage(count)
    }

    val quotationList = repo.budgetDao.getQuotationListData(query)
    emit(Resource.success(quotationList))
}
