/*
 * Converts a failure from removing a proforma invoice into a Resource and emits it on the caller's
 * flow, so observers receive errors as ordinary flow items instead of exceptions.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.RemoveProformaInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveProformaInvoiceErrorHandler {

    /**
     * Handles error that occurs while invoking the [removeProformaInvoice] api
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<RemoveProformaInvoice>>>,
        e: Throwable
    ) {
        // handleException decides how the throwable maps to a Resource; emit suspends until the
        // collector accepts it.
        collector.emit(handleException(e))
    }
}
