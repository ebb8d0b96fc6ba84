package com.seldavik.quotationpro.ui.terms

/**
 * Data validation state of the terms form.
 */
data class TermsFormState(
    var nameError: String? = null,
    var isNameFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
