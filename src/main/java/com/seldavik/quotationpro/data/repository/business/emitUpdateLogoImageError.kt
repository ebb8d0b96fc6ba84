/*
 * Turns a throwable from the logo upload into a Resource by way of handleException and emits it
 * downstream.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<BusinessUpdateResponse?>?>>.emitUpdateLogoImageError(
    e: Throwable
) {
    // Whatever Resource handleException builds from the throwable is emitted unchanged.
    emit(handleException(e))
}
