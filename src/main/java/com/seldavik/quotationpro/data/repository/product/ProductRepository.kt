/*
 * Declares the product data contract, in which each operation returns a Flow of Resource values
 * and the remote writes take maps of OkHttp RequestBody parts.
 */
package com.seldavik.quotationpro.data.repository.product

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.model.remote.product.RemoveProduct
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import java.util.HashMap

interface ProductRepository {
    /**
     * Both arguments have defaults, so a plain call passes false and a null categoryId.
     */
    fun getProductListRemote(isSyncRunning: Boolean = false, categoryId: Long? = null):
            Flow<Resource<List<ProductWithCategory>>>

    /**
     * Only this Flow is nullable, so callers must handle null before collecting.
     */
    fun getProductListCache(): Flow<Resource<List<ProductWithCategory>>>?
    fun addProductRemote(
        options: HashMap<String, RequestBody?>,
        productImage: MiMedia?
    ): Flow<Resource<BaseResponse<AddUpdateProduct>>>

    /**
     * Takes only the field map, while the add and image-update calls also accept a MiMedia that
     * may be null.
     */
    fun updateProductRemote(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AddUpdateProduct>>>

    fun updateProductImageRemote(
        options: HashMap<String, RequestBody?>,
        productImage: MiMedia?
    ): Flow<Resource<BaseResponse<AddUpdateProduct>>>

    /**
     * Keyed by productId alone, and yields a RemoveProduct payload.
     */
    fun removeProductRemote(productId: Long): Flow<Resource<BaseResponse<RemoveProduct>>>

    fun removeProductImageRemote(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AddUpdateProduct>>>
}
