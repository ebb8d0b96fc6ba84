/*
 * Wraps one category under the "category" JSON key, reusing the category shape from the product
 * sync reply.
 */
package com.seldavik.quotationpro.data.model.remote.category

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.remote.product.SyncProductResponse

data class AddUpdateCategory(

    @SerializedName("category")
    @Expose
    val category: SyncProductResponse.CategoryData?
)
