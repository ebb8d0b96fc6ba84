/*
 * Reads the whole region table or finds one region by code; its only delete clears the entire
 * table.
 */
package com.seldavik.quotationpro.data.local.dao.region

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.region.RegionEntity

@Dao
interface RegionDao: BaseDao<RegionEntity> {

    @Query("SELECT * FROM region")
    suspend fun getRegionData(): List<RegionEntity>

    /**
     * LIMIT 1 yields a single row if codes repeat, and null means no region has that code.
     */
    @Query("SELECT * FROM region WHERE code = :regionCode LIMIT 1")
    suspend fun getRegionByRegionCode(regionCode: String): RegionEntity?

    @Query("DELETE FROM region ")
    suspend fun nukeTable()
}
