/*
 * Converts between the stored session row, the AuthToken model and the login API response, so a
 * session read from Room or returned by the server ends up in one shape. Each conversion to
 * AuthToken throws a plain Exception when the user or token is missing instead of returning a
 * partial object, so callers must catch it. The JvmName annotation fixes the generated class name
 * for Java callers.
 */
@file:JvmName("AuthTokenEntityKt")

package com.seldavik.quotationpro.data.model.local.auth

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken

fun AuthTokenEntity.toAuthToken(): AuthToken {

    // Only null is rejected; the -1L default for userId passes and becomes the token's user id.
    if(userId == null) {
        throw Exception("Account PK cannot be null.")
    }
    if(token == null) {
        throw Exception("Token cannot be null.")
    }

    return AuthToken(
        userId = userId,
        token = token,
        email = email,
        businessId = businessId,
        isAdmin = isAdmin
    )
}

fun AuthToken.toEntity(): AuthTokenEntity {
    return AuthTokenEntity(
        userId = this.userId,
        token = this.token,
        email = this.email,
        businessId = this.businessId,
        isAdmin = this.isAdmin
    )
}

fun BaseResponse<AuthResponse>.toAuthToken(): AuthToken{
    // Check the user cannot be null
    if(this.data?.user == null) {
        throw Exception("User cannot be null.")
    }

    // Check the token cannot be null
    if(this.data?.token == null) {
        throw Exception("Token cannot be null.")
    }

    return AuthToken(
        userId = this.data!!.user!!.id,
        token = this.data.token,
        email = this.data.user.email,
        businessId = this.data.user.business?.id,
        isAdmin = this.data.user.isAdmin
    )
}

/**
 * Same mapping as the overload above, except the token comes from the argument and the response's
 * own token is ignored.
 */
fun BaseResponse<AuthResponse>.toAuthToken(token: String?): AuthToken{
    // Check the user cannot be null
    if(this.data?.user == null) {
        throw Exception("User cannot be null.")
    }

    // Check the token cannot be null
    if(token == null) {
        throw Exception("Token cannot be null.")
    }

    return AuthToken(
        userId = this.data!!.user!!.id,
        token = token,
        email = this.data.user.email,
        businessId = this.data.user.business?.id,
        isAdmin = this.data.user.isAdmin
    )
}

fun AuthUserEntity.toAuthToken(
    token: String?,
    businessId: Long?,
): AuthToken{
    // Check token cannot be null
    if(token == null) {
        throw Exception("Token cannot be null.")
    }

    return AuthToken(
        userId = this.id,
        token = token,
        email = this.email,
        businessId = businessId,
        isAdmin = this.isAdmin
    )
}
