/*
 * Reports a failure while loading the auth user entity as a Resource built by handleException from
 * the error and emitted on the collector.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private class FetchAuthUserCacheErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Resource<AuthUserEntity>>,
        error: Throwable,
    ) {
        // Null is passed as handleException's second argument.
        flowCollector.emit(handleException(error, null))
    }
}
