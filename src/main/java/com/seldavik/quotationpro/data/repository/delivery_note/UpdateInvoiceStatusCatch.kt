/*
 * Failure path for an invoice status update: it turns the caught throwable into a Resource via
 * handleException and emits it to the collector expecting a BaseResponse of UpdateInvoiceStatus.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<UpdateInvoiceStatus>>>.updateInvoiceStatusCatch(e: Throwable) {
    emit(handleException(e))
}
