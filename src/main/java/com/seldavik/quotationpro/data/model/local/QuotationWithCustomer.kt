package com.seldavik.quotationpro.data.model.local

import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

/**
 * Quotation with its customer and salesperson, each nullable when not linked.
 */
data class QuotationWithCustomer(
    var quotation: QuotationEntity? = null,
    var customer: CustomerEntity? = null,
    var salesperson: SalespersonEntity? = null
)
