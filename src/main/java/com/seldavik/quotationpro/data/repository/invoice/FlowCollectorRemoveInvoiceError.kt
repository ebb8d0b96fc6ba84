/*
 * Turns a failure to remove an invoice into a Resource via handleException and emits it to the
 * receiving collector; being private, only this file can call it.
 */
package com.seldavik.quotationpro.data.repository.invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.RemoveInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<BaseResponse<RemoveInvoice>>>.onRemoveInvoiceError(err: Throwable) =
    emit(handleException(err))
