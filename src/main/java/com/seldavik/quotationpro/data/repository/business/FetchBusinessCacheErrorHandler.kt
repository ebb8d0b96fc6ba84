/*
 * Turns an exception from the cached business lookup into an error resource emitted on the same
 * flow collector.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<BusinessEntity?>>.emitBusinessError(
    e: Throwable
) {
    // The second argument passed to handleException is null, the same call the auth-user handler
    // makes.
    emit(handleException(e, null))
}
