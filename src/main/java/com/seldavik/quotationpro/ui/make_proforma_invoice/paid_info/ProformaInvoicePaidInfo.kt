/*
 * One payment record whose fields may all be null; being Serializable lets it be put into Intent
 * extras.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info

import java.io.Serializable

data class ProformaInvoicePaidInfo(
    val amount: Double?,
    val note: String?,
    val date: String?
) : Serializable
