/*
 * Runs the create-or-update request for a proforma invoice inside a flow and emits loading first,
 * then either a 402 error or a success that carries the whole response. When the response includes
 * a base64 PDF and a file name, the PDF is written to device storage. The invoice's file name is
 * changed to match the stored file before the invoice is saved through the DAO. Free-usage and
 * invoice counts are then copied to the cached auth user and the auth-user table when the session
 * has a user id, and a non-empty otherInfo is cached. Any other failure is thrown for the caller
 * to handle.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<CreateProformaInvoice>>>.collectCreateUpdateProformaInvoice(
    options: HashMap<String, String>,
    repository: ProformaInvoiceRepositoryImpl
) {
    emit(Resource.loading())

    // An id key with a non-null value selects update, and a missing key or null value selects
    // create; for example, {"id" to "7"} calls updateProformaInvoice.
    val response = when {
        !options.containsKey("id") || options["id"] == null -> {
            repository.proformaInvoiceService.createProformaInvoice(options)
        }

        else -> {
            repository.proformaInvoiceService.updateProformaInvoice(options)
        }
    }

    // A failed response with a code other than "402", including a null code, is thrown.
    if (!response.success.nullAsFalse() && response.code != "402") {
        throw Exception(response.message)
    }

    // A 402 response is emitted as an error that keeps the response as data and then returns, so
    // no file write, database save or count sync happens.
    if (response.code == "402") {
        emit(
            Resource.error(
                message = response.message ?: "Something went wrong",
                statusCode = 402,
                data = response
            )
        )
        return
    }

    if (response.data?.pdfFileBase64 != null && response.data?.proformaInvoice?.pdfFileName != null) {
        val uri = FileOperations.writeToFileSystem(
            repository.appContext,
            response.data?.pdfFileBase64!!,
            response.data?.proformaInvoice!!.pdfFileName!!,
            FileType.PDF.mimeType
        )

        // If the stored file's name differs from the server's, pdfFileName takes the stored name,
        // so the saved entity and the success result point at the file that exists.
        uri?.let {
            FilePath.getPath(repository.appContext, it)?.let { path ->
                val file = File(path)
                if (file.name != response.data?.proformaInvoice!!.pdfFileName) {
                    response.data?.proformaInvoice!!.pdfFileName = file.name
                }
            }
        }
    }

    // An update is saved only when a file name is present, while a create is inserted or replaced
    // and then passed to checkFileAlreadyExist with that name.
    if (options.containsKey("id") && options["id"] != null) {
        response.data?.proformaInvoice?.let { invoice ->
            if (invoice.pdfFileName != null) {
                repository.proformaInvoiceDao.update(
                    response.data?.proformaInvoice!!.toInvoiceEntity()
                )
            }
        }
    } else {
        response.data?.proformaInvoice?.pdfFileName?.let { fileName ->
            repository.proformaInvoiceDao.insertAndReplace(
                response.data?.proformaInvoice!!.toInvoiceEntity()
            )

            FileOperations.checkFileAlreadyExist(
                context = repository.appContext,
                fileName = fileName
            )
        }
    }

    repository.sessionManager.sessionState.value?.data?.userId?.let { authUserId ->
        val authUser = App.getAuthUserInstance()

        when {
            // The banner-ads broadcast fires only when the server count is 0 and the cached count
            // is not 0 or the user is null; this runs before the cached count is overwritten
            // below.
            response.data?.invFreeUsageCount == 0 && authUser?.invFreeUsageCount != 0 -> {
                LocalBroadcastManager
                    .getInstance(repository.appContext)
                    .sendBroadcast(
                        Intent(
                            "load_banner_ads_in_home_screen"
                        )
                    )
            }
        }

        authUser?.invFreeUsageCount = response.data?.invFreeUsageCount
        authUser?.invoiceCount = response.data?.invoiceCount

        repository.authUserDao.updateInvoiceCount(
            userId = repository.sessionManager.sessionState.value?.data?.userId!!,
            invFreeUsageCount = response.data?.invFreeUsageCount,
            invoiceCount = response.data?.invoiceCount
        )
    }

    // otherInfo is stored only when it is present and non-empty, so an empty value keeps the
    // previously cached text.
    if (options.containsKey("otherInfo")) {
        if (options["otherInfo"].isNullOrEmpty().not())
            repository.cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_PROFORMA_INVOICE_OTHER_INFO",
                options["otherInfo"]
            )
    }

    emit(Resource.success(response))
}
