/*
 * Maps an error from removing the user image through handleException and emits it on the
 * collector, so the caller sees a Resource rather than an exception.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveUserImageErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Resource<BaseResponse<AuthResponse>>>,
        exception: Throwable,
    ) {
        flowCollector.emit(handleException(exception))
    }
}
