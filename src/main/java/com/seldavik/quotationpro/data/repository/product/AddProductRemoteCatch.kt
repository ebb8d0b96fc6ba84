/*
 * Turns a failure from the add-product upload into an error value: the throwable is mapped by
 * handleException and emitted to the collector of upload results.
 */
package com.seldavik.quotationpro.data.repository.product

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the error resource that [handleException] maps from [throwable].
 */
internal suspend fun FlowCollector<Resource<BaseResponse<AddUpdateProduct>>>.emitAddProductRemoteError(throwable: Throwable) {
    // Emit suspends until the collector takes the value, so the error is delivered before this
    // function returns.
    emit(handleException(throwable))
}
