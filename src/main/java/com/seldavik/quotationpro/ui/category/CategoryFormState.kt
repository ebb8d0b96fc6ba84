/*
 * Mutable holder for the category form's name error and its validity and error-display flags.
 */
package com.seldavik.quotationpro.ui.category

data class CategoryFormState(
    var nameError: String? = null,
    var isNameFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
