/*
 * Holds the raw text of an invoice product form and checks it. isValidForUpdate tests the fields
 * in a fixed order and returns only the first failing message, or the "None" string from
 * AddInvoiceProductError when all checks pass.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product

data class AddInvoiceProductFields(
    var categoryName: String? = null,
    var name: String? = null,
    var quantity: String? = null,
    var unitCost: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null,
) {
    fun isValidForUpdate(): String {
        val error = if (categoryName.isNullOrEmpty()) {
            AddInvoiceProductError.emptyCategoryName()
        } else if (name.isNullOrEmpty()) {
            AddInvoiceProductError.emptyName()
        } else if (quantity.isNullOrEmpty() || quantity?.toDoubleOrNull() ?: 0.0 <= 0.0) {
            AddInvoiceProductError.emptyQuantity()
        } else if (unitCost.isNullOrEmpty() || (unitCost?.toDoubleOrNull() ?: -1.0) < 0) {
            AddInvoiceProductError.emptyUnitCost()
        } else {
            AddInvoiceProductError.none()
        }

        return error
    }

    override fun toString(): String {
        return "AddInvoiceProductFormState(email=$name, unitCost=$unitCost)"
    }

    /**
     * Messages are plain strings, so callers detect success by comparing with none().
     */
    class AddInvoiceProductError {
        companion object {
            fun none(): String {
                return "None"
            }

            fun emptyCategoryName(): String {
                return "Choose category"
            }

            fun emptyName(): String {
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
