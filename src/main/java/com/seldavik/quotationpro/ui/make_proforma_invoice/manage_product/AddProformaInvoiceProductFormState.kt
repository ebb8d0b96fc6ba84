/*
 * Holds an error message and a validity flag for each add-product field, plus overall isDataValid
 * and showError flags. Every flag starts false and every message null, so a fresh instance counts
 * as invalid with nothing shown.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product

data class AddProformaInvoiceProductFormState(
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
    var showError : Boolean = false,
)
