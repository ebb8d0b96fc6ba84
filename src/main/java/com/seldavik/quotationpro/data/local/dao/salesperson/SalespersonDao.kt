/*
 * Room queries for the salesperson table: clear it, list rows by id, key all rows by sp_id, or
 * delete one row by id. Any other operations are inherited from BaseDao.
 */
package com.seldavik.quotationpro.data.local.dao.salesperson

import androidx.room.Dao
import androidx.room.MapInfo
import androidx.room.Query
import androidx.room.Transaction
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

@Dao
interface SalespersonDao : BaseDao<SalespersonEntity> {
    @Query("DELETE FROM salesperson")
    suspend fun nukeTable()

    /**
     * Rows come back in descending sp_id order, so ids 1, 2 and 3 are returned as 3, 2, 1.
     */
    @Transaction
    @Query("SELECT * FROM salesperson ORDER BY sp_id DESC")
    suspend fun getSalespersonList(): List<SalespersonEntity>


    @MapInfo(keyColumn = "sp_id")
    @Transaction
    @Query(
        """
        SELECT  *
        FROM    salesperson"""
    )
    suspend fun getSalespersonMap(): Map<Long, SalespersonEntity>

    @Query("DELETE FROM salesperson WHERE sp_id = :id")
    suspend fun deleteSalespersonById(id: Long)
}
