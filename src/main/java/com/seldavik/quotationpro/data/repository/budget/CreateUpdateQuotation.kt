/*
 * Sends a quotation to the budget service and emits loading, then either a 402 error or success
 * into the flow collector it extends. When options carry a non-null "id" it updates, and otherwise
 * it creates. Any other unsuccessful reply is thrown, so the caller's catch path must turn it into
 * a Resource. On success it saves the returned PDF, stores the quotation locally, and syncs the
 * signed-in user's usage counts in memory and in the database before emitting success.
 */
package com.seldavik.quotationpro.data.repository.budget

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.CreateQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<CreateQuotation>>>.createUpdateQuotation(
    options: HashMap<String, String>,
    repoImpl: BudgetRepositoryImpl
) {
    emit(Resource.loading())
    val response: BaseResponse<CreateQuotation> =
        if (options.containsKey("id") && options["id"] != null)
            repoImpl.budgetService.updateQuotation(options)
        else
            repoImpl.budgetService.createQuotation(options)
    // A failure with any code other than "402", including a null code, is thrown here.
    if (response.success.nullAsFalse().not() && response.code != "402")
        throw Exception(response.message)
    // A "402" reply is emitted as an error with status 402 and the full response attached, not
    // thrown, and all saving and syncing below is skipped.
    if (response.code != null && response.code == "402") {
        emit(
            Resource.error(
                message = response.message ?: "Something went wrong",
                statusCode = 402,
                data = response
            )
        )
        return
    }
    // The PDF is written only when both its Base64 content and its file name arrive; if storage
    // keeps it under another name, pdfFileName is changed to match, so the row saved below holds
    // the name actually on disk.
    if (response.data?.pdfFileBase64 != null && response.data?.quotation?.pdfFileName != null) {
        FileOperations.writeToFileSystem(
            repoImpl.appContext,
            response.data!!.pdfFileBase64!!,
            response.data!!.quotation!!.pdfFileName!!,
            FileType.PDF.mimeType
        )?.let {
            val file = FilePath.getPath(context = repoImpl.appContext, uri = it)
            if (file != null) {
                val fileNameFromStorage = File(file).name
                if (fileNameFromStorage != response.data!!.quotation!!.pdfFileName) 
                        response.data!!.quotation!!.pdfFileName = fileNameFromStorage
            }
        }
    }
    if (options.containsKey("id") && options["id"] != null) {
        // A row is written only when the quotation has a file name; updates go through update, and
        // creations through insertAndReplace.
        if (response.data?.quotation != null && response.data!!.quotation!!.pdfFileName != null) 
                repoImpl.budgetDao.update(response.data!!.quotation!!.toQuotationEntity())
    } else {
        if (response.data?.quotation != null && response.data!!.quotation!!.pdfFileName != null) 
                repoImpl.budgetDao.insertAndReplace(data = response.data!!.quotation!!.toQuotationEntity())
        val pdfFileName = response.data?.quotation?.pdfFileName
        if (pdfFileName != null)
            FileOperations.checkFileAlreadyExist(
                context = repoImpl.appContext,
                fileName = pdfFileName
            )
    }
    // Counts are synced only while the session holds a user id.
    repoImpl.sessionManager.sessionState.value?.data?.userId?.let {
        val user = App.getAuthUserInstance()
        // The banner broadcast fires when the free count reaches 0 and the cached count was not
        // already 0, for example going from 1 to 0 but not 0 to 0; it also fires when there is no
        // cached user.
        if (response.data?.freeUsageCount == 0 && user?.quotationFreeUsageCount != 0) {
            LocalBroadcastManager.getInstance(repoImpl.appContext)
                .sendBroadcast(Intent("load_banner_ads_in_home_screen"))
        }
        // The cached user is changed only after the comparison above, which needs the old count.
        user?.quotationFreeUsageCount = response.data?.freeUsageCount
        user?.quotationCount = response.data?.quotationCount
        repoImpl.authUserDao.updateQuotationCount(
            userId = repoImpl.sessionManager.sessionState.value?.data?.userId!!,
            freeUsageCount = response.data?.freeUsageCount,
            quotationCount = response.data?.quotationCount
        )
    }
    emit(Resource.success(data = response))
}
