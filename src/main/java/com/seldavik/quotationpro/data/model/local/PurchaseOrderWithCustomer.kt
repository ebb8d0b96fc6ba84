/*
 * Pairs a QuotationEntity row, held under the name purchaseOrder, with its customer and assigned
 * salesperson. Room loads both through relations on the quotation's customer and assigned-to
 * columns.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import androidx.room.Relation
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

/**
 * Has the same columns as QuotationWithCustomer; only the field name of the embedded row differs.
 */
data class PurchaseOrderWithCustomer(
    @Embedded
    var purchaseOrder: QuotationEntity? = null,
    @Relation(parentColumn = QuotationEntity.COLUMN_CUSTOMER_ID, entityColumn = CustomerEntity.COLUMN_ID)
    var customer: CustomerEntity? = null,
    @Relation(parentColumn = QuotationEntity.COLUMN_ASSIGNED_TO_ID, entityColumn = SalespersonEntity.COLUMN_ID)
    var salesperson: SalespersonEntity? = null
){
}
