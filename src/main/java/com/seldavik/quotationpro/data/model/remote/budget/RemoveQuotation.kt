/*
 * Carries a single nullable quotation id under the JSON key quotationId.
 */
package com.seldavik.quotationpro.data.model.remote.budget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveQuotation(
    @Expose
    @SerializedName("quotationId")
    val quotationId: Long?
)
