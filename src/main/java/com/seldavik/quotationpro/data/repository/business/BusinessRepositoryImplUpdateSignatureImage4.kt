/*
 * Emits whatever resource handleException builds from the throwable of a signature image update,
 * so the flow gets a value in place of the raised error.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the error resource for a failed signature image update.
 */
internal suspend fun FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>.collectUpdateSignatureImageError(
    e: Throwable,
) {
    emit(handleException(e))
}
