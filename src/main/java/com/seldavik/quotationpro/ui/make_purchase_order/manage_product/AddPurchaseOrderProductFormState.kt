/*
 * Carries per-field error text and validity flags for the add-product form, plus an overall
 * validity flag and a show-error switch. By default every error is null and every flag false, so a
 * fresh state reports nothing valid.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product

data class AddPurchaseOrderProductFormState(
    var categoryNameError: String ?= null,
    var productNameError: String ?= null,
    var unitCostError: String ?= null,
    var quantityError: String ?= null,
    var taxPercentageError: String ?= null,
    var descriptionError: String ?= null,
    var hsnCodeError: String ?= null,

    var isCategoryNameFieldValid: Boolean = false,
    var isProductNameFieldValid: Boolean = false,
    var isUnitCostFieldValid: Boolean = false,
    var isQuantityFieldValid: Boolean = false,
    var isTaxPercentageFieldValid: Boolean = false,
    var isDescriptionFieldValid: Boolean = false,
    var isHSNCodeFieldValid: Boolean = false,

    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
