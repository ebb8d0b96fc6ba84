/*
 * Converts a caught Throwable into a Resource and emits it on a flow of
 * BaseResponse<BusinessUpdateResponse> results.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal object RemoveLogoImageErrorHandler {

    /**
     * As a member extension, this is callable only with the object in scope, such as inside
     * with(RemoveLogoImageErrorHandler) within a flow builder.
     */
    suspend fun FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>.handle(e: Throwable) {
        emit(handleException(e))
    }
}
