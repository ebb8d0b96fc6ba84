/*
 * Holds one dynamic form field from the server, with its key, label, input type, length limit,
 * value, options and tax details.
 */
package com.seldavik.quotationpro.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalFormFields(
    var id: Long,
    @Expose @SerializedName("key") val key: String,
    @Expose @SerializedName("label") val label: String?,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("subType") val subType: String?,
    @Expose @SerializedName("maxLength") val maxLength: Int?,
    @Expose @SerializedName("value") var value: String?,
    @Expose @SerializedName("options") var options: String?,
    var spinnerOptions: List<String>?,
    @Expose @SerializedName("taxPercentage") var taxPercentage: String?,
    @Expose @SerializedName("operation") var operation: String?
) : Serializable
