/*
 * Wraps a single nullable invoice under the JSON key invoice for a status update.
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateInvoiceStatus(
    @Expose @SerializedName("invoice") val invoice: InvoiceSync.InvoiceData?,
)
