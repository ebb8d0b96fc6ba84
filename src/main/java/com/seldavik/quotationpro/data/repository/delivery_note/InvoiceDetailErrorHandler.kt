/*
 * Turns any throwable into one emitted Resource for a collector of InvoiceDetail responses, using
 * the shared handleException mapping.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<InvoiceDetail>>>.handleInvoiceDetailError(e: Throwable) {
	// The value from handleException goes to this same collector, so it must be a Resource of
	// exactly this response type.
	emit(handleException(e))
}
