/*
 * Uploads a business signature as a multipart request and emits loading, then success, into the
 * given collector. The business id goes as a plain-text part. The optional image is compressed
 * first and sent as a "signatureImg" part. A successful response's business is written to the DAO
 * and the app-wide settings before success is emitted; a failure is thrown instead.
 */
package com.seldavik.quotationpro.data.repository.business

import android.webkit.MimeTypeMap

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.or

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun BusinessRepositoryImpl.updateSignatureImageFlow(
    collector: FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>,
    businessId: Long,
    selectedSignature: MiMedia?
) {
    // Loading is emitted before any compression or network work, so observers react at once.
    collector.emit(Resource.loading())

    val businessIdRequestBody = businessId
        .toString()
        .toRequestBody("text/plain".toMediaType())

    // A null selection gives a null part, so the service is called without a signature.
    val filePart: MultipartBody.Part? = selectedSignature?.let {
        val originalFile = File(it.path)
        val compressedFile = Compressor.compress(
            context = appContext,
            imageFile = originalFile
        ) {
            resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
        }

        MultipartBody.Part.createFormData(
            name = "signatureImg",
            filename = compressedFile.name.or("${System.currentTimeMillis()}.${MimeTypeMap.getFileExtensionFromUrl(selectedSignature.path)}"),
            body = compressedFile.asRequestBody("image/*".toMediaType())
        )
    }

    val response = businessService.updateSignatureImage(
        businessIdRequestBody,
        filePart
    )

    if (response.success.nullAsFalse()) {
        // When data or business is null, the caching is skipped but success is still emitted.
        response.data?.business?.apply {
            businessDao.update(this)
            App.usersBusinessSettings.business = this
        }
        collector.emit(Resource.success(response))
    } else {
        // Throwing means nothing follows the loading state from here.
        throw Exception(response.message)
    }
}
