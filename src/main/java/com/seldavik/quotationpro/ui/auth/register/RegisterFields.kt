/*
 * Holds the registration form's inputs and validates them, returning the first failing rule's
 * message, or the none() message when all pass. Checks stop at the first failure, so only one
 * message is reported at a time.
 */
package com.seldavik.quotationpro.ui.auth.register

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class RegisterFields(
    var name: String? = null,
    var email: String? = null,
    var contactNo: String? = null,
    var password: String? = null,
    var termField: Boolean = false
) {

    class RegisterError {
        companion object {
            fun none(): String = "None"

            fun emptyName(): String = "You can't register without an name"

            fun emptyEmail(): String = "You can't register without an email"

            fun emptyContactNo(): String = "You can't register without an phone number"

            fun emptyPassword(): String = "You can't register without password."

            fun invalidEmail(): String = "Invalid an email address"

            fun invalidPasswordLength(): String = "Password must contain at least six characters."

            fun emptyTerm(): String = "You can't register without accepting terms and conditions."
        }
    }

    /**
     * Order is name, email presence, email format, contact number, password presence, password
     * length, then terms. For example, a blank name with a bad email reports only the empty-name
     * message.
     */
    fun isValidForRegister(): String {
        if (name.isNullOrEmpty()) {
            return RegisterError.emptyName()
        }

        if (email.isNullOrEmpty()) {
            return RegisterError.emptyEmail()
        }

        if (!email!!.isValidEmail()) {
            return RegisterError.invalidEmail()
        }

        if (contactNo.isNullOrEmpty()) {
            return RegisterError.emptyContactNo()
        }

        if (password.isNullOrEmpty()) {
            return RegisterError.emptyPassword()
        }

        // Password is non-null here because the previous check returned on null or empty. A
        // five-character password fails; six characters pass.
        if (password?.length!! < 6) {
            return RegisterError.invalidPasswordLength()
        }

        if (!termField) {
            return RegisterError.emptyTerm()
        }
        return RegisterError.none()
    }

    override fun toString(): String {
        return "RegisterState(email=$email, password=$password)"
    }
}
