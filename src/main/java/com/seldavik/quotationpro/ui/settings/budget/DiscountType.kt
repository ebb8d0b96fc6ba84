/*
 * Maps discount-mode labels such as "Per Item" to their stored params such as "per_item", and back
 * again, through two if-chains. Input that matches no constant, including null, yields "".
 */
package com.seldavik.quotationpro.ui.settings.budget

enum class DiscountType(var displayValue: String? = null, var paramValue: String? = null) {
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "per item" returns "" rather than "per_item".
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return if (displayValue == NO_DISCOUNT.displayValue) {
                NO_DISCOUNT.paramValue
            } else if (displayValue == PER_ITEM.displayValue) {
                PER_ITEM.paramValue
            } else if (displayValue == ON_TOTAL.displayValue) {
                ON_TOTAL.paramValue
            } else {
                ""
            }
        }

        /**
         * "on_total" returns "On Total". Note that PER_ITEM and ON_TOTAL use the same param
         * strings as the matching TaxType constants.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return if (paramValue == NO_DISCOUNT.paramValue) {
                NO_DISCOUNT.displayValue
            } else if (paramValue == PER_ITEM.paramValue) {
                PER_ITEM.displayValue
            } else if (paramValue == ON_TOTAL.paramValue) {
                ON_TOTAL.displayValue
            } else {
                ""
            }
        }

        // Default value for this Discount Type Enum
        fun getDefaultParamValue(): String {
            // The param "no_discount", as stored and sent.
            return NO_DISCOUNT.paramValue ?: ""
        }
    }
}
