/*
 * Converts a password change failure into a Resource through handleException and emits it, so
 * collectors of the response flow receive a value rather than the throwable.
 */
package com.seldavik.quotationpro.data.repository.auth

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<BaseResponse<AuthResponse>>>.changePasswordError(e: Throwable) {
    emit(value = handleException(e = e))
}
