/*
 * Bundles a quotation, a free-usage count, a quotation count and a Base64 PDF string under the
 * JSON keys Gson maps.
 */
package com.seldavik.quotationpro.data.model.remote.budget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null.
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
