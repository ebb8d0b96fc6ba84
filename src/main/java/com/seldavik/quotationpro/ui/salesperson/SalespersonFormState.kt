/*
 * Carries per-field error messages and validity flags for the salesperson form, plus an overall
 * data flag and a show-error flag; messages default to null and flags to false.
 */
package com.seldavik.quotationpro.ui.salesperson

data class SalespersonFormState(
        var nameError: String? = null,
        var emailError: String? = null,
        var phoneNoError: String? = null,
        var address1Error: String? = null,
        var address2Error: String? = null,
        var isNameFieldValid: Boolean = false,
        var isEmailFieldValid: Boolean = false,
        var isPhoneFieldValid: Boolean = false,
        var isAddress1FieldValid: Boolean = false,
        var isAddress2FieldValid: Boolean = false,
        var isDataValid: Boolean = false,
        var showError: Boolean = false
)
