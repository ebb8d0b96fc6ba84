/*
 * Gson maps a JSON object holding one product, which may be null, under the key "product" into
 * this wrapper.
 */
package com.seldavik.quotationpro.data.model.remote.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddUpdateProduct(
    @SerializedName("product")
    @Expose
    val product: SyncProductResponse.ProductData?
)
