/*
 * Holds the customer portal link returned for cancelling a Stripe subscription; it is null when
 * the key is absent.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCancelStripeSubscriptionLinkResult(
    @SerializedName("customerPortalLink")
    @Expose
    val customerPortalLink: String?
)
