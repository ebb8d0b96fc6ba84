/*
 * Turns any throwable from a quotation detail request into an error resource through the shared
 * exception handler and emits it into the detail flow.
 */
package com.seldavik.quotationpro.data.repository.quotation

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<BaseResponse<QuotationDetail>>>.handleQuotationDetailError(e: Throwable) {
    val errorResource: Resource<BaseResponse<QuotationDetail>> = handleException(e = e)
    emit(errorResource)
}
