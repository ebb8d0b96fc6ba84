/*
 * Carries the Razorpay subscription id the server generates, together with the planId it was made
 * for; either may be null.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenerateRazorpaySubscriptionId(
    @SerializedName("razorpaySubscriptionId")
    @Expose
    val razorpaySubscriptionId: String?,
    @SerializedName("planId")
    @Expose
    val planId: Int?
)
