/*
 * Holds the result of validating the product form: an optional error message and a validity flag
 * for each of the seven fields, plus overall isDataValid and showError flags. Every message
 * defaults to null and every flag to false, so a new instance reports all fields invalid and
 * carries no message. All properties are mutable, so one instance can be updated in place as
 * fields change.
 */
package com.seldavik.quotationpro.ui.make_budget.manage_product

data class AddQuotationProductFormState(
    var categoryNameError: String? = null,
    var productNameError: String? = null,
    var unitCostError: String? = null,
    var quantityError: String? = null,
    var taxPercentageError: String? = null,
    var descriptionError: String? = null,
    var hsnCodeError: String? = null,

    var isCategoryNameFieldValid: Boolean = false,
    var isProductNameFieldValid: Boolean = false,
    var isUnitCostFieldValid: Boolean = false,
    var isQuantityFieldValid: Boolean = false,
    var isTaxPercentageFieldValid: Boolean = false,
    var isDescriptionFieldValid: Boolean = false,
    var isHSNCodeFieldValid: Boolean = false,

    var isDataValid: Boolean = false,
    var showError: Boolean = false,
) {
    /**
     * Lists all sixteen properties in the order they are declared, in the same name=value form a
     * data class prints.
     */
    override fun toString(): String {
        return "AddQuotationProductFormState(categoryNameError=$categoryNameError, productNameError=$productNameError, unitCostError=$unitCostError, quantityError=$quantityError, taxPercentageError=$taxPercentageError, descriptionError=$descriptionError, hsnCodeError=$hsnCodeError, isCategoryNameFieldValid=$isCategoryNameFieldValid, isProductNameFieldValid=$isProductNameFieldValid, isUnitCostFieldValid=$isUnitCostFieldValid, isQuantityFieldValid=$isQuantityFieldValid, isTaxPercentageFieldValid=$isTaxPercentageFieldValid, isDescriptionFieldValid=$isDescriptionFieldValid, isHSNCodeFieldValid=$isHSNCodeFieldValid, isDataValid=$isDataValid, showError=$showError)"
    }
}
