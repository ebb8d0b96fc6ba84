/*
 * Syncs purchase orders from the remote service into the local DAO when asked to, then emits the
 * list read back from the local store. The steps run in order: loading (unless a sync is already
 * running), a remote fetch keyed by the stored sync timestamp, applying additions and removals,
 * storing the new timestamp, reporting the row count, then querying and emitting success. A failed
 * response throws instead of emitting.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseOrderListFromRemoteFlow(
    private val isSyncRunning: Boolean,
    private val shouldFetchFromRemote: Boolean,
    private val repository: PurchaseOrderRepositoryImpl,
    private val rowCountQuery: SimpleSQLiteQuery?,
    private val onFetchTotalPage: (Int) -> Unit,
    private val query: SimpleSQLiteQuery,
) {

    suspend fun invoke(
        collector: FlowCollector<Resource<List<PurchaseOrderWithCustomer>>>,
    ) {
        // Loading is skipped while a sync is already running, so the collector then sees only the
        // final success.
        if ( !isSyncRunning ) {
            collector.emit(Resource.loading())
        }

        if (shouldFetchFromRemote) {
            // A stored value of 0, which is also the default when nothing is stored, marks a first
            // sync, and that clears the table before the insert.
            val lastSyncTime =
                repository.cacheManager.readValue("com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP", 0L)

            val apiResponse = repository
                .purchaseOrderService
                .getPurchaseOrderList(lastSyncTime)

            if (apiResponse.success.nullAsFalse()) {
                apiResponse.data?.let {
                    it.add?.purchaseOrderList?.let {  itemList ->

                        // A first sync replaces the whole local table
                        if (lastSyncTime == 0L) {
                            repository.purchaseOrderDao.nukeTable()
                        }

                        // Insert into Room
                        repository.purchaseOrderDao.insertAll(
                            itemList.map { item -> item.toPurchaseOrderEntity() }
                        )
                    }

                    it.remove?.purchaseOrderIds?.let {  itemIds ->
                        repository.purchaseOrderDao.deletePurchaseOrderByIds(itemIds)
                    }

                }

                // Store timestamp
                repository.cacheManager.storeValue("com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP", apiResponse.timestamp)

            } else {
                // The sync timestamp is not updated on this path, so the next call asks the
                // service from the same point again.
                throw Exception(apiResponse.message) // Throw error if API call fails
            }
        }

        if (!shouldFetchFromRemote) {
            // Without a remote fetch no row count is reported, and the fixed 800 ms pause runs
            // before the local read.
            delay(800)
        } else {
            rowCountQuery?.let {
                onFetchTotalPage(repository.purchaseOrderDao.getRowCount(it))
            } ?: run{
                onFetchTotalPage(repository.purchaseOrderDao.getRowCount())
            }
        }

        val data = repository.purchaseOrderDao.getPurchaseOrderListData(query)
        collector.emit(Resource.success(data))

    }

}
