/*
 * Sends an optional logo and signature for one business as a multipart update, then copies the
 * business the server returns into the local DAO. The flow emits loading first and emits success
 * with the full response only if the server reports success. Otherwise it throws with the server's
 * message, so no success follows.
 */
package com.seldavik.quotationpro.data.repository.business

import android.graphics.Bitmap
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

internal suspend fun FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>.migrateCompanyImages(
    repository: BusinessRepositoryImpl,
    logoBitmap: Bitmap?,
    signatureBitmap: Bitmap?,
    businessId: Long
) {
    emit(Resource.loading())

    // A null bitmap leaves its part null, so only the images that were given are uploaded.
    val filePart = logoBitmap?.let { bitmap ->
        repository.buildImageBodyPart("logoImg.jpg", bitmap, "image")
    }
    val partSignature = signatureBitmap?.let { bitmap ->
        repository.buildImageBodyPart("signatureImg.jpg", bitmap, "signatureImg")
    }
    val bodyMap = HashMap<String, RequestBody>().apply {
        put("id", businessId.toString().toRequestBody("text/plain".toMediaTypeOrNull()))
    }

    val response = repository.businessService.updateBusiness(bodyMap, filePart, partSignature)
    if (response.success.nullAsFalse()) {
        // A successful response with no business leaves the local row unchanged.
        response.data?.business?.let {
            repository.businessDao.update(it)
        }
    } else throw Exception(response.message)
    emit(Resource.success(response))
}
