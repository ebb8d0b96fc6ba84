/*
 * Lets a create-or-update quotation flow report a caught throwable through the Resource that
 * handleException builds from it.
 */
package com.seldavik.quotationpro.data.repository.quotation

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<CreateQuotation>>>.emitCreateUpdateQuotationError(
    e: Throwable
) {
    // Emits on the receiver collector itself, unlike the success path, which takes its collector
    // as a parameter.
    emit(handleException(e))
}
