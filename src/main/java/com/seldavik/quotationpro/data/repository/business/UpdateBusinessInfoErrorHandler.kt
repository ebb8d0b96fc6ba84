/*
 * Turns any throwable raised while creating or updating a business into a Resource through
 * handleException and emits it to the same collector, so failures reach observers as emitted
 * values.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBusinessInfoErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>,
        e: Throwable
    ) {
        collector.emit(handleException(e))
    }
}
