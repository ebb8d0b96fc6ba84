/*
 * Reports a throwable caught while generating a quotation PDF by emitting the Resource that
 * handleException builds from it.
 */
package com.seldavik.quotationpro.data.repository.quotation

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.GenerateQuotationPdf
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<GenerateQuotationPdf>>>.emitGeneratePdfError(
    e: Throwable
) {
    // Any throwable takes this same path, so all mapping happens in handleException.
    emit(handleException(e))
}
