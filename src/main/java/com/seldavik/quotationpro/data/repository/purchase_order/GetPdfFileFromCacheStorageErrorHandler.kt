/*
 * Handles a failure while getting a PDF from cache storage: handleException converts the throwable
 * into a Resource of the string and file pair, which is emitted.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal class GetPdfFileFromCacheStorageErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<Pair<String, File>>>,
        e: Throwable
    ) {
        collector.emit(handleException(e))
    }

}
