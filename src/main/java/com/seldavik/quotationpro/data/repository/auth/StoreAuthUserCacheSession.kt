/*
 * Starts a cached session by passing the auth token to sessionManager.login.
 */
package com.seldavik.quotationpro.data.repository.auth

import com.seldavik.quotationpro.data.model.remote.auth.AuthToken

internal suspend fun AuthRepositoryImpl.storeAuthUserCacheSession(authToken: AuthToken) {
    sessionManager.login(authToken)
}
