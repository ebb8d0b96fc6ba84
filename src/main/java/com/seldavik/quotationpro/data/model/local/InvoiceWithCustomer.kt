package com.seldavik.quotationpro.data.model.local

import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

/**
 * Holder joining an invoice with its customer and salesperson; every part may be null when absent.
 */
data class InvoiceWithCustomer(
    var invoice: InvoiceEntity? = null,
    var customer: CustomerEntity? = null,
    var salesperson: SalespersonEntity? = null
)
