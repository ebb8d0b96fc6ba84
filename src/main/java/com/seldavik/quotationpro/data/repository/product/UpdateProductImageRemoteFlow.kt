/*
 * Uploads an optional product image and, when the server reports success, copies the returned
 * product into the local database before emitting success. Loading is emitted first. A chosen file
 * is compressed and sent as a multipart "image" part, and without one the request carries only the
 * options. A failed response is thrown rather than emitted, so the error has to be handled by
 * whoever collects this flow.
 */
package com.seldavik.quotationpro.data.repository.product

import android.webkit.MimeTypeMap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.or
import id.zelory.compressor.Compressor
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun FlowCollector<Resource<BaseResponse<AddUpdateProduct>>>.emitUpdateProductImage(
    productImage: MiMedia?,
    impl: ProductRepositoryImpl,
    options: HashMap<String, RequestBody>,
) {
    emit(Resource.loading())
    val media = productImage?.let { selectedImage ->
        val file = File(selectedImage.path)

        // The multipart part is built from this compressed file, not the original, using
        // ProductImageResolution as the compression setting.
        val compressedImageFile = Compressor.compress(
            context = impl.appContext,
            imageFile = file,
            compressionPatch = ProductImageResolution,
        )

        MultipartBody.Part.createFormData(
            "image",
            compressedImageFile.name.or(
                "${System.currentTimeMillis()}.${
                    MimeTypeMap.getFileExtensionFromUrl(selectedImage.path)
                }"
            ),
            compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull()),
        )
    }

    val response: BaseResponse<AddUpdateProduct> = impl.productService.updateProductImage(
        data = options,
        image = media
    )

    // The flow continues only when the success flag reads true, and otherwise the server message
    // becomes the exception.
    if (!response.success.nullAsFalse()) {
        throw Exception(response.message)
    } else {
        // The local row is updated only when the response holds a product, but success is emitted
        // either way.
        response.data?.product?.let {
            impl.productDao.update(it.toProductEntity())
        }
        emit(Resource.success(response))
    }
}
