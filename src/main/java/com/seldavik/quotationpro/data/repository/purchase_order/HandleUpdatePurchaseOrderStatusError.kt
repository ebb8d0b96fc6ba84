/*
 * Turns a failure while updating a purchase order's status into one emitted Resource through
 * handleException. The flow's collector gets the error as a value instead of a thrown exception.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<UpdatePurchaseOrderStatus?>>>.handleUpdatePurchaseOrderStatusError(
    throwable: Throwable,
) {
    emit(handleException(throwable))
}
