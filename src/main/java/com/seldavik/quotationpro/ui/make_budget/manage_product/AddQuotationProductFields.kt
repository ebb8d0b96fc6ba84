/*
 * Holds the raw text of a quotation product as nullable strings and checks it, returning a message
 * string instead of a boolean. isValidForUpdate checks category, product, quantity and unit cost
 * in that order and reports only the first failure. The nested class supplies the message texts,
 * and "None" means every check passed. Tax percentage, description and HSN code are not checked.
 */
package com.seldavik.quotationpro.ui.make_budget.manage_product

data class AddQuotationProductFields(

    var categoryName: String? = null,
    var productName: String? = null,
    var quantity: String? = null,
    var unitCost: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null
) {
    fun isValidForUpdate(): String {
        return when {
            categoryName.isNullOrEmpty() -> AddQuotationProductError.emptyCategoryName()
            productName.isNullOrEmpty() -> AddQuotationProductError.emptyProductName()
            // A non-numeric quantity falls back to 0.0 and fails, so "abc" and "0" both give the
            // quantity message, while "2.5" passes.
            quantity.isNullOrEmpty() || (quantity?.toDoubleOrNull() ?: 0.0) <= 0 -> AddQuotationProductError.emptyQuantity()
            // A non-numeric cost falls back to -1.0 and fails, but zero is accepted: "0" passes,
            // while "-3" and "x" fail.
            unitCost.isNullOrEmpty() || (unitCost?.toDoubleOrNull() ?: -1.0) < 0 -> AddQuotationProductError.emptyUnitCost()
            else -> AddQuotationProductError.none()
        }
    }

    override fun toString(): String {
        return "AddQuotationProductFormState(email=$productName, unitCost=$unitCost)"
    }

    class AddQuotationProductError {
        companion object {
            fun none(): String {
                return "None"
            }

            fun emptyCategoryName(): String {
                return "Choose category"
            }

            fun emptyProductName(): String {
                return "Choose product"
            }

            fun emptyQuantity(): String {
                return "You can't add product without quantity"
            }

            fun emptyUnitCost(): String {
                return "You can't add product without an unit cost"
            }
        }
    }
}
