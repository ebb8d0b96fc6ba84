/*
 * Pairs an invoice row with its customer and assigned salesperson, which Room loads through
 * relation queries on the invoice's customer and assigned-to id columns.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import androidx.room.Relation
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

/**
 * Each relation field stays null when no row matches the invoice's id.
 */
data class InvoiceWithCustomer(
    @Embedded
    var invoice: InvoiceEntity? = null,
    @Relation(parentColumn = InvoiceEntity.COLUMN_CUSTOMER_ID, entityColumn = CustomerEntity.COLUMN_ID)
    var customer: CustomerEntity? = null,
    @Relation(parentColumn = InvoiceEntity.COLUMN_ASSIGNED_TO_ID, entityColumn = SalespersonEntity.COLUMN_ID)
    var salesperson: SalespersonEntity? = null
)
