/*
 * Mutable validation state for a contact number and business category form, holding per-field
 * errors and overall validity flags.
 */
package com.seldavik.quotationpro.ui.home

data class PendingInfoFormState(
    var isContactNumberFieldValid: Boolean = false,
    var businessCategoryError: String? = null,
    var contactNumberError: String? = null,
    var isBusinessCategoryValid: Boolean = false,
    var showError: Boolean = false,
    var isDataValid: Boolean = false
)
