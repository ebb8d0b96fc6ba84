/*
 * Gson model that pairs a quotation record with usage counters and a Base64-encoded PDF document.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON is left as null.
 */
data class CreateQuotation(
    @Expose
    @SerializedName("quotation")
    val quotation: QuotationSync.QuotationData?,
    @Expose
    @SerializedName("freeUsageCount")
    val freeUsageCount: Int?,
    @Expose
    @SerializedName("quotationCount")
    val quotationCount: Long?,
    @Expose
    @SerializedName("pdfFileBase64")
    val pdfFileBase64: String?
)
