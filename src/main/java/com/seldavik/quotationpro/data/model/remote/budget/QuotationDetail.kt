/*
 * Wraps a quotation under the JSON key quotation, plus a mutable PDF path, a temporary File and a
 * ResponseFor value.
 */
package com.seldavik.quotationpro.data.model.remote.budget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.ui.budget_list.detail.BudgetDetailActivity
import java.io.File
import java.io.Serializable

/**
 * The fully qualified type is needed because the quotation package's QuotationDetail shares this
 * class's name.
 */
data class QuotationDetail(
    @Expose
    @SerializedName("quotation")
    val quotation: com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail.Quotation?,

    var pdfAbsolutePath: String?,

    var tempPdfFile: File?,
    var responseFor: BudgetDetailActivity.ResponseFor

) : Serializable
