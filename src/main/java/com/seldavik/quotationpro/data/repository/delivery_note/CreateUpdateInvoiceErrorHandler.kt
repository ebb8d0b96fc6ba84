/*
 * Turns a failure in the create-or-update invoice flow into a single emitted Resource, and is
 * called from that flow's catch block.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<CreateInvoice>>>.handleCreateUpdateInvoiceError(e: Throwable) {
	// Emitting here, instead of rethrowing, hands the error to collectors as a value.
	emit(handleException(e))
}
