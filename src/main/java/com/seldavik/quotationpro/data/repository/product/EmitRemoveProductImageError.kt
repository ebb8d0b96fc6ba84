/*
 * Converts the given throwable with handleException and emits the result once into this collector,
 * whose element type carries a BaseResponse of AddUpdateProduct.
 */
package com.seldavik.quotationpro.data.repository.product

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<AddUpdateProduct>>>.emitRemoveProductImageError(
    e: Throwable,
) {
    emit(handleException(e))
}
