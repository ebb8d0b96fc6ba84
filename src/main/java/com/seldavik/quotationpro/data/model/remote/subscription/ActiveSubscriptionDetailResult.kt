/*
 * Holds a parsed server response that pairs the current subscription with the user record. The
 * user is read straight into the local AuthUserEntity type. Every property is nullable, so callers
 * must null-check each one, and a key missing from the JSON leaves its property null.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity

/**
 * Either half can be null on its own, so a response with a user but no subscription still parses,
 * with subscriptionDetail null.
 */
data class ActiveSubscriptionDetailResult(
    @SerializedName("subscription")
    @Expose
    val subscriptionDetail: SubscriptionDetail?,
    @SerializedName("user")
    @Expose
    val user: AuthUserEntity?
) {
    /**
     * startedFromDate, startDate and endDate are read as Long numbers, while createdAt and
     * updatedAt stay strings, so the two groups need different handling. isActive arrives as a
     * Byte, not a Boolean.
     */
    data class SubscriptionDetail(
        @SerializedName("id")
        @Expose
        val id: Long?,
        @SerializedName("userId")
        @Expose
        val userId: Long?,
        @SerializedName("planId")
        @Expose
        val planId: Int?,
        @SerializedName("provider")
        @Expose
        val provider: String?,
        @SerializedName("providerPlanId")
        @Expose
        val providerPlanId: String?,
        @SerializedName("providerSubscriptionId")
        @Expose
        val providerSubscriptionId: String?,
        @SerializedName("lastTransactionId")
        @Expose
        val lastTransactionId: String?,
        @SerializedName("startedFromDate")
        @Expose
        val startedFromDate: Long?,
        @SerializedName("startDate")
        @Expose
        val startDate: Long?,
        @SerializedName("endDate")
        @Expose
        val endDate: Long?,
        @SerializedName("status")
        @Expose
        val status: String?,
        @SerializedName("isActive")
        @Expose
        val isActive: Byte?,
        @SerializedName("paymentIntentClientSecret")
        @Expose
        val paymentIntentClientSecret: String?,
        @SerializedName("createdAt")
        @Expose
        val createdAt: String?,
        @SerializedName("updatedAt")
        @Expose
        val updatedAt: String?
    )
}
