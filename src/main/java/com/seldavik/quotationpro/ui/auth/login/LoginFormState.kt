/*
 * Holds the login form's display state: an error message for each field, validity flags for each
 * field and for the whole form, and whether errors should be shown.
 */
package com.seldavik.quotationpro.ui.auth.login

data class LoginFormState(
    var emailError: String? = null,
    var passwordError: String? = null,
    var isEmailFieldValid: Boolean = false,
    var isPasswordFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
) {

    override fun toString(): String {
        return "LoginFormState(emailError=$emailError, passwordError=$passwordError, isEmailFieldValid=$isEmailFieldValid, isPasswordFieldValid=$isPasswordFieldValid, isDataValid=$isDataValid, showError=$showError)"
    }
}
