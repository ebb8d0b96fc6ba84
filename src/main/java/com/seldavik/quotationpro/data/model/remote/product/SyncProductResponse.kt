/*
 * Models a product sync payload that Gson reads from JSON. The payload has an add section with
 * category and product records and a remove section with ids to delete. Each record type maps
 * itself to its local entity and turns date strings into numeric time values through formatDate.
 * Every section and list is nullable, so a missing key leaves null rather than an empty list, and
 * callers must handle both.
 */
package com.seldavik.quotationpro.data.model.remote.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DateTimeUtils.formatDate
import java.io.Serializable

data class SyncProductResponse(@Expose @SerializedName("add") val add: Add?,
                               @Expose @SerializedName("remove") val remove: Remove?) {
    data class Add(
        @Expose @SerializedName("categoryList") val categoryList: List<CategoryData>?,
        @Expose @SerializedName("productList") val productList: List<ProductData>?
    )

    /**
     * productIds is filled from the JSON key "productIds" or from "customerIds", so payloads using
     * either name land in the same list.
     */
    data class Remove(
        @Expose @SerializedName(value = "productIds", alternate = ["customerIds"]) val productIds: List<Long>?,
        @Expose @SerializedName("categoryIds") val categoryIds: List<Long>?
    ) : Serializable

    data class CategoryData(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("code") val code: String?,
        @Expose @SerializedName("name") val name: String?,
        @Expose @SerializedName("image") val image: String?,
        @Expose @SerializedName("isDeleted") val isDeleted: Byte?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("updatedAt") val updatedAt: String?,
        @Expose @SerializedName("deletedAt") val deletedAt: String?
    ) {
        /**
         * Arguments go to CategoryEntity by position, so their order must match its constructor. A
         * null date string stays null; any other date string becomes the time value of whatever
         * formatDate returns. isDeleted passes through as the raw Byte.
         */
        fun toCategoryEntity() = CategoryEntity(this.id, this.code, this.name, this.image, this.isDeleted, this.createdAt?.formatDate()?.time, this.updatedAt?.formatDate()?.time, this.deletedAt?.formatDate()?.time)
    }

    data class ProductData(
        @Expose @SerializedName("id") var id: Long,
        @Expose @SerializedName("businessId") val businessId: Long?,
        @Expose @SerializedName("code") val code: String?,
        @Expose @SerializedName("HSNCode") val hsnCode: String?,
        @Expose @SerializedName("name") var name: String?,
        @Expose @SerializedName("description") var description: String?,
        @Expose @SerializedName("image") val image: String?,
        @Expose @SerializedName("taxPercentage") var taxPercentage: Float?,
        @Expose @SerializedName("unit") var unit: String?,
        @Expose @SerializedName("price") var price: Double?,
        @Expose @SerializedName("categoryId") val categoryId: Long?,
        @Expose @SerializedName("additionalFields") var additionalFields: String?,
        @Expose @SerializedName("isDeleted") val isDeleted: Byte?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("updatedAt") val updatedAt: String?,
        @Expose @SerializedName("deletedAt") val deletedAt: String?
    ) {
        /**
         * Arguments are passed by position, so a field added to ProductEntity means updating this
         * list in the same order. The JSON key "HSNCode" arrives here as hsnCode. Dates use the
         * same null-preserving formatDate conversion as categories.
         */
        fun toProductEntity() = ProductEntity(
            this.id, this.businessId, this.code, this.hsnCode,
            this.name, this.description, this.image,
            this.taxPercentage, this.unit, this.price, this.categoryId, this.additionalFields, this.isDeleted, this.createdAt?.formatDate()?.time, this.updatedAt?.formatDate()?.time, this.deletedAt?.formatDate()?.time
        )
    }
}
