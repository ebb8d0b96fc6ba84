package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an exception from the image migration flow as an error resource built by handleException.
 * The error goes on the same collector that would have carried the success result.
 */
private suspend fun FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>.emitMigrateError(
    e: Throwable
) {
    emit(handleException(e))
}
