/*
 * Gson fills the invoice and the PDF string from JSON; the path and File vars lack Expose, so a
 * Gson that skips unexposed fields never reads or writes them.
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File

data class GenerateInvoicePdf(
    @Expose @SerializedName("invoice") val invoice: InvoiceSync.InvoiceData?,
    @Expose @SerializedName("pdfFileBase64") val pdfFileBase64: String?,
    var pdfAbsolutePath: String?,
    var tempPdfFile: File?,
)
