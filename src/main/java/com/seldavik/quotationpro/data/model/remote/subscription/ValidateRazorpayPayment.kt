/*
 * Gson-mapped result of validating a Razorpay payment: the "subscription" key maps directly to a
 * local plan entity and "user" to a user record; both are nullable.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity

data class ValidateRazorpayPayment(
    @SerializedName("subscription")
    @Expose
    val subscription: SubscriptionPlanEntity?,
    @SerializedName("user")
    @Expose
    val user: AuthUserEntity?
)
