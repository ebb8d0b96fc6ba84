/*
 * Falls back to the local database when fetching the purchase order list from the server fails. It
 * optionally reports a row count, reads the stored list, and emits it through handleException
 * together with the original error.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<PurchaseOrderWithCustomer>>>.handlePurchaseOrderListFromRemoteError(
    repository: PurchaseOrderRepositoryImpl,
    shouldFetchFromRemote: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery,
    throwable: Throwable,
) {
    try {
        if (shouldFetchFromRemote) {
            // Reports the count from rowCountQuery when one is given; otherwise it reports the row
            // count from the unfiltered overload.
            onFetchTotalPage.invoke(rowCountQuery?.let { repository.purchaseOrderDao.getRowCount(it) } ?: repository.purchaseOrderDao.getRowCount())
        } else {
            delay(800)
        }
        val data = repository.purchaseOrderDao.getPurchaseOrderListData(query)
        emit(handleException(throwable, data))
    } catch (e: java.lang.Exception) {
        Log.i(repository.TAG, "getPurchaseOrderListFromRemote ${e.message}")
        // A failure in the local fallback replaces the original error, and the emitted result
        // carries no data.
        emit(handleException(e, null))
    }
}
