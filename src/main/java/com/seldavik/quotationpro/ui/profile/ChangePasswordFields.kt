/*
 * Holds the two password inputs and checks them in a fixed order, returning the message for the
 * first rule that fails, or the text "None" when all pass.
 */
package com.seldavik.quotationpro.ui.profile

data class ChangePasswordFields(var password: String? = null,  var confirmPassword: String? = null) {

    fun isValidForChangePassword() =
        when {
            password.isNullOrEmpty() -> ChangePasswordError.emptyPassword()
            // Reached only once password is non-null and non-empty, so the assertion holds; for
            // example "abc12" (5 characters) stops here, while "abc123" moves on.
            password!!.length < 6 -> ChangePasswordError.invalidPasswordLength()
            confirmPassword.isNullOrEmpty()-> ChangePasswordError.emptyConfirmPassword()
            password != confirmPassword -> ChangePasswordError.invalidConfirmPassword()
            else ->  ChangePasswordError.none()
        }

    override fun toString(): String =
        "ResetPasswordState(password=$password, confirmPassword=$confirmPassword)"

    class ChangePasswordError {
        companion object {
            /**
             * Results are plain strings, so success is marked by this text rather than by null.
             */
            fun none(): String = "None"
            fun emptyPassword(): String = "Password is required."
            fun invalidPasswordLength(): String = "Password must contain at least six characters."
            fun emptyConfirmPassword(): String = "Confirmation Password is required."
            fun invalidConfirmPassword(): String = "Password do not match."
        }
    }
}
