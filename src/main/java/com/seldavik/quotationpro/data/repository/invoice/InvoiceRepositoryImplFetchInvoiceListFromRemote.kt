/*
 * Responds to a failed invoice-list request by reading the local invoiceDao. It optionally reports
 * a row count, then loads rows with the given query and emits them alongside the original error.
 */
package com.seldavik.quotationpro.data.repository.invoice

import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun InvoiceRepositoryImpl.fetchInvoiceListFromRemote(
    collector: FlowCollector<Resource<List<InvoiceWithCustomer>>>,
    err: Throwable,
    shouldFetchFromRemote: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (totalItems: Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    try {
        if (shouldFetchFromRemote) {
            // Counts only rows matching rowCountQuery when one is given, otherwise all rows.
            val totalInvoiceCount = if (rowCountQuery != null) {
                invoiceDao.getRowCount(rowCountQuery)
            } else {
                invoiceDao.getRowCount()
            }
            onFetchTotalPage(totalInvoiceCount)
        } else {
            // When no count is needed, it instead waits 800 ms before reading.
            delay(800)
        }
        val invoiceList = invoiceDao.getInvoiceListData(query = query)
        collector.emit(handleException(err, invoiceList))
    } catch (e: Exception) {
        Log.i(TAG, "getInvoiceListFromRemote ${e.message}")
        collector.emit(handleException(e, null))
    }
}
