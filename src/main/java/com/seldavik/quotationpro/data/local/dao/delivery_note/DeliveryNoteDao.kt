/*
 * Works on the invoice table, the same table InvoiceDao and ProformaInvoiceDao use, so its deletes
 * and nukeTable remove rows those DAOs read. The caller builds the list and filtered-count
 * queries, which run through @RawQuery.
 */
package com.seldavik.quotationpro.data.local.dao.delivery_note

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity

@Dao
interface DeliveryNoteDao: BaseDao<InvoiceEntity> {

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

    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int


    /**
     * Counts every invoice row with a positive id, with no other filter.
     */
    @Query("SELECT COUNT(*) FROM invoice where id > 0")
    suspend fun getRowCount(): Int
}
