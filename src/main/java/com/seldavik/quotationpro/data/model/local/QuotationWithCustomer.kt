/*
 * Pairs a quotation row with its customer and assigned salesperson, which Room loads through
 * relations on the quotation's customer and assigned-to id columns.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import androidx.room.Relation
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

/**
 * Each relation field is left null when no row matches its id.
 */
data class QuotationWithCustomer(
    @Embedded
    var quotation: QuotationEntity? = null,
    @Relation(parentColumn = QuotationEntity.COLUMN_CUSTOMER_ID, entityColumn = CustomerEntity.COLUMN_ID)
    var customer: CustomerEntity? = null,
    @Relation(parentColumn = QuotationEntity.COLUMN_ASSIGNED_TO_ID, entityColumn = SalespersonEntity.COLUMN_ID)
    var salesperson: SalespersonEntity? = null
)
