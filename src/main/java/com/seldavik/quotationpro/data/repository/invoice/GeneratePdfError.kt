/*
 * Handles the invoice PDF generation flow the same way: the throwable is passed to
 * handleException, and the result is emitted to the collector rather than rethrown.
 */
package com.seldavik.quotationpro.data.repository.invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.GenerateInvoicePdf
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<GenerateInvoicePdf>>>.emitGeneratePdfError(e: Throwable) {
    emit(handleException(e))
}
