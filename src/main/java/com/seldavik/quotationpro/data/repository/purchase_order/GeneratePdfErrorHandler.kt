/*
 * Handles a failed purchase order PDF generation: handleException turns the caught throwable into
 * a Resource of the PDF response type, and that Resource is emitted to the collector.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.GeneratePurchaseOrderPdf
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

internal class GeneratePdfErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<GeneratePurchaseOrderPdf>>>,
        e: Throwable
    ) {
        collector.emit(handleException(e))
    }

}
