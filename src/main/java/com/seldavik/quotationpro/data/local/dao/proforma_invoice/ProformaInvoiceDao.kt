/*
 * Handles the invoice table under proforma names and returns ProformaInvoiceWithCustomer from
 * caller-built raw queries. Its single and batch deletes, nukeTable and the count work on the same
 * rows InvoiceDao and DeliveryNoteDao see.
 */
package com.seldavik.quotationpro.data.local.dao.proforma_invoice

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity

@Dao
interface ProformaInvoiceDao : BaseDao<InvoiceEntity>{

    @Query("Select * from invoice where id = :invoiceId")
    suspend fun getProformaInvoiceDetailById(invoiceId: Long): InvoiceEntity

    @Query("Delete from invoice where id = :invoiceId")
    suspend fun deleteProformaInvoiceById(invoiceId: Long): Int

    @Query("Delete from invoice where id in (:idList)")
    suspend fun deleteProformaInvoiceByIds(idList: List<Long>)

    /**
     * Clears every invoice row, with no filter at all.
     */
    @Query("DELETE FROM invoice ")
    suspend fun nukeTable()

    @RawQuery
    suspend fun getProformaInvoiceListData(query: SupportSQLiteQuery): List<ProformaInvoiceWithCustomer>

    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int


    /**
     * Counts every invoice row with a positive id, with no other condition.
     */
    @Query("SELECT COUNT(*) FROM invoice where id > 0")
    suspend fun getRowCount(): Int

}
