/*
 * Gson-mapped reply to a subscription sync, split into a part with plan and pricing records to add
 * and a part with ids to remove; every field is nullable, so a missing key reads as null.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanPricingEntity
import java.io.Serializable

data class SyncSubscriptionResponse(
    @SerializedName("add")
    @Expose
    val add: Add?,
    @SerializedName("remove")
    @Expose
    val remove: Remove?
) {
    data class Add(
        @SerializedName("subscriptionPlanList")
        @Expose
        val subscriptionPlanList: List<SubscriptionPlanEntity>?,
        @SerializedName("subscriptionPricingList")
        @Expose
        val subscriptionPricingList: List<SubscriptionPlanPricingEntity>?
    )

    /**
     * Carries only integer ids, not whole records; unlike Add, it implements java.io.Serializable.
     */
    data class Remove(
        @SerializedName("subscriptionPlanIds")
        @Expose
        val subscriptionPlanIds: List<Int>?,
        @SerializedName("subscriptionPricingIds")
        @Expose
        val subscriptionPricingIds: List<Int>?
    ):Serializable
}
