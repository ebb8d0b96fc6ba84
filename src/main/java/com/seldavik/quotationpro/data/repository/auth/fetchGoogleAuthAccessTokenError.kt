/*
 * Emits the Resource that handleException builds from a failed Google token fetch onto the
 * string-token flow.
 */
package com.seldavik.quotationpro.data.repository.auth

import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<String>>.fetchGoogleAuthAccessTokenError(e: Throwable) {
    emit(value = handleException(e = e))
}
