/*
 * Converts a failure in the quotation-removal flow into a single emitted Resource, as a
 * FlowCollector extension that can be called from inside that flow.
 */
package com.seldavik.quotationpro.data.repository.budget

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.RemoveQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles an error thrown during [BudgetRepositoryImpl.removeQuotation]'s flow
 * by emitting `handleException(e)`.
 */
suspend fun FlowCollector<Resource<BaseResponse<RemoveQuotation>>>.
        handleRemoveQuotationError(e: Throwable) {
    // Only the throwable is passed, so no locally stored fallback data goes with the error.
    emit(handleException(e))
}
