/*
 * Sends a business's details with an optional logo and signature to the server, then mirrors the
 * reply into local storage, reporting progress through a flow collector. Invocation emits loading,
 * compresses any picked logo or signature file to the configured resolution and wraps it as a
 * multipart part, or builds the signature part from a bitmap when no signature file is picked.
 * Whether options holds an "id" key picks create or update on the remote service and also picks
 * the local path: a create inserts the business and points the current session at it, while an
 * update rewrites the stored business and the App-wide copy. Success is emitted only after every
 * local write finishes.
 */
package com.seldavik.quotationpro.data.repository.business

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.auth.toEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.or
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * A picked selectedSignature wins over selectedSignatureBitmap, and the bitmap is used only when
 * no signature file is given; options become the text parts of the multipart request and must be
 * built by the caller.
 */
internal class UpdateBusinessInfoCollector(
    private val selectedLogo: MiMedia?,
    private val repository: BusinessRepositoryImpl,
    private val selectedSignature: MiMedia?,
    private val selectedSignatureBitmap: Bitmap?,
    private val options: HashMap<String, RequestBody>
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>) {
        collector.emit(Resource.loading())
        var fileLogo: MultipartBody.Part? = null
        var fileSignature: MultipartBody.Part? = null
        if (selectedLogo != null) {
            val file = File(selectedLogo.path)
            val compressedImageFile = Compressor.compress(
                repository.appContext,
                file
            ) { resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT) }
            // The file name falls back, through or, to the current time in millis plus the
            // extension taken from the original path, so a path ending in ".png" gives a name like
            // "<millis>.png".
            fileLogo = MultipartBody.Part.createFormData(
                "image",
                compressedImageFile.name or ("${System.currentTimeMillis()}." + MimeTypeMap.getFileExtensionFromUrl(
                    selectedLogo.path
                )),
                compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }

        if (selectedSignature != null) {
            val file = File(selectedSignature.path)
            val compressedImageFile = Compressor.compress(
                repository.appContext,
                file
            ) { resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT) }
            fileSignature = MultipartBody.Part.createFormData(
                "signatureImg",
                compressedImageFile.name or ("${System.currentTimeMillis()}." + MimeTypeMap.getFileExtensionFromUrl(
                    selectedSignature.path
                )),
                compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
            )
        } else if (selectedSignatureBitmap != null) {
            fileSignature = repository.buildImageBodyPart(
                "signatureImg.jpg",
                selectedSignatureBitmap,
                "signatureImg"
            )
        }

        // Options carrying an "id" refer to an existing business; otherwise a new one is created.
        val response = if (!options.containsKey("id")) repository.businessService.createBusiness(
            options,
            fileLogo,
            fileSignature
        ) else repository.businessService.updateBusiness(options, fileLogo, fileSignature)
        // A failed reply is thrown with the server's message, so no local write happens and the
        // caller's error handling runs instead of the success emit.
        if (!response.success.nullAsFalse()) {
            throw Exception(response.message)
        }
        if (!options.containsKey("id")) {
            response.data?.let { businessUpdateResponse ->
                businessUpdateResponse.business?.let { business ->
                    val businessId = repository.businessDao.insertAndReplace(business)
                    // A negative row id from the insert counts as a failed local save.
                    if (businessId < 0) {
                        throw Exception("Error saving business information.\nTry restarting the app.")
                    }
                    // The session's data object is changed in place and then persisted, so both
                    // the live session and the auth token table carry the new business id; nothing
                    // happens without session data.
                    repository.sessionManager.sessionState.value?.data?.let {
                        it.businessId = business.id
                        repository.authTokenDao.update(it.toEntity())
                    }
                }
                businessUpdateResponse.businessSettings?.let { businessSettings ->
                    repository.businessSettingsDao.insertAll(businessSettings)
                }
            }
        } else {
            response.data?.let { businessUpdateResponse ->
                businessUpdateResponse.business?.let { business ->
                    repository.businessDao.update(business)
                    // Keeps the app-wide cached business in step with the stored copy.
                    App.usersBusinessSettings.business = business
                }
                businessUpdateResponse.businessSettings?.let { businessSettings ->
                    repository.businessSettingsDao.insertAll(businessSettings)
                }
            }
        }
        collector.emit(Resource.success(response))
    }
}
