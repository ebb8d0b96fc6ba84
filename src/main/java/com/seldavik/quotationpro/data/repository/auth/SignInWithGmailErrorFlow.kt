/*
 * Turns a sign-in failure into one Resource error emitted on the collector. A Google ApiException
 * goes to handleGoogleAuthException, and any other throwable goes to handleException.
 */
package com.seldavik.quotationpro.data.repository.auth

import com.google.android.gms.common.api.ApiException
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.handleGoogleAuthException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<User?>>.emitGoogleAuthError(e: Throwable) {
    // Any non-ApiException throwable is reported through handleException, as signInWithGmail does.
    emit(if (e is ApiException) handleGoogleAuthException(e) else handleException(e))
}
