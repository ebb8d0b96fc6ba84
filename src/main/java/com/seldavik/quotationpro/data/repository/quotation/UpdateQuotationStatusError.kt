/*
 * Reports a failure inside a flow that yields quotation-status updates by emitting one value that
 * handleException builds from the throwable it is given.
 */
package com.seldavik.quotationpro.data.repository.quotation

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit error response
 * @param error error
 **/
internal suspend fun FlowCollector<Resource<BaseResponse<UpdateQuotationStatus>>>.emitUpdateQuotationStatusError(
    error: Throwable
) {
    // The throwable is not emitted itself; the Resource built from it goes down the same flow as
    // ordinary results, so this must run in the collecting coroutine.
    emit(handleException(error))
}
