/*
 * Error handler for the cached-PDF flow: the throwable goes to handleException, and the Resource
 * it returns is emitted to the collector.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import java.io.File
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Pair<String, File>>>.getPdfFileFromCacheStorageCatch(e: Throwable) {
    emit(handleException(e))
}
