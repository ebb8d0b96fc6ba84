/*
 * Mutable holder for the change-password form's error texts and validity flags; by default there
 * are no errors and nothing is valid.
 */
package com.seldavik.quotationpro.ui.profile

data class ChangePasswordFormState(
    var passwordError: String? = null,
    var confirmPasswordError: String? = null,
    var isPasswordFieldValid: Boolean = false,
    var isConfirmPasswordFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
) {
}
