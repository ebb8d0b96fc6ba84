/*
 * Turns any throwable from the image-update flow into a Resource through handleException and emits
 * it, so collectors receive a value instead of an exception.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<AuthResponse>>>.updateUserImageErrorCollector(
    e: Throwable
) {
    emit(handleException(e))
}
