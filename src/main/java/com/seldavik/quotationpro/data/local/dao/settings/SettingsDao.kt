package com.seldavik.quotationpro.data.local.dao.settings

import androidx.room.Dao
import androidx.room.MapInfo
import androidx.room.Query
import androidx.room.Transaction
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.settings.SettingsEntity

@Dao
interface SettingsDao : BaseDao<SettingsEntity> {

    /**
     * No ORDER BY, so the list order is whatever SQLite returns.
     */
    @Query(value = "SELECT * FROM settings")
    suspend fun getAppSettingsList(): List<SettingsEntity>

    /**
     * Builds a key-to-value lookup from two columns; a repeated settings_key_id keeps only one
     * value.
     */
    @MapInfo(
        keyColumn = "settings_key_id",
        valueColumn = "app_settings_map_list"
    )
    @Transaction
    @Query(value = """
        SELECT settings.settings_key_id,
               settings.app_settings_map_list
        FROM   settings 
    """)
    suspend fun getAppSettingsMap(): Map<String,String>


    @Query("DELETE FROM settings")
    suspend fun nukeTable()
    
}
