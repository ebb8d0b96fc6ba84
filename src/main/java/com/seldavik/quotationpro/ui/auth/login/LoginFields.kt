/*
 * Holds the email and password typed for login and checks them, returning the first problem as a
 * message string; the value from none() means every check passed.
 */
package com.seldavik.quotationpro.ui.auth.login

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class LoginFields(
    var email: String? = null,
    var password: String? = null
) {
    class LoginError {
        companion object {
            fun none(): String = "None"

            fun emptyEmail(): String = "You can't login without an email"

            fun emptyPassword(): String = "You can't login without password."

            fun invalidEmail(): String = "Invalid an email address"
        }
    }

    /**
     * Checks run in order: email presence, email format, then password presence. So an empty email
     * hides a missing password until the email is filled.
     */
    fun isValidForLogin(): String {
        if (email.isNullOrEmpty()) {
            return LoginError.emptyEmail()
        }

        if (!email!!.isValidEmail()) {
            return LoginError.invalidEmail()
        }

        if (password.isNullOrEmpty()) {
            return LoginError.emptyPassword()
        }

        return LoginError.none()
    }

    override fun toString(): String {
        return "LoginState(email=$email, password=$password)"
    }
}
