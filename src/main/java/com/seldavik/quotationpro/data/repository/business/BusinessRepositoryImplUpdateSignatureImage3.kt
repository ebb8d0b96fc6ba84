/*
 * Sends a business id and an optional signature bitmap to the business service as multipart parts.
 * On success it writes the returned business both to the local DAO and to the app-wide
 * App.usersBusinessSettings before emitting success. A loading resource is always emitted first. A
 * response without a success flag throws with the server message instead of emitting anything
 * further.
 */
package com.seldavik.quotationpro.data.repository.business

import android.graphics.Bitmap

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads the signature image, stores the returned business locally and emits the response.
 */
internal suspend fun FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>.collectUpdateSignatureImage(
    businessId: Long,
    signatureBitmap: Bitmap?, repository: BusinessRepositoryImpl
): Unit {
    emit(Resource.loading())

    val businessIdPart = businessId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
    var signatureBodyPart: MultipartBody.Part? = null
    // With no bitmap, the part stays null and is passed to the service as null.
    if (signatureBitmap != null) {
        signatureBodyPart = repository.buildImageBodyPart(
            "signatureImg.jpg",
            signatureBitmap,
            "signatureImg"
        )
    }


    val response = repository.businessService.updateSignatureImage(
        businessIdPart,
        signatureBodyPart,
    )
    if (!response.success.nullAsFalse()) {
        throw Exception(response.message)
    }
    val data = response.data
    // If data or business is null, neither store is touched, but success is still emitted.
    data?.business?.let {
        repository.businessDao.update(it)
        App.usersBusinessSettings.business = it
    }
    emit(Resource.success(response))
}
