/*
 * Pairs a Gson-mapped quotation and Base64 PDF string with a mutable local path and temporary
 * File, neither of which has Expose.
 */
package com.seldavik.quotationpro.data.model.remote.budget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File

data class GenerateQuotationPdf(
    @Expose
    @SerializedName("quotation")
    val quotation: QuotationSync.QuotationData?,

    @Expose
    @SerializedName("pdfFileBase64")
    val pdfFileBase64: String?,

    var pdfAbsolutePath: String?,

    var tempPdfFile: File?
)
