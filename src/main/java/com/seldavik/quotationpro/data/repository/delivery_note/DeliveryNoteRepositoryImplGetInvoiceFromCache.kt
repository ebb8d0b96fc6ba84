/*
 * Emits a loading state, optionally passes the total row count to the callback, then emits the
 * invoice list read from the local DAO with the given query. If no count query is supplied, the
 * count comes from the DAO's default getRowCount.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<InvoiceWithCustomer>>>.getInvoiceFromCache(
    shouldCountTotalPage: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    repository: DeliveryNoteRepositoryImpl,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    emit(Resource.loading())

    // Report the total row count only when requested
    if (shouldCountTotalPage) {
        val totalRow =
            if (rowCountQuery == null) repository.deliveryNoteDao.getRowCount() else repository.deliveryNoteDao.getRowCount(
                rowCountQuery
            )
        onFetchTotalPage(totalRow)
    }

    // This runs after the count callback, so callers receive the total before the list is emitted.
    val cacheValue = repository.deliveryNoteDao.getInvoiceListData(query)
    emit(Resource.success(cacheValue))
}
