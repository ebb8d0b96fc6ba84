/*
 * Maps a create-invoice JSON body onto four nullable fields by their SerializedName keys, so any
 * absent key reads as null.
 */
package com.seldavik.quotationpro.data.model.remote.delivery_note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateInvoice(
    @Expose @SerializedName("invoice") val invoice: InvoiceSync.InvoiceData?,
    @Expose @SerializedName("invFreeUsageCount") val invFreeUsageCount: Int?,
    @Expose @SerializedName("invoiceCount") val invoiceCount: Long?,
    @Expose @SerializedName("pdfFileBase64") val pdfFileBase64: String?
)
