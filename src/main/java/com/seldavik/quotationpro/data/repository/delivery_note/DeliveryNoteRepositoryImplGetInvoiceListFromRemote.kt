/*
 * Syncs invoices from the remote API into the local table, then emits the list read back from the
 * DAO. The request sends the sync timestamp stored in the cache manager. The response adds and
 * removes invoices and supplies a new timestamp, which is stored after both changes are applied. A
 * failed response throws with its message instead of emitting. The row count callback runs only
 * after a remote fetch.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<InvoiceWithCustomer>>>.getInvoiceListFromRemote(
    isSyncRunning: Boolean,
    shouldFetchFromRemote: Boolean,
    repository: DeliveryNoteRepositoryImpl,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    // While a sync is running, no loading state is emitted, but the success emission still
    // follows.
    if (!isSyncRunning) emit(Resource.loading())

    if (shouldFetchFromRemote) {
        // The value is 0L when no timestamp has been stored, and that case triggers the full table
        // rebuild below.
        val lastSyncTime =
            repository.cacheManager.readValue("com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", 0L)
        val response = repository.apiService.getInvoiceList(lastSyncTime)
        if (response.success.nullAsFalse()) {
            response.data?.let { syncData ->
                syncData.add?.invoiceList?.let { data ->
                    // Without a stored sync timestamp the local table is rebuilt from scratch
                    if (lastSyncTime == 0L) repository.deliveryNoteDao.nukeTable()
                    val list = data.map { it.toInvoiceEntity() }
                    repository.deliveryNoteDao.insertAll(list)
                }

                syncData.remove?.invoiceIds?.let { ids ->
                    repository.deliveryNoteDao.deleteInvoiceById(ids)
                }
            }

            repository.cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", response.timestamp
            )

        } else throw Exception(response.message)
    }

    // Without a remote fetch, the count callback is skipped and the local read waits 800 ms.
    if (!shouldFetchFromRemote) delay(800)
    else {
        // Update total page row when data received from the remote
        val totalRow =
            if (rowCountQuery == null) repository.deliveryNoteDao.getRowCount() else repository.deliveryNoteDao.getRowCount(
                rowCountQuery
            )
        onFetchTotalPage(totalRow)
    }

    val cacheValue = repository.deliveryNoteDao.getInvoiceListData(query)
    emit(Resource.success(cacheValue))
}
