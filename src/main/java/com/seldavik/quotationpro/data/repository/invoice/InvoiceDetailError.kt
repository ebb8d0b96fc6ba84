/*
 * For the invoice detail flow, a caught throwable is mapped by handleException and emitted as that
 * flow's Resource value, so it is not rethrown.
 */
package com.seldavik.quotationpro.data.repository.invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<InvoiceDetail>>>.emitInvoiceDetailError(e: Throwable) {
    emit(handleException(e))
}
