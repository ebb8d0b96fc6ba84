package com.seldavik.quotationpro.ui.make_invoice.paid_info

import java.io.Serializable

/**
 * One payment received on an invoice or delivery note; Serializable so lists of it travel in an
 * Intent.
 */
data class InvoicePaidInfo(
    val amount: Double?,
    val note: String?,
    val date: String?
) : Serializable
