/*
 * Converts a failure in the quotation-status update flow into a single emitted Resource, as a
 * FlowCollector extension that can be called from within that flow's collector.
 */
package com.seldavik.quotationpro.data.repository.budget

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles an error thrown during [BudgetRepositoryImpl.updateQuotationStatus]'s flow
 * by emitting `handleException(e)`.
 */
suspend fun FlowCollector<Resource<BaseResponse<UpdateQuotationStatus>>>.
        handleUpdateQuotationStatusError(e: Throwable) {
    // Unlike the quotation-list handler, no stored data is passed along with the throwable here.
    emit(handleException(e))
}
