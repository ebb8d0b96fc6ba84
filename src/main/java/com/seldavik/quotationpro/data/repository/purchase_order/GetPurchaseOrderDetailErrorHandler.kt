/*
 * Handles a failed purchase order detail load: handleException converts the caught throwable into
 * a Resource of the detail response, and that Resource is sent to the collector.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

internal class GetPurchaseOrderDetailErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<PurchaseOrderDetail>>>,
        e: Throwable
    ) {
        collector.emit(handleException(e))
    }
}
