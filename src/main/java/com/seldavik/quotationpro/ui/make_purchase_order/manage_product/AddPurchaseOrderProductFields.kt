/*
 * Holds the raw text typed into the add-product form of a purchase order, and checks it before the
 * product is added. The fields are all nullable strings, so numbers are parsed only during the
 * check. The check returns a message rather than a boolean.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product

data class AddPurchaseOrderProductFields (
    var categoryName: String ?= null,
    var productName: String ?= null,
    var quantity: String ?= null,
    var unitCost: String ?= null,
    var taxPercentage:  String ?= null,
    var description: String ?= null,
    var hsnCode: String ?= null
) {


    /**
     * Checks run in order: category, product, quantity, unit cost. The first failure's message is
     * returned. "None" means every check passed. Tax percentage, description and HSN code are
     * never checked.
     */
    fun isValidForUpdate(): String {

        if (categoryName.isNullOrEmpty()) {
            return AddPurchaseOrderProductError.emptyCategoryName()
        }

        if (productName.isNullOrEmpty()) {
            return AddPurchaseOrderProductError.emptyProductName()
        }

        // Elvis binds tighter than <=, so unparsable text counts as 0.0. "abc" and "0" both fail,
        // while "2.5" passes.
        if (quantity.isNullOrEmpty() || quantity?.toDoubleOrNull() ?: 0.0 <= 0) {
            return AddPurchaseOrderProductError.emptyQuantity()
        }

        // Text that does not parse or a negative cost fails; a zero cost, as a product may carry,
        // passes.
        if (unitCost.isNullOrEmpty() || (unitCost?.toDoubleOrNull() ?: -1.0) < 0) {
            return AddPurchaseOrderProductError.emptyUnitCost()
        }

        return AddPurchaseOrderProductError.none()
    }

    override fun toString(): String {
        // Only product name and unit cost appear in the printed form. The other fields are left
        // out.
        return "AddPurchaseOrderProductFormState(email=$productName, unitCost=$unitCost)"
    }

    /**
     * Each message comes from its own companion function. The caller compares the result against
     * none() to tell success apart.
     */
    class AddPurchaseOrderProductError {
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
