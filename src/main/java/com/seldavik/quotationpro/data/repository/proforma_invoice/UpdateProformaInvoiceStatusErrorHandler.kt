/*
 * Converts a failure from updating a proforma invoice's status into a Resource and emits it on the
 * caller's flow, so observers see errors as regular flow items rather than thrown exceptions.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateProformaInvoiceStatusErrorHandler {

    /**
     * Handles error that occurs while invoking the [updateProformaInvoiceStatus] api
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<UpdateProformaInvoiceStatus>>>,
        e: Throwable
    ) {
        // The throwable is mapped by handleException, and the result goes to the same collector
        // the successful response would use.
        collector.emit(handleException(e))
    }
}
