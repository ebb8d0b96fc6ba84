/*
 * Pairs a Gson-mapped invoice and base64 PDF with local file fields.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * pdfAbsolutePath and tempPdfFile have no Expose or SerializedName and are vars, so they hold
 * local file state set after construction.
 */
data class GenerateProformaInvoicePdf(
    @Expose
    @SerializedName("invoice") val proformaInvoice: ProformaInvoiceSync.ProformaInvoiceData?,
    @Expose
    @SerializedName("pdfFileBase64") val pdfFileBase64: String?,
    var pdfAbsolutePath: String?,
    var tempPdfFile: File?
)
