/*
 * Converts any throwable from the create-or-update invoice flow into a Resource through
 * handleException and emits it, so collectors receive the error as a value.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<BaseResponse<CreateProformaInvoice>>>.handleCreateUpdateProformaInvoiceError(
    e: Throwable
) {
    emit(handleException(e))
}
