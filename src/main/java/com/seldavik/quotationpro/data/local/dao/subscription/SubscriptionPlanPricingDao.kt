/*
 * Looks up a plan's price row for one currency, and deletes pricing rows either by plan id or all
 * together.
 */
package com.seldavik.quotationpro.data.local.dao.subscription

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanPricingEntity

@Dao
interface SubscriptionPlanPricingDao : BaseDao<SubscriptionPlanPricingEntity> {

    /**
     * Returns null when no row has both the plan id and the currency; if several rows match, Room
     * returns the first row read.
     */
    @Query("""
        SELECT * FROM subscription_plan_pricing
        WHERE plan_id = :planId AND currency = :currency
    """)
    suspend fun getPlanPriceByCurrency(planId: Int, currency: String): SubscriptionPlanPricingEntity?

    @Query("""
        DELETE FROM subscription_plan_pricing
        WHERE subscription_plan_pricing.plan_id IN (:idList)""")
    suspend fun removePlanPriceById(idList: List<Int>)

    @Query("DELETE FROM subscription_plan_pricing")
    suspend fun nukeTable()

}
