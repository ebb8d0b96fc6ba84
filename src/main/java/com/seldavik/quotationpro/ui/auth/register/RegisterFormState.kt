/*
 * Holds a registration form's validation result: a validity flag and optional error message per
 * input, plus overall validity and error visibility.
 */
package com.seldavik.quotationpro.ui.auth.register

/**
 * Flags default to false and errors to null, so a new instance reads invalid.
 */
data class RegisterFormState(
    var isNameFieldValid: Boolean = false,
    var isContactNoFieldValid: Boolean = false,
    var isEmailFieldValid: Boolean = false,
    var isPasswordFieldValid: Boolean = false,
    var isAcceptedTerms: Boolean = false,
    var isDataValid: Boolean = false,

    var nameError: String? = null,
    var contactNoError: String? = null,
    var emailError: String? = null,
    var passwordError: String? = null,
    var termError: String? = null,
    var showError: Boolean = false,
)
