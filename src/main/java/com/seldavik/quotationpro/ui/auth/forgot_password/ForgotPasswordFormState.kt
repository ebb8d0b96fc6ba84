package com.seldavik.quotationpro.ui.auth.forgot_password

/**
 * Data validation state of the forget password form.
 */
data class ForgotPasswordFormState(
    var isEmailFieldValid: Boolean = false,
    var emailError: String? = null,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
