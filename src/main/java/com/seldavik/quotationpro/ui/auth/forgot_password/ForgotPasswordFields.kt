/*
 * Holds the email from the forgot password form and checks it, returning a ForgotPasswordError
 * string where none() means the email passed.
 */
package com.seldavik.quotationpro.ui.auth.forgot_password

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class ForgotPasswordFields(var email: String? = null) {

    /**
     * Provides a list of errors that can be generated from a forgot password request
     */
    class ForgotPasswordError {
        companion object {
            /**
             * Callers match these strings by value, so each text must stay distinct.
             */
            fun none() = "None"
            fun emptyEmail() = "You can't submit without an email"
            fun invalidEmail() = "Invalid an email address"
        }
    }


    fun isValidForForgotPassword(): String {
        if (email.isNullOrEmpty()) return ForgotPasswordError.emptyEmail()

        // This line runs only when email is non-null and non-empty, so the !! cannot throw here.
        if (!email!!.isValidEmail()) return ForgotPasswordError.invalidEmail()

        return ForgotPasswordError.none()
    }

    override fun toString(): String {
        return "ForgotPasswordState(email=$email)"
    }


}
