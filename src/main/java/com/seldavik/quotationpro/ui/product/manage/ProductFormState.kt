/*
 * Carries the outcome of validating a product form: an error message and a validity flag for each
 * field, plus an overall isDataValid flag and a showError switch. Every flag starts false and
 * every message null, so a freshly created state reads as invalid with nothing to display.
 */
package com.seldavik.quotationpro.ui.product.manage

data class ProductFormState(
    var categoryNameError: String? = null,
    var nameError: String? = null,
    var unitCostError: String? = null,
    var unitOfMeasure: String? = null,
    var taxPercentageError: String? = null,
    var descriptionError: String? = null,
    var hsnCodeError: String? = null,
    var isCategoryNameFieldValid: Boolean = false,
    var isNameFieldValid: Boolean = false,
    var isUnitCostFieldValid: Boolean = false,
    var isUnitOfMeasureFieldValid: Boolean = false,
    var isTaxPercentageFieldValid: Boolean = false,
    var isDescriptionFieldValid: Boolean = false,
    var isHSNCodeFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
) {
    /**
     * Written out by hand, so any property added to the constructor must also be added here to
     * appear in logged output.
     */
    override fun toString(): String {
        return "ProductFormState(categoryNameError=$categoryNameError, nameError=$nameError, unitCostError=$unitCostError, unitOfMeasure=$unitOfMeasure, taxPercentageError=$taxPercentageError, descriptionError=$descriptionError, hsnCodeError=$hsnCodeError, isCategoryNameFieldValid=$isCategoryNameFieldValid, isNameFieldValid=$isNameFieldValid, isUnitCostFieldValid=$isUnitCostFieldValid, isUnitOfMeasureFieldValid=$isUnitOfMeasureFieldValid, isTaxPercentageFieldValid=$isTaxPercentageFieldValid, isDescriptionFieldValid=$isDescriptionFieldValid, isHSNCodeFieldValid=$isHSNCodeFieldValid, isDataValid=$isDataValid, showError=$showError)"
    }
}
