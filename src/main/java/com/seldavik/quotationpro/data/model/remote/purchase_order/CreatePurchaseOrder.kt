/*
 * Gson model for a purchase order response: the order under the JSON key quotation,
 * poFreeUsageLimit, poCount and a Base64 PDF.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any key absent from the JSON.
 */
data class CreatePurchaseOrder(
    @SerializedName(value = "quotation")
    @Expose
    val purchaseOrder: PurchaseOrderSync.PurchaseOrderData?,
    @SerializedName(value = "poFreeUsageLimit")
    @Expose
    val freeUsageCount: Int?,
    @SerializedName(value = "poCount")
    @Expose
    val quotationCount: Long?,
    @SerializedName(value = "pdfFileBase64")
    @Expose
    val pdfFileBase64: String?
)
