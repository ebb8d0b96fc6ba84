/*
 * Handles a failed user update by emitting handleException's result for the error on the
 * BaseResponse of AuthResponse collector, keeping failures in the flow.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateUserErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Resource<BaseResponse<AuthResponse>>>,
        exception: Throwable,
    ) {
        flowCollector.emit(handleException(exception))
    }
}
