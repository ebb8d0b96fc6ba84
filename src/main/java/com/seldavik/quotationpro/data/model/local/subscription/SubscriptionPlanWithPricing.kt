/*
 * Room relation result that loads a plan row and attaches the pricing row whose plan_id equals
 * that plan's id.
 */
package com.seldavik.quotationpro.data.model.local.subscription

import androidx.room.Embedded
import androidx.room.Relation

data class SubscriptionPlanWithPricing(
    @Embedded
    var subscriptionPlanEntity: SubscriptionPlanEntity,
    @Relation(
        parentColumn = SubscriptionPlanEntity.COLUMN_ID,
        entityColumn = SubscriptionPlanPricingEntity.COLUMN_PLAN_ID
    )
    var subscriptionPlanPricingEntity: SubscriptionPlanPricingEntity?
)
