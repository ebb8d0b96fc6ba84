/*
 * Holds the add-product form's raw text inputs as nullable strings and checks category, name,
 * quantity and unit cost in that order. It returns the message for the first field that fails, or
 * "None" when all four pass. Tax percentage, description and HSN code are carried but never
 * checked.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product

data class AddInvoiceProductFields(
    var categoryName: String? = null,
    var name: String? = null,
    var quantity: String? = null,
    var unitCost: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null
) {

    /**
     * The messages are companion functions that return fixed strings, so a result can be matched
     * against them by string equality.
     */
    class AddInvoiceProductError {
        companion object {
            fun emptyCategoryName() = "Choose category"
            fun emptyName() = "Choose product"
            fun emptyQuantity() = "You can't add product without quantity"
            fun emptyUnitCost() = "You can't add product without an unit cost"
            fun none() = "None"
        }
    }

    /**
     * Only the first failure is reported: a blank name together with quantity "0" returns the name
     * message.
     */
    fun isValidForUpdate(): String {

        return when {
            categoryName.isNullOrEmpty() -> {
                AddInvoiceProductError.emptyCategoryName()
            }
            name.isNullOrEmpty() -> {
                AddInvoiceProductError.emptyName()
            }
            // Unparseable text falls back to 0.0 and fails, so "abc", "0" and "-2" all fail while
            // "0.5" passes.
            quantity.isNullOrEmpty() || (quantity?.toDoubleOrNull()?:0.0) <=0 -> {
                AddInvoiceProductError.emptyQuantity()
            }
            // Unit cost text that does not parse or is negative fails; zero passes.
            unitCost.isNullOrEmpty() || (unitCost?.toDoubleOrNull() ?: -1.0) < 0 -> {
                AddInvoiceProductError.emptyUnitCost()
            }
            else -> {
                AddInvoiceProductError.none()
            }
        }
    }

    override fun toString(): String {
        return "AddInvoiceProductFormState(email=$name, unitCost=$unitCost)"
    }
}
