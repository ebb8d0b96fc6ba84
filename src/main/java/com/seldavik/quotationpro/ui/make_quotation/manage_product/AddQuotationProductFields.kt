/*
 * Holds the raw text a user enters for one quotation product and checks it, returning a message
 * string rather than a boolean. isValidForUpdate tests category, product, quantity and unit cost
 * in that order and stops at the first failure, so only one message comes back. When all pass it
 * returns the text from none(), which a caller compares against to tell success. Tax percentage,
 * description and HSN code are held but not checked.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product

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

        if (categoryName.isNullOrEmpty())
            return AddQuotationProductError.emptyCategoryName()

        if (productName.isNullOrEmpty())
            return AddQuotationProductError.emptyProductName()

        // Text that does not parse counts as 0.0, so "abc", "0" and "-2" all fail and "2.5"
        // passes.
        if ((quantity.isNullOrEmpty()) || ((quantity?.toDoubleOrNull() ?: 0.0) <= 0.0))
            return AddQuotationProductError.emptyQuantity()

        // Text that does not parse or a negative cost fails; a zero cost, as a product may carry,
        // passes.
        if ((unitCost.isNullOrEmpty()) || ((unitCost?.toDoubleOrNull() ?: -1.0) < 0.0))
            return AddQuotationProductError.emptyUnitCost()

        return AddQuotationProductError.none()
    }

    override fun toString(): String {
        return "AddQuotationProductFormState(email=$productName, unitCost=$unitCost)"
    }

    class AddQuotationProductError {

        companion object {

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

            fun none(): String {
                return "None"
            }
        }
    }
}
