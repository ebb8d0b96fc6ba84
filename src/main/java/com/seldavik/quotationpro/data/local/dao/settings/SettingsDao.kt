/*
 * Reads app_settings either as whole entities or as a key-to-value string map, and can clear the
 * table.
 */
package com.seldavik.quotationpro.data.local.dao.settings

import androidx.room.Dao
import androidx.room.MapInfo
import androidx.room.Query
import androidx.room.Transaction
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.settings.SettingsEntity

@Dao
interface SettingsDao : BaseDao<SettingsEntity> {

    @Query(value = "SELECT * FROM app_settings")
    suspend fun getAppSettingsList(): List<SettingsEntity>

    /**
     * The SQL aliases must match keyColumn and valueColumn exactly, because Room builds each map
     * entry from those two result columns. The key column is backquoted because KEY is an SQL
     * keyword.
     */
    @MapInfo(
        keyColumn = "settings_key_id",
        valueColumn = "app_settings_map_list"
    )
    @Transaction
    @Query(value = """
        SELECT app_settings.`key` AS settings_key_id,
               app_settings.value AS app_settings_map_list
        FROM   app_settings 
    """)
    suspend fun getAppSettingsMap(): Map<String,String>


    @Query("DELETE FROM app_settings")
    suspend fun nukeTable()
    
}
