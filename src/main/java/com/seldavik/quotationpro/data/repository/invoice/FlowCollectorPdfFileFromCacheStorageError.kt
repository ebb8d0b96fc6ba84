/*
 * Turns a failure to get a PDF file from cache storage into a Resource via handleException and
 * emits it.
 */
package com.seldavik.quotationpro.data.repository.invoice

import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Pair<String, File>>>.onGetPdfFileFromCacheStorageError(err: Throwable) =
    emit(handleException(err))
