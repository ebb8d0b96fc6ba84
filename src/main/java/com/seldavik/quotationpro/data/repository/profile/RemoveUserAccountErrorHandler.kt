/*
 * Maps an error from the remove-account flow through handleException and emits the result to a
 * collector of AuthUserEntity resources.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveUserAccountErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Resource<AuthUserEntity>>,
        exception: Throwable,
    ) {
        flowCollector.emit(handleException(exception))
    }
}
