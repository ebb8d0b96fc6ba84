/*
 * Validity flags for the reset-password form, changed in place by the view model.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

data class ResetPasswordFormState(
    var isPasswordFieldValid: Boolean = false,
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    var isDataValid: Boolean = false
)
