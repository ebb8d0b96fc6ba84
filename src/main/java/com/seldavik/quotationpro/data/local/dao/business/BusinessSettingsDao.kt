/*
 * Reads business_settings either as a flat list or grouped by the group column, writes edited rows
 * back in a batch, and can clear the table.
 */
package com.seldavik.quotationpro.data.local.dao.business

import androidx.room.Dao
import androidx.room.MapInfo
import androidx.room.Query
import androidx.room.Update
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingsEntity

@Dao
interface BusinessSettingsDao: BaseDao<BusinessSettingsEntity> {

    @Query("DELETE FROM business_settings ")
    suspend fun nukeTable()

    /**
     * Groups rows by their settings group; the values are whole entities.
     */
    @MapInfo(keyColumn = "group")
    @Query("SELECT  * FROM business_settings Order By `group` asc")
    suspend fun getBusinessSettingsMap() : Map<String, List<BusinessSettingsEntity>>

    @Query("SELECT  * FROM business_settings Order By `group` asc")
    suspend fun getBusinessSettings() : List<BusinessSettingsEntity>

    /**
     * Rows are matched by primary key. The returned Int counts the rows updated, so an entity with
     * no stored match adds nothing and is not inserted.
     */
    @Update
    suspend fun updateBusinessSettings(list : List<BusinessSettingsEntity>): Int
}
