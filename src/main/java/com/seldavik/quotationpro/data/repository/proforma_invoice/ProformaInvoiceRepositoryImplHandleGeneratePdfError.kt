/*
 * Emits the Resource that handleException builds from a throwable raised while generating the
 * proforma invoice PDF, so the error reaches collectors as a flow value.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.GenerateProformaInvoicePdf
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<BaseResponse<GenerateProformaInvoicePdf>>>.handleGeneratePdfError(
    e: Throwable
) {
    emit(handleException(e))
}
