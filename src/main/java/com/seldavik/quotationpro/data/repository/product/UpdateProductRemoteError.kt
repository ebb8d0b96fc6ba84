/*
 * Converts a Throwable raised while updating a product remotely into a Resource using
 * handleException, then emits that error state to the collector.
 */
package com.seldavik.quotationpro.data.repository.product

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<AddUpdateProduct>>>.emitUpdateProductRemoteError(
    it: Throwable,
) {
    emit(handleException(it))
}
