package com.seldavik.quotationpro.data.repository.quotation

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends loading, then either a 402 error or success with the saved response; any other failed
 * response is thrown for the caller to turn into an error.
 */
internal suspend fun QuotationRepositoryImpl.collectCreateUpdateQuotation(
    emit: FlowCollector<Resource<BaseResponse<CreateQuotation>>>,
    map: HashMap<String, String>
) {
    // Emit loading state before making the call
    emit.emit(Resource.loading())

    // A map with no "id" key, or a null id, creates a new quotation; any id value updates the
    // existing one.
    var response =
        if (!map.containsKey("id") || map["id"] == null) {
            quotationService.createQuotation(map)
        } else {
            quotationService.updateQuotation(map)
        }
    if (!response.success.nullAsFalse()) {
        val code = response.code
        // A failure with any code other than 402, including a null code, is thrown.
        if (code != "402") {
            throw Exception(response.message)
        }
    }
    // Emit error state for code 402
    if (response.code == "402") {
        emit.emit(
            Resource.error(
                response.message ?: "Something went wrong",
                402,
                response
            )
        )
        // Returning here skips the file write, database change and usage count update.
        return
    }
    // To Store pdf file in android cache directory
    // To Get the pdf file name of file
    val pdfFileName =
        response.data?.quotation?.pdfFileName
    if (pdfFileName != null) {
        val generatePdfResponse = response.data?.pdfFileBase64
        if (generatePdfResponse != null) {
            val uri = FileOperations.writeToFileSystem(
                appContext,
                generatePdfResponse,
                pdfFileName,
                FileType.PDF.mimeType
            )
            if (uri != null) {
                // Regenerate file name as pdf file name might have _(0 to 9) because of same file name
                val filePath = FilePath.getPath(appContext, uri)
                if (filePath != null) {
                    val file = File(filePath)
                    val name = file.name
                    if (name != response.data?.quotation?.pdfFileName) {
                        response.data?.quotation?.pdfFileName = name
                    }
                }
            }
        }
    }
    // To update the quotation in Database
    if (map.containsKey("id") && map["id"] != null) {
        if (response.data?.quotation?.pdfFileName != null) {
            quotationDao.update(response.data?.quotation!!.toQuotationEntity())
        }
    } else {
        // To Add the quotation in DB with pdf file name
        val savedPdfFileName = response.data?.quotation?.pdfFileName
        if (savedPdfFileName != null) {
            quotationDao.insertAndReplace(response.data?.quotation!!.toQuotationEntity())

            // Check whether the file already exists in the pdf directory
            FileOperations.checkFileAlreadyExist(appContext, savedPdfFileName)
        }
    }


    // To update FreeUsageCount
    val gotFreeUsageCount = sessionManager.sessionState.value?.data?.userId
    gotFreeUsageCount?.let {
        val ifDbIsExist = App.getAuthUserInstance()
        // Toggle Banner Ad for HomeScreen Activity
        if (response.data?.freeUsageCount == 0) {
            val currentActive = ifDbIsExist?.quotationFreeUsageCount
            if (ifDbIsExist != null) {
                if (currentActive == null || currentActive != 0) {
                    LocalBroadcastManager.getInstance(appContext)
                        .sendBroadcast(
                            Intent(
                                "load_banner_ads_in_home_screen"
                            )
                        )
                }
            } else {
                LocalBroadcastManager.getInstance(appContext)
                    .sendBroadcast(
                        Intent(
                            "load_banner_ads_in_home_screen"
                        )
                    )
            }
        }
        // The cached user is changed in memory as well as in the database, so readers of the
        // instance see the new counts without a reload.
        ifDbIsExist?.quotationFreeUsageCount = response.data?.freeUsageCount
        ifDbIsExist?.quotationCount = response.data?.quotationCount
        authUserDao.updateQuotationCount(
            userId = sessionManager.sessionState.value?.data?.userId!!,
            freeUsageCount = response.data?.freeUsageCount,
            quotationCount = response.data?.quotationCount
        )
    }
    emit.emit(Resource.success(response))
}
