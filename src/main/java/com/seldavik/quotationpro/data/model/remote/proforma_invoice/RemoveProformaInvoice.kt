/*
 * Gson model holding one nullable invoiceId, which names the proforma invoice to remove.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveProformaInvoice(
    @Expose
    @SerializedName("invoiceId") val invoiceId: Long?
) {
}
