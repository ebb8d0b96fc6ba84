/*
 * Turns a failure while loading a quotation detail into a Resource by passing the Throwable to
 * handleException and emitting the result into the collecting flow.
 */
package com.seldavik.quotationpro.data.repository.budget

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.QuotationDetail
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<BaseResponse<QuotationDetail>>>.handleQuotationDetailError(e: Throwable) {
    emit(handleException(e))
}
