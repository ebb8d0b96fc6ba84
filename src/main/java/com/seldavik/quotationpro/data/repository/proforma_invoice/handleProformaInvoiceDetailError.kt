/*
 * Turns a throwable into a Resource typed for a proforma invoice detail response using
 * handleException. It is emitted on the receiving collector, so a failure reaches the same flow
 * that would carry the detail.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits error resource from exception
 */
private suspend fun FlowCollector<Resource<BaseResponse<ProformaInvoiceDetail>>>.handleProformaInvoiceDetailError(e: Throwable) {
    val errorResponse = handleException<BaseResponse<ProformaInvoiceDetail>>(e)
    emit(errorResponse)
}
