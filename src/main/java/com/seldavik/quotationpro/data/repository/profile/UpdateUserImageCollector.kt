/*
 * Uploads a new profile image for a user and emits progress through a Flow of Resource. It emits
 * loading first; if an image was picked, it compresses it and wraps it as a multipart part, then
 * sends it with the user id. It continues only when the response reports success and carries a
 * user. In that case the response is cached with the current session token and emitted as success.
 * Any other outcome is thrown as an exception rather than emitted.
 */
package com.seldavik.quotationpro.data.repository.profile

import android.webkit.MimeTypeMap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.or
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.toPlainTextBody
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun FlowCollector<Resource<BaseResponse<AuthResponse>>>.updateUserImageCollector(
    repository: ProfileRepositoryImpl,
    userImage: MiMedia?,
    userId: Long
) {
    emit(Resource.loading())
    // A null userImage gives a null part, so the request is sent with only the user id.
    val part: MultipartBody.Part? = userImage?.let { image ->
        val file = File(image.path)
        // The compressed copy, not the original path, is what gets uploaded.
        val compressedFile =
            Compressor.compress(repository.appContext, file) { default() }
        // Falls back to a timestamp-based name when the compressed file has none
        MultipartBody.Part.createFormData(
            "profileImage",
            compressedFile.name.or("${System.currentTimeMillis()}.${MimeTypeMap.getFileExtensionFromUrl(image.path)}"),
            compressedFile.asRequestBody("image/*".toMediaTypeOrNull())
        )
    }
    val response = repository.profileService.updateUserImage(userId.toString().toPlainTextBody(), part)
    if (response.success.nullAsFalse() && response.data?.user != null) {
        // The existing session token is reused because this response only refreshes the user; it
        // is null when there is no session state.
        val authToken = repository.sessionManager.sessionState.value?.data?.token
        repository.storeAuthUserCache(response, authToken)
        emit(Resource.success(response))
    } else {
        // A failure leaves the flow as an exception, carrying the server message, which may be
        // null.
        throw Exception(response.message)
    }
}
