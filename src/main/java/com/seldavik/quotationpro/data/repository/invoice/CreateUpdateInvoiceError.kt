/*
 * Turns a throwable from the create or update invoice flow into a Resource with handleException
 * and emits it to the same collector instead of rethrowing it.
 */
package com.seldavik.quotationpro.data.repository.invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<CreateInvoice>>>.emitCreateUpdateInvoiceError(e: Throwable) {
    emit(handleException(e))
}
