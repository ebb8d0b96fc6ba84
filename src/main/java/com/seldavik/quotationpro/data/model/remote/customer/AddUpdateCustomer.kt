/*
 * Wraps one customer under the "customer" JSON key, using the customer shape nested in
 * CustomerSync.
 */
package com.seldavik.quotationpro.data.model.remote.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddUpdateCustomer(

    @SerializedName("customer")
    @Expose
    val customer: CustomerSync.CustomerData?
)
