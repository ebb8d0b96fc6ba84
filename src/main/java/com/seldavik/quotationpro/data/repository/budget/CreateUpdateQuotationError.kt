/*
 * Turns any throwable from the create-or-update quotation flow into a Resource through
 * handleException and emits it, so the failure reaches collectors as a value.
 */
package com.seldavik.quotationpro.data.repository.budget

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.CreateQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<CreateQuotation>>>.createUpdateQuotationError(e: Throwable) {
    emit(handleException(e))
}
