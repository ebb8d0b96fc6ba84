/*
 * Gson model carrying one nullable id, serialized under the key quotationId.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemovePurchaseOrder(
    @SerializedName(value = "quotationId")
    @Expose
    val quotationId: Long?
)
