package com.seldavik.quotationpro.data.repository.purchase_order

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.GeneratePurchaseOrderPdf
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.model.remote.purchase_order.RemovePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

/**
 * Each call returns a cold Flow, so nothing is fetched or read until it is collected, and each
 * collection runs the work again.
 */
interface PurchaseOrderRepository {

    /**
     * Returns [Flow] of [Resource] of [List] of [PurchaseOrderWithCustomer].
     */
    fun getPurchaseOrderListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (Int) -> Unit = {},
        isSyncRunning: Boolean = false
    ): Flow<Resource<List<PurchaseOrderWithCustomer>>>

    /**
     * Returns [Flow] of [Resource] of [List] of [PurchaseOrderWithCustomer].
     * Gets purchase order items from cache
     */
    fun getPurchaseOrderFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit = {}
    ): Flow<Resource<List<PurchaseOrderWithCustomer>>>

    /**
     * Returns [Flow] of [Resource] of [PurchaseOrderDetail] for the given [responseFor].
     */
    fun getPurchaseOrderDetail(
        purchaseOrderId: Long,
        responseFor: PurchaseOrderDetailActivity.ResponseFor
    ): Flow<Resource<BaseResponse<PurchaseOrderDetail>>>

    /**
     * Returns [Flow] of [Resource] of [BaseResponse] of [RemovePurchaseOrder].
     */
    fun removePurchaseOrder(
        purchaseOrderId: Long,
    ): Flow<Resource<BaseResponse<RemovePurchaseOrder>>>

    /**
     * Returns [Flow] of [Resource] of [BaseResponse] of [CreatePurchaseOrder].
     */
    fun createUpdatePurchaseOrder(
        options: HashMap<String, String>,
    ): Flow<Resource<BaseResponse<CreatePurchaseOrder>>>

    /**
     * Returns [Flow] of [Resource] of [BaseResponse] of [UpdatePurchaseOrderStatus].
     */
    fun updatePurchaseOrderStatus(
        options: HashMap<String, String>,
    ): Flow<Resource<BaseResponse<UpdatePurchaseOrderStatus>>>

    /**
     * Returns [Flow] of [Resource] of [BaseResponse] of [GeneratePurchaseOrderPdf].
     */
    fun generatePdf(
        purchaseOrderId: Long
    ): Flow<Resource<BaseResponse<GeneratePurchaseOrderPdf>>>

    /**
     * Returns [Flow] of [Resource] of [Pair] of [String] and [File].
     */
    fun getPdfFileFromCacheStorage(
        pdfFileName: String,
        purchaseOrderId: Long
    ): Flow<Resource<Pair<String, File>>>
}
