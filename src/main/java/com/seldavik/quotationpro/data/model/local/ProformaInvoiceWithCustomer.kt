package com.seldavik.quotationpro.data.model.local

import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

/**
 * Same shape as InvoiceWithCustomer, reusing InvoiceEntity for the proforma document.
 */
data class ProformaInvoiceWithCustomer(
    var invoice: InvoiceEntity? = null,
    var customer: CustomerEntity? = null,
    var salesperson: SalespersonEntity? = null
){
}
