/*
 * A Serializable login record in which only businessId can be reassigned.
 */
package com.seldavik.quotationpro.data.model.remote.auth

import java.io.Serializable

data class AuthToken(
    val userId: Long,
    val token: String,
    val email: String?,
    var businessId: Long?,
    val isAdmin: Byte?,
) : Serializable
