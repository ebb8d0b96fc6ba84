package com.seldavik.quotationpro.data.local.dao.budget

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity

/**
 * Works on the quotation table and QuotationEntity, so its deletes and counts affect every row
 * stored there, not only budget rows.
 */
@Dao
interface BudgetDao : BaseDao<QuotationEntity> {

    /**
     * Get all quotation with customer from database.
     *
     * @return the data from the table or empty list if table is empty.
     */
    @RawQuery
    suspend fun getQuotationListData(query: SupportSQLiteQuery): List<QuotationWithCustomer>

    /**
     * Get quotation detail by id.
     *
     * @return the quotation, or null if it is not found.
     */
    @Query("SELECT * FROM quotation where id = :quotationId")
    suspend fun getQuotationDetailById(quotationId: Long): QuotationEntity?

    /**
     * Get count of quotation.
     *
     * @return the number of rows.
     */
    @Query("SELECT Count(id) FROM quotation where is_deleted = 0")
    suspend fun getRowCount(): Int

    /**
     * Get count of quotation.
     *
     * @return the number of rows.
     */
    @RawQuery
    suspend fun getRowCount(query: SupportSQLiteQuery): Int

    /**
     * Remove saved quotation by id.
     *
     * @return the number of deleted rows.
     */
    @Query("DELETE FROM quotation WHERE id = :quotationId")
    suspend fun deleteQuotationById(quotationId: Long): Int

    /**
     * Remove saved quotation by id list.
     */
    @Query("DELETE FROM quotation WHERE id IN (:idList)")
    suspend fun deleteQuotationById(idList: List<Long>)

    /**
     * Remove all saved quotation table.
     */
    @Query("DELETE FROM quotation")
    suspend fun nukeTable()
}
