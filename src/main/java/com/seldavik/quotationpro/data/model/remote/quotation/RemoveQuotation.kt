/*
 * Gson model naming one quotation by its nullable ID under the JSON key quotationId.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveQuotation(
    @Expose
    @SerializedName("quotationId")
    val quotationId: Long?
)
