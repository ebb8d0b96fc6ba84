/*
 * Wraps one customer id, read from or written to the JSON key customer_id.
 */
package com.seldavik.quotationpro.data.model.remote.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveCustomer(
    @Expose
    @SerializedName("customer_id")
    val customerId: Long?,
)
