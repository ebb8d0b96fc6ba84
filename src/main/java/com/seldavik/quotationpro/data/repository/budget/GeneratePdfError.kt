/*
 * Emits the Resource that handleException builds from a throwable into a flow of PDF-generation
 * responses, so a caught error ends that flow as a value.
 */
package com.seldavik.quotationpro.data.repository.budget

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.GenerateQuotationPdf
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<GenerateQuotationPdf>>>.generatePdfError(e: Throwable) {
    emit(handleException(e))
}
