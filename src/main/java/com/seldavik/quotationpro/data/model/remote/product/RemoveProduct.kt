/*
 * Gson maps a JSON object with one nullable "productId" number into this holder.
 */
package com.seldavik.quotationpro.data.model.remote.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveProduct(
    @SerializedName("productId")
    @Expose
    val productId: Long?
)
