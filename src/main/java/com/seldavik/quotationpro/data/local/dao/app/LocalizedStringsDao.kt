/*
 * Room reads and wipes the localized_strings table; inserts, updates and deletes come from the
 * generic base DAO.
 */
package com.seldavik.quotationpro.data.local.dao.app

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.app.LocalizedStringsEntity

@Dao
interface LocalizedStringsDao : BaseDao<LocalizedStringsEntity> {

    @Query("SELECT * FROM localized_strings")
    suspend fun getLocalizedStringList(): List<LocalizedStringsEntity>

    /**
     * Deletes every row, but the table itself stays.
     */
    @Query("DELETE FROM localized_strings")
    suspend fun nukeTable()
}
