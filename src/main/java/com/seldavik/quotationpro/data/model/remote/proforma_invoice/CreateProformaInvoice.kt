/*
 * Gson model for a created proforma invoice, its usage counters and a base64 PDF; every field is
 * nullable.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from the property names: piFreeUsageLimit maps to invFreeUsageCount, and
 * piCount maps to invoiceCount.
 */
data class CreateProformaInvoice(
    @Expose
    @SerializedName("invoice") val proformaInvoice: ProformaInvoiceSync.ProformaInvoiceData?,
    @Expose
    @SerializedName("piFreeUsageLimit") val invFreeUsageCount:Int?,
    @Expose
    @SerializedName("piCount") val invoiceCount: Long?,
    @Expose
    @SerializedName("pdfFileBase64") val pdfFileBase64: String?,
)
