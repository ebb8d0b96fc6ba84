/*
 * Handles a failed invoice removal: the throwable is passed to handleException, and the Resource
 * it yields is emitted on the removal flow's collector.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.RemoveInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<RemoveInvoice>>>.removeInvoiceCatch(e: Throwable) {
    emit(handleException(e))
}
