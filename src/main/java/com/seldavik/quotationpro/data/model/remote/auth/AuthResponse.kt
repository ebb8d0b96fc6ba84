/*
 * Holds the token and user parsed from the "token" and "user" keys; either can be null, so callers
 * must check both.
 */
package com.seldavik.quotationpro.data.model.remote.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity

data class AuthResponse(
    @SerializedName(value = "token")
    @Expose
    val token: String?,
    @SerializedName(value = "user")
    @Expose
    val user: AuthUserEntity?
)
