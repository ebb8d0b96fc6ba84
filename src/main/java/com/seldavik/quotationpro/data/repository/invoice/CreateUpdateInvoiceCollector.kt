/*
 * Runs a create or update invoice request as a flow, emitting loading first and success last. A
 * non-null "id" in options selects the update call; otherwise the create call is used. After the
 * server call, any returned base64 PDF is written to storage, the invoice is saved in the local
 * database, and the signed-in user's invoice counts are refreshed both in memory and in the
 * database. A non-empty "otherInfo" is then cached. Failures are thrown, except code 402, which is
 * emitted as an error that still carries the response.
 */
package com.seldavik.quotationpro.data.repository.invoice

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<CreateInvoice>>>.collectCreateUpdateInvoice(
    options: HashMap<String, String>,
    repository: InvoiceRepositoryImpl
) {
    emit(Resource.loading())
    val response = if (!options.containsKey("id") || options["id"] == null) {
        repository.invoiceService.createInvoice(options)
    } else {
        repository.invoiceService.updateInvoice(options)
    }
    // A failure with any code other than 402, including a null code, is thrown.
    if (!response.success.nullAsFalse() && response.code != "402") {
        throw Exception(response.message)
    }
    // Code 402 is reported as an error that still carries the response
    if (response.code == "402") {
        emit(Resource.error(response.message ?: "Something went wrong", 402, response))
        return
    }
    // The PDF is written only when both base64 data and a file name came back. If the written
    // file's name differs from the requested one, the response takes the written name, so the
    // entity saved below points at the file on disk.
    response.data?.pdfFileBase64?.let { base64 ->
        response.data?.invoice?.pdfFileName?.run {
            val docUri = FileOperations.writeToFileSystem(
                repository.appContext, base64,
                this, FileType.PDF.mimeType
            )
            docUri?.also { uri ->
                val docFilePath = FilePath.getPath(repository.appContext, uri)
                docFilePath?.also { path ->
                    val tempFile = File(path)
                    tempFile.name.also {
                        if (it != response.data?.invoice?.pdfFileName) {
                            response.data?.invoice?.pdfFileName = it
                        }
                    }
                }
            }
        }
    }
    // The database write needs a PDF file name, so an invoice without one is not stored. A new
    // invoice's file name is also passed to checkFileAlreadyExist.
    if (options.containsKey("id") && options["id"] != null) {
        response.data?.invoice?.also {
            it.pdfFileName?.run {
                repository.invoiceDao.update(it.toInvoiceEntity())
            }
        }
    } else {
        response.data?.invoice?.also {
            it.pdfFileName?.run {
                repository.invoiceDao.insertAndReplace(it.toInvoiceEntity())
                FileOperations.checkFileAlreadyExist(repository.appContext, this)
            }
        }
    }
    repository.sessionManager.sessionState.value?.data?.userId?.run {
        var authUser = App.getAuthUserInstance()
        // Free usage just ran out: ask the home screen to load banner ads
        if (response.data?.invFreeUsageCount == 0 && authUser?.invFreeUsageCount != 0) {
            val intent = Intent("load_banner_ads_in_home_screen")
            LocalBroadcastManager.getInstance(repository.appContext).sendBroadcast(intent)
        }
        // The counts are set only after the check above, so that check compares against the
        // previous value. For example, a previous count of 1 and a new count of 0 sends the
        // broadcast, while the next call, with a previous count of 0, does not. A null previous
        // count also sends it.
        authUser?.invFreeUsageCount = response.data?.invFreeUsageCount
        authUser?.invoiceCount = response.data?.invoiceCount
        repository.authUserDao.updateInvoiceCount(
            repository.sessionManager.sessionState.value!!.data!!.userId!!,
            response.data?.invFreeUsageCount,
            response.data?.invoiceCount
        )
    }
    if (options.containsKey("otherInfo") && !options["otherInfo"].isNullOrEmpty()) {
        repository.cacheManager.storeValue(
            key = "com.seldavik.quotationpro.PREF_INVOICE_OTHER_INFO",
            value = options["otherInfo"]
        )
    }
    emit(Resource.success(response))
}
