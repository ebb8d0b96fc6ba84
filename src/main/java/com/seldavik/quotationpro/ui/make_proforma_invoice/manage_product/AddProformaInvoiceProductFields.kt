/*
 * Holds the raw text typed for one proforma invoice product and checks it before saving. Numbers
 * stay as nullable strings until isValidForUpdate parses them. The check returns a message from
 * the nested error class instead of a boolean, so a caller tells success from failure by comparing
 * the result with none().
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product

data class AddProformaInvoiceProductFields(
    var categoryName: String? = null,
    var name: String? = null,
    var quantity: String? = null,
    var unitCost: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null
) {
    class AddProformaInvoiceProductError {
        companion object {
            fun emptyCategoryName() = "Choose category"
            fun emptyName() = "Choose product"
            fun emptyQuantity() = "You can't add product without quantity"
            fun emptyUnitCost() = "You can't add product without an unit cost"
            fun none() = "None"

        }
    }

    // Returns the first failing check's message, or none() when the product can be saved
    fun isValidForUpdate(): String {
        return when {
            categoryName.isNullOrEmpty() -> {
                AddProformaInvoiceProductError.emptyCategoryName()
            }

            name.isNullOrEmpty() -> {
                AddProformaInvoiceProductError.emptyName()
            }

            // Elvis binds tighter than <=, so text that does not parse becomes 0.0 and fails: "2"
            // passes, while "0", "-1" and "abc" all return the quantity message.
            quantity.isNullOrEmpty() || quantity?.toDoubleOrNull() ?: 0.0 <= 0.0 -> {
                AddProformaInvoiceProductError.emptyQuantity()
            }

            // Text that does not parse or a negative cost fails, "0" passes; tax, description
            // and HSN code are never checked.
            unitCost.isNullOrEmpty() || (unitCost?.toDoubleOrNull() ?: -1.0) < 0 -> {
                AddProformaInvoiceProductError.emptyUnitCost()
            }

            else -> {
                AddProformaInvoiceProductError.none()
            }

        }
    }

    /**
     * Only name and unitCost are printed; the other fields are left out of the text.
     */
    override fun toString(): String {
        return "AddProformaInvoiceProductFormState(" +
                "email=${name}, " +
                "unitCost=${unitCost})"
    }

}
