/*
 * Reads, deletes and counts rows of the quotation table, which PurchaseOrderDao also uses.
 * getQuotationListData maps a caller-supplied raw query to QuotationWithCustomer, so its selected
 * columns must match that type.
 */
package com.seldavik.quotationpro.data.local.dao.quotation

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity

@Dao
interface QuotationDao: BaseDao<QuotationEntity> {

   @Query("Select * from quotation where id = :quotationId")
   suspend fun getQuotationDetailById(quotationId: Long): QuotationEntity

   @Query("Delete from quotation where id = :quotationId")
   suspend fun deleteQuotationById(quotationId: Long): Int

   /**
    * This overload removes all the given ids in one statement and returns nothing, unlike the
    * single-id form, which returns a count.
    */
   @Query("Delete from quotation where id in (:idList)")
   suspend fun deleteQuotationById(idList: List<Long>)

   @Query("DELETE FROM quotation ")
   suspend fun nukeTable()

   @RawQuery
   suspend fun getQuotationListData(query: SupportSQLiteQuery): List<QuotationWithCustomer>

   @RawQuery
   suspend fun getRowCount(query: SupportSQLiteQuery): Int


   @Query("SELECT COUNT(*) FROM quotation where id > 0")
   suspend fun getRowCount(): Int
}
