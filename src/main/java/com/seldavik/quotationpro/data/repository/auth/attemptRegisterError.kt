/*
 * Emits the Resource that handleException builds from a registration failure, so errors travel on
 * the token flow instead of being thrown.
 */
package com.seldavik.quotationpro.data.repository.auth

import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<AuthToken>>.attemptRegisterError(e: Throwable) {
    emit(value = handleException(e = e))
}
