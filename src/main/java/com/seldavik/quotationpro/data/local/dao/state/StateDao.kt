/*
 * Clears the state table or lists all its rows sorted by code in descending order; any other
 * operations are inherited from BaseDao.
 */
package com.seldavik.quotationpro.data.local.dao.state

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.state.StateEntity

@Dao
interface StateDao : BaseDao<StateEntity> {

    @Query(value = "DELETE FROM state")
    suspend fun nukeTable()

    @Transaction
    @Query(value = "SELECT * FROM state ORDER BY code DESC")
    suspend fun getStateList(): List<StateEntity>

}
