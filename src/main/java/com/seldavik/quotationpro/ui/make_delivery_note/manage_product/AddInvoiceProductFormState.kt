/*
 * Holds a per-field error message and a matching validity flag for each of the seven product
 * fields, plus an overall isDataValid flag and a showError switch. Every error starts null and
 * every flag false, so a fresh instance reads as invalid with nothing to show until a caller sets
 * the fields.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product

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
    var isDataValid : Boolean = false,
    var showError : Boolean = false
) {

    /**
     * Lists all sixteen properties in declaration order, the same set a generated data class
     * toString would include.
     */
    override fun toString(): String {
        return "AddInvoiceProductFormState(categoryNameError=$categoryNameError, nameError=$nameError, unitCostError=$unitCostError, quantityError=$quantityError, taxPercentageError=$taxPercentageError, descriptionError=$descriptionError, hsnCodeError=$hsnCodeError, isCategoryNameFieldValid=$isCategoryNameFieldValid, isNameFieldValid=$isNameFieldValid, isUnitCostFieldValid=$isUnitCostFieldValid, isQuantityFieldValid=$isQuantityFieldValid, isTaxPercentageFieldValid=$isTaxPercentageFieldValid, isDescriptionFieldValid=$isDescriptionFieldValid, isHSNCodeFieldValid=$isHSNCodeFieldValid, isDataValid=$isDataValid, showError=$showError)"
    }
}
