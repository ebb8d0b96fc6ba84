/*
 * Gson model pairing an order and its Base64 PDF with local file details.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File

data class GeneratePurchaseOrderPdf(
    @SerializedName(value = "quotation")
    @Expose
    val purchaseOrder: PurchaseOrderSync.PurchaseOrderData?,
    @SerializedName(value = "pdfFileBase64")
    @Expose
    val pdfFileBase64: String?,
    var pdfAbsolutePath: String?,
    var tempPdfFile: File?,
)
