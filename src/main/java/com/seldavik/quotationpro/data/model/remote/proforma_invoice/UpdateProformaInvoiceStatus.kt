/*
 * Wraps a single proforma invoice under the invoice key, the same key that CreateProformaInvoice
 * uses.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateProformaInvoiceStatus(
    @Expose
    @SerializedName("invoice") val proformaInvoice: ProformaInvoiceSync.ProformaInvoiceData?
) {
}
