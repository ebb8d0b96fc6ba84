/*
 * Logs the repository's session manager in with the auth token passed at construction.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import kotlinx.coroutines.CoroutineScope

private class StoreAuthUserCacheTask(
    private val repository: ProfileRepositoryImpl,
    private val authToken: AuthToken,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        repository.sessionManager.login(authToken)
    }
}
