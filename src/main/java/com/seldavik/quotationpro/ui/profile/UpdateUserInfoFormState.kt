/*
 * Mutable holder for the user-info form's validity flags and error texts for name, email and
 * contact number, all starting invalid with no error.
 */
package com.seldavik.quotationpro.ui.profile

data class UpdateUserInfoFormState(
    var isNameFieldValid: Boolean = false,
    var isEmailFieldValid: Boolean = false,
    var isContactNumberFieldValid : Boolean = false,
    var nameError: String? = null,
    var emailError: String? = null,
    var contactNumberError: String? = null,
    var showError : Boolean = false,
    var isDataValid: Boolean = false
)
