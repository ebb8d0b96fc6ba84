/*
 * Recovers from a failed remote invoice fetch by still serving local data. If a remote fetch was
 * requested, it reports the row count first; otherwise it waits 800 ms. It then emits the original
 * cause through handleException, together with the local list. If that local work throws, the new
 * exception is logged and emitted with no data.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<ProformaInvoiceWithCustomer>>>.handleProformaInvoiceListFetchError(
    cause: Throwable,
    repository: ProformaInvoiceRepositoryImpl,
    shouldFetchFromRemote: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    try {
        // As on the success path, the count is refreshed only when a remote fetch was requested.
        if (shouldFetchFromRemote) {
            // Count the total rows and report them
            onFetchTotalPage(rowCountQuery?.let {
                repository.proformaInvoiceDao.getRowCount(it)
            } ?: repository.proformaInvoiceDao.getRowCount())
        } else delay(800)

        // Fetch the records for the query
        val list = repository.proformaInvoiceDao.getProformaInvoiceListData(query)

        // Emit the original error together with the local data
        emit(
            handleException(cause,
                data = list
            )
        )
    } catch (e: Exception) {
        // From here on, the new exception e replaces the original cause in the emitted result.
        Log.i(repository.TAG, "getInvoiceListFromRemote ${e.message}")
        // Emit the error without data
        emit(
            handleException(e,
                data = null
            )
        )
    }
}
