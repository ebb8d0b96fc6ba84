/*
 * Wraps one nullable QuotationSync.QuotationData under the JSON key quotation, with no separate
 * status field.
 */
package com.seldavik.quotationpro.data.model.remote.budget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateQuotationStatus(
    @Expose
    @SerializedName("quotation")
    val quotation: QuotationSync.QuotationData?
)
