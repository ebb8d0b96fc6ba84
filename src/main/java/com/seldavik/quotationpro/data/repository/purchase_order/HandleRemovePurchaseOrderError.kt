/*
 * Turns a failure while removing a purchase order into one emitted Resource by passing the
 * throwable to handleException. The flow's collector then gets the error as a value.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.RemovePurchaseOrder
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<RemovePurchaseOrder?>>>.handleRemovePurchaseOrderError(
    throwable: Throwable,
) {
    emit(handleException(throwable))
}
