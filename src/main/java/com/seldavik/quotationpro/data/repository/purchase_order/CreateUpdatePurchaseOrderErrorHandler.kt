/*
 * Handles a failed purchase order create or update: handleException turns the caught throwable
 * into a Resource of the create response type, and that Resource is emitted to the flow's
 * collector.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

internal class CreateUpdatePurchaseOrderErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<CreatePurchaseOrder>>>,
        e: Throwable
    ) {
        collector.emit(handleException(e))
    }
}
