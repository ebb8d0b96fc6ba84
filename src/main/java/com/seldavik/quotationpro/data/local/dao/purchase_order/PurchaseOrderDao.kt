/*
 * Works on the quotation table, the same one QuotationDao uses, and maps caller-built raw query
 * results to PurchaseOrderWithCustomer. Deletes by id, by id list, or of the whole table affect
 * rows that QuotationDao also returns.
 */
package com.seldavik.quotationpro.data.local.dao.purchase_order

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity

@Dao
interface PurchaseOrderDao: BaseDao<QuotationEntity> {

    @Query("Select * from quotation where id = :quotationId")
    suspend fun getPurchaseOrderDetailById(quotationId: Long): QuotationEntity

    /**
     * Returns the number of rows removed, which is 0 when no row has that id.
     */
    @Query("Delete from quotation where id = :quotationId")
    suspend fun deletePurchaseOrderById(quotationId: Long): Int

    @Query("Delete from quotation where id in (:idList)")
    suspend fun deletePurchaseOrderByIds(idList: List<Long>)

    @Query("DELETE FROM quotation ")
    suspend fun nukeTable()

    @RawQuery
    suspend fun getPurchaseOrderListData(query: SupportSQLiteQuery): List<PurchaseOrderWithCustomer>

    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int


    /**
     * Counts every quotation row with a positive id.
     */
    @Query("SELECT COUNT(*) FROM quotation where id > 0")
    suspend fun getRowCount(): Int
}
