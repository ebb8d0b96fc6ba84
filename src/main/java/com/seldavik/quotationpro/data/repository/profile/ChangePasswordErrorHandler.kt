/*
 * Turns a failure from a change-password flow into an emitted result: handleException maps the
 * thrown error, and the result goes to the same collector as normal responses.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal class ChangePasswordErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Resource<BaseResponse<AuthResponse>>>,
        exception: Throwable,
    ) {
        flowCollector.emit(handleException(exception))
    }
}
