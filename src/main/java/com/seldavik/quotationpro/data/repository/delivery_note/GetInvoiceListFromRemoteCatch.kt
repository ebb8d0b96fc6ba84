/*
 * Recovers from a failed remote invoice fetch: it may report a row count, then reads invoices from
 * the local database with the given query and emits a Resource built from the original error plus
 * that list.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<InvoiceWithCustomer>>>.getInvoiceListFromRemoteCatch(
    shouldFetchFromRemote: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    repository: DeliveryNoteRepositoryImpl,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery,
    e: Throwable
) {
    try {
        if (shouldFetchFromRemote) {
            val rowCount = if (rowCountQuery != null) {
                repository.deliveryNoteDao.getRowCount(rowCountQuery)
            } else {
                repository.deliveryNoteDao.getRowCount()
            }
            // Only on the remote path does the caller get a total from onFetchTotalPage.
            onFetchTotalPage(rowCount)
        } else {
            // fixed delay before reading local data
            delay(800)
        }
        val list = repository.deliveryNoteDao.getInvoiceListData(query)
        // The emitted Resource pairs the remote error e, not a new one, with the locally read
        // list.
        emit(handleException(e, list))
    } catch (ex: Exception) {
        Log.i(repository.TAG, "getInvoiceListFromRemote ${ex.message}")
        // A failure while counting or reading locally is logged and emitted with null data instead
        // of a list.
        emit(handleException(ex, null))
    }
}
