/*
 * Converts the given throwable with handleException and emits the result once into this collector,
 * so a failure reaches the flow's consumer as a Resource value.
 */
package com.seldavik.quotationpro.data.repository.product

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.RemoveProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<RemoveProduct>>>.emitRemoveProductError(
    e: Throwable,
) {
    emit(handleException(e))
}
