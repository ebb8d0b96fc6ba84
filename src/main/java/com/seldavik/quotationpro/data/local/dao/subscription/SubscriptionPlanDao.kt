/*
 * Reads the subscription_plan table as an id-descending list or as an id-keyed map. It deletes
 * plans either by a batch of ids or all at once.
 */
package com.seldavik.quotationpro.data.local.dao.subscription

import androidx.room.Dao
import androidx.room.MapInfo
import androidx.room.Query
import androidx.room.Transaction
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity

@Dao
interface SubscriptionPlanDao : BaseDao<SubscriptionPlanEntity> {
    @Transaction
    @Query("""
        SELECT * FROM subscription_plan
        ORDER BY id
        DESC""")
    suspend fun getPlanList(): List<SubscriptionPlanEntity>


    @MapInfo(keyColumn = "id")
    @Transaction
    @Query("""
        SELECT * FROM subscription_plan
    """)
    suspend fun getPlanListMap(): Map<Int,SubscriptionPlanEntity>

    /**
     * Each id in idList is bound into the IN clause. Ids with no matching row are ignored, and an
     * empty list deletes nothing.
     */
    @Query("""
        DELETE FROM subscription_plan
        WHERE subscription_plan.id IN (:idList)""")
    suspend fun removePlanById(idList: List<Int>)

    @Query("DELETE FROM subscription_plan")
    suspend fun nukeTable()

}
