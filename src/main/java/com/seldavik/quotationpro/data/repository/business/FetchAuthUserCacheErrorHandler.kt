/*
 * Emits a failure from the cached auth-user flow as an error resource on that same collector.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<AuthUserEntity?>>.emitAuthUserError(
    e: Throwable
) {
    // handleException builds the emitted error Resource, with null passed explicitly as its second
    // argument.
    emit(handleException(e, null))
}
