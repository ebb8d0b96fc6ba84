/*
 * Holds the raw text a user typed for one product and checks it in a fixed order. The check
 * returns one message from ProductError: either the first rule that fails or "None" when all pass.
 * Fields stay nullable strings, so empty or missing input is caught before any number parsing.
 */
package com.seldavik.quotationpro.ui.product.manage

data class ProductFields(
    var categoryName: String? = null,
    var name: String? = null,
    var unitCost: String? = null,
    var unitOfMeasure: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null
) {
    /**
     * Rules run top to bottom and stop at the first match, so empty category and empty name
     * together report only "Choose category". Tax percentage, description and HSN code are never
     * checked here.
     */
    fun isValidForUpdate(): String {
        return when {
            categoryName.isNullOrEmpty() -> ProductError.emptyCategoryName()
            name.isNullOrEmpty() -> ProductError.emptyName()
            unitCost.isNullOrEmpty() -> ProductError.emptyUnitCost()
            // Unit of measure is optional: null or empty passes, but text that parses as a number,
            // such as "12" or "1.5", is rejected.
            !unitOfMeasure.isNullOrEmpty() && isNumeric(unitOfMeasure!!) -> ProductError.numericUnitOfMeasure()
            else ->ProductError.none()
        }
    }

    class ProductError {
        companion object
        {
            fun emptyCategoryName(): String=  "Choose category"
            fun emptyName(): String=  "Enter product name"
            fun emptyUnitCost(): String=  "Enter product price"

            fun numericUnitOfMeasure(): String=  "Please enter valid \"Unit of measurement\" for e.g. : SET, KG, Litter, Meter, Sq.Ft, Etc..\n\nIf you don't want to mention unit of measurement for your product then you can leave it blank."
            fun none(): String=  "None"

        }
    }

    override fun toString(): String {
        return "ProductFormState(email=$name, unitCost=$unitCost)"
    }
    private fun isNumeric(toCheck: String): Boolean {
        return try {
            toCheck.toDouble()
            true
        } catch (e: NumberFormatException){
            false
        }
    }
}
