/*
 * Emits a failure from the business-category detail flow as an error resource, using
 * handleException with only the exception.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<BusinessCategoryEntity?>>.emitBusinessCategoryError(
    e: Throwable
) {
    emit(handleException(e))
}
