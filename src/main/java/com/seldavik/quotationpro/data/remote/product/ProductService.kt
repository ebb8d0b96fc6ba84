/*
 * Declares the Retrofit contract for product and product-category calls, and each suspend method
 * sends one request and returns the parsed BaseResponse. Create and update calls go out as
 * multipart forms, so text fields from a map can travel with an optional image file. Removal sends
 * only a form-encoded id, and sync fetches products by a timestamp. Paths are relative and built
 * from the companion constants, so they resolve against the base URL of the Retrofit instance.
 */
package com.seldavik.quotationpro.data.remote.product

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory
import com.seldavik.quotationpro.data.model.remote.category.RemoveCategory
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.model.remote.product.RemoveProduct
import com.seldavik.quotationpro.data.model.remote.product.SyncProductResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface ProductService {

    /**
     * Each map entry becomes its own text part named by its key, and Retrofit leaves a null image
     * out of the request, so creation works with or without a file.
     */
    @Multipart
    @POST("$PRODUCT/create")
    suspend fun createProduct(
        @PartMap option: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?
    ): BaseResponse<AddUpdateProduct>

    @Multipart
    @POST("$PRODUCT/update")
    suspend fun updateProductImage(
        @PartMap data: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?
    ): BaseResponse<AddUpdateProduct>

    /**
     * Same path as updateProductImage but with no image part, for edits that send no file.
     */
    @Multipart
    @POST("$PRODUCT/update")
    suspend fun updateProduct(
        @PartMap data: HashMap<String, RequestBody>
    ): BaseResponse<AddUpdateProduct>

    @FormUrlEncoded
    @POST("$PRODUCT/remove")
    suspend fun removeProduct(
        @Field("id") productId: Long
    ): BaseResponse<RemoveProduct>

    /**
     * The timestamp goes out as a query value, for example product/sync?lastTimestamp=42.
     */
    @GET("$PRODUCT/sync")
    suspend fun syncProduct(
        @Query("lastTimestamp") lastTimestamp: Long
    ): BaseResponse<SyncProductResponse>

    // ---- Category -------------

    @Multipart
    @POST("$PRODUCT_CATEGORY/create")
    suspend fun createCategory(
        @PartMap data: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?
    ): BaseResponse<AddUpdateCategory>

    /**
     * Unlike the other image calls in this file, the image part here is non-null, so a file must
     * always be supplied.
     */
    @Multipart
    @POST("$PRODUCT_CATEGORY/update")
    suspend fun updateCategoryImage(
        @PartMap data: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part
    ): BaseResponse<AddUpdateCategory>

    @Multipart
    @POST("$PRODUCT_CATEGORY/update")
    suspend fun updateCategory(
        @PartMap data: HashMap<String, RequestBody>
    ): BaseResponse<AddUpdateCategory>

    @FormUrlEncoded
    @POST("$PRODUCT_CATEGORY/remove")
    suspend fun removeCategory(
        @Field("id") categoryId: Long
    ): BaseResponse<RemoveCategory>

    /**
     * With no leading slash, these prefixes are appended to the base URL's path rather than
     * replacing it.
     */
    companion object {
        const val PRODUCT = "product"
        const val PRODUCT_CATEGORY = "product-category"
    }
}
