/*
 * Converts any throwable through handleException into a Resource typed for a pair of a String and
 * a File, then emits it on the receiving collector.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import java.io.File
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits error resource from exception
 */
private suspend fun FlowCollector<Resource<Pair<String, File>>>.handlePdfFileError(e: Throwable) {
    val errorResponse = handleException<Pair<String, File>>(e)
    emit(errorResponse)
}
