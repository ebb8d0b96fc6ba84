/*
 * Reports a throwable from reading a PDF out of cache storage by emitting handleException's
 * Resource to the Pair-typed flow.
 */
package com.seldavik.quotationpro.data.repository.quotation

import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Pair<String, File>>>.emitGetPdfFileFromCacheStorageError(e: Throwable) {
    emit(handleException(e))
}
