package com.seldavik.quotationpro.data.model.local

import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

/**
 * The purchase order is held as a QuotationEntity; customer and salesperson may be null.
 */
data class PurchaseOrderWithCustomer(
    var purchaseOrder: QuotationEntity? = null,
    var customer: CustomerEntity? = null,
    var salesperson: SalespersonEntity? = null
){
}
