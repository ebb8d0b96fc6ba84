/*
 * Holds one error message and one validity flag per product form field, plus overall isDataValid
 * and showError flags. Everything defaults to null or false, so a new state counts no field as
 * valid.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product

data class AddInvoiceProductFormState(
    var categoryNameError: String? = null,
    var nameError: String? = null,
    var unitCostError: String? = null,
    var quantityError: String? = null,
    var taxPercentageError: String? = null,
    var descriptionError: String? = null,
    var hsnCodeError: String? = null,
    var isCategoryNameFieldValid: Boolean = false,
    var isNameFieldValid: Boolean = false,
    var isUnitCostFieldValid: Boolean = false,
    var isQuantityFieldValid: Boolean = false,
    var isTaxPercentageFieldValid: Boolean = false,
    var isDescriptionFieldValid: Boolean = false,
    var isHSNCodeFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
