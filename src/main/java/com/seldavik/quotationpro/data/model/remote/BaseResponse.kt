/*
 * Wraps an API reply in a common envelope: a success flag, a typed data payload, a message, a
 * timestamp and a code.
 */
package com.seldavik.quotationpro.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must check success and data before using them.
 */
data class BaseResponse<T>(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("data") val data: T?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("timestamp") var timestamp: Long?,
    @Expose @SerializedName("code") var code: String?
)
