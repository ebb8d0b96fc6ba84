/*
 * Ties each sign-in provider to a lowercase string value and parses such strings back to a
 * provider.
 */
package com.seldavik.quotationpro.ui.auth.login

enum class AuthType(var authValue: String) {
    FACEBOOK("facebook"), GOOGLE("google"), EMAIL("email")
}

/**
 * Any string matching neither facebook nor google maps to EMAIL.
 */
fun String.toAuthType(): AuthType {
    return when (this) {
        AuthType.FACEBOOK.authValue -> AuthType.FACEBOOK
        AuthType.GOOGLE.authValue -> AuthType.GOOGLE
        else -> AuthType.EMAIL
    }
}
