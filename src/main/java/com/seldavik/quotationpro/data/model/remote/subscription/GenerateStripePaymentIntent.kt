/*
 * Carries the Stripe PaymentIntent client secret the server creates, together with the planId it
 * belongs to; either may be null.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenerateStripePaymentIntent(
    @SerializedName("paymentIntentClientSecret")
    @Expose
    val paymentIntentClientSecret: String?,
    @SerializedName("planId")
    @Expose
    val planId: Int?
)
