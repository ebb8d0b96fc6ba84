/*
 * Runs one product creation as a series of Resource emissions: loading first, then an optional
 * compressed image is attached beside the caller's form fields and sent through the repository's
 * product service. A successful response is cached through the DAO and then emitted. An
 * unsuccessful one is thrown rather than emitted.
 */
package com.seldavik.quotationpro.data.repository.product

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.or
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Emits loading, uploads the product with its optional compressed image, stores the returned
 * product locally and emits the [BaseResponse] as success.
 */
internal suspend fun FlowCollector<Resource<BaseResponse<AddUpdateProduct>>>.addProductRemoteFlow(
    productImage: MiMedia?,
    repository: ProductRepositoryImpl,
    requestPart: HashMap<String, RequestBody>,
) {
    emit(Resource.loading())
    // With no image the part stays null, and createProduct gets only the text fields in
    // requestPart.
    val filePart: MultipartBody.Part? =
        productImage?.let { image ->
            val compressedFile =
                Compressor.compress(
                    context = repository.appContext,
                    imageFile = File(image.path),
                ) {
                    // Compression shrinks the image to the configured width and height constants
                    // before it is uploaded.
                    resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
                }
            val requestBody = compressedFile.asRequestBody("image/*".toMediaTypeOrNull())
            MultipartBody.Part.createFormData(
                "image",
                compressedFile.name.or("${System.currentTimeMillis()}.${MimeTypeMap.getFileExtensionFromUrl(image.path)}"),
                requestBody,
            )
        }
    val networkResponse = repository.productService.createProduct(requestPart, filePart)
    // nullAsFalse makes a missing success flag count as failure.
    if (networkResponse.success.nullAsFalse()) {
        // The product is cached only when one is returned; success is still emitted when data or
        // product is null.
        networkResponse.data?.product?.let {
            repository.productDao.insertAndReplace(it.toProductEntity())
        }
        emit(Resource.success(networkResponse))
    } else {
        // The server message becomes the exception message.
        throw Exception(networkResponse.message)
    }
}
