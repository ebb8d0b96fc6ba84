/*
 * Deletes terms rows singly, by a batch of ids, or all at once, and lists every row with no
 * ordering applied.
 */
package com.seldavik.quotationpro.data.local.dao.terms

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity

@Dao
interface TermsDao : BaseDao<TermsEntity> {

    @Query("DELETE FROM terms")
    suspend fun nukeTable()

    @Query("DELETE FROM terms WHERE id = :termId")
    suspend fun removeTermById(termId: Int)

    /**
     * Overloads the single-id delete; an empty idList matches no row.
     */
    @Query("DELETE FROM terms WHERE id IN (:idList)")
    suspend fun removeTermById(idList: List<Int>)

    @Transaction
    @Query("SELECT * FROM terms")
    suspend fun getTermsList(): List<TermsEntity>

}
