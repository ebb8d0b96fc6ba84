/*
 * Checks an email for a forgot-password step and returns a user-facing message instead of a
 * boolean. The string from ForgotPasswordError.none() means the email is valid, so callers must
 * compare against it.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class ResetPasswordFields(
    var email: String? = null
) {

    fun isValidForForgotPassword(): String {
        return if (email.isNullOrEmpty()) {
            ForgotPasswordError.emptyEmail()
        } else if (!email!!.isValidEmail()) {
            ForgotPasswordError.invalidEmail()
        } else ForgotPasswordError.none()
    }

    override fun toString(): String {
        return "ForgotPasswordState(email=$email)"
    }

    class ForgotPasswordError {
        companion object {
            fun emptyEmail() = "You can't submit without an email"
            fun invalidEmail() = "Invalid an email address"
            fun none() = "None"
        }
    }
}
