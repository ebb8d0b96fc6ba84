/*
 * Carries a user's id, admin flag, quotation and invoice counts and their free-usage counts, read
 * from JSON via Gson and Serializable so it can travel through Java serialization.
 */
package com.seldavik.quotationpro.data.model.local.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AuthUserKeys(
    @Expose
    @SerializedName("id")
    var id: Long?,

    @Expose
    @SerializedName("freeUsageCount")
    var quotationFreeUsageCount: Int?,

    @Expose
    @SerializedName("quotationCount")
    var quotationCount: Long?,

    @Expose
    @SerializedName("invFreeUsageCount")
    var invFreeUsageCount: Int?,

    @Expose
    @SerializedName("invoiceCount")
    var invoiceCount: Long?,

    @Expose
    @SerializedName("isAdmin")
    var isAdmin: Byte?,

    ) : Serializable
