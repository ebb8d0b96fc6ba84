/*
 * Reads, deletes and counts rows of the invoice table, which DeliveryNoteDao and
 * ProformaInvoiceDao also query and clear. getInvoiceListData builds InvoiceWithCustomer objects
 * from a caller-supplied SupportSQLiteQuery, whose selected columns must match that type's fields.
 */
package com.seldavik.quotationpro.data.local.dao.invoice

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity

@Dao
interface InvoiceDao: BaseDao<InvoiceEntity> {

    @Query("Select * from invoice where id = :invoiceId")
    suspend fun getInvoiceDetailById(invoiceId: Long): InvoiceEntity

    @Query("Delete from invoice where id = :invoiceId")
    suspend fun deleteInvoiceById(invoiceId: Long): Int

    @Query("Delete from invoice where id in (:idList)")
    suspend fun deleteInvoiceById(idList: List<Long>)

    @Query("DELETE FROM invoice ")
    suspend fun nukeTable()

    @RawQuery
    suspend fun getInvoiceListData(query: SupportSQLiteQuery): List<InvoiceWithCustomer>

    /**
     * The caller's query decides which rows are counted, and Room reads the Int from the first
     * column of the result.
     */
    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int


    @Query("SELECT COUNT(*) FROM invoice where id > 0")
    suspend fun getRowCount(): Int
}
