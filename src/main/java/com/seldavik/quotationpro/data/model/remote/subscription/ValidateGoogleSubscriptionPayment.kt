/*
 * Gson-mapped result of validating a Google subscription payment: the subscription detail under
 * key "subscription" and the user record under "user", both nullable.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity

data class ValidateGoogleSubscriptionPayment(
    @SerializedName("subscription")
    @Expose
    val subscriptionDetail: ActiveSubscriptionDetailResult.SubscriptionDetail?,
    @SerializedName("user")
    @Expose
    val user: AuthUserEntity?
)
