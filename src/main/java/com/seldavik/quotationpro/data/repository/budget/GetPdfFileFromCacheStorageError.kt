/*
 * Emits handleException's Resource for a throwable into a flow that otherwise carries a name and
 * File pair for a cached PDF.
 */
package com.seldavik.quotationpro.data.repository.budget

import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import java.io.File

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Pair<String, File>>>.getPdfFileFromCacheStorageError(e: Throwable) {
    emit(handleException(e))
}
