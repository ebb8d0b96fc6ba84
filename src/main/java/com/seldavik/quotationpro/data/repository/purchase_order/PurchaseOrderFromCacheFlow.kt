/*
 * Emits a loading state, then, if asked, reports a total row count through the callback, and
 * finally reads the purchase-order list from the local DAO with the given query and emits it as
 * success. Only the repository's DAO is used; nothing is fetched remotely here.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseOrderFromCacheFlow(
    private val shouldCountTotalPage: Boolean,
    private val rowCountQuery: SimpleSQLiteQuery?,
    private val repository: PurchaseOrderRepositoryImpl,
    private val onFetchTotalPage: (Int) -> Unit,
    private val query: SimpleSQLiteQuery,
) {

    suspend fun invoke(
        collector: FlowCollector<Resource<List<PurchaseOrderWithCustomer>>>,
    ) {

        collector.emit(Resource.loading())


        if ( shouldCountTotalPage ) {
            onFetchTotalPage(
               rowCountQuery?.let {
                   repository.purchaseOrderDao.getRowCount(it)
               } ?: run { repository.purchaseOrderDao.getRowCount() }
            )
        }

        val cacheData = repository.purchaseOrderDao.getPurchaseOrderListData(query)
        collector.emit(Resource.success(cacheData))
    }


}
