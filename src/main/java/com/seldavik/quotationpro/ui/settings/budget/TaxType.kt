/*
 * Maps tax-mode labels such as "No Tax" to stored params such as "no_tax", and back again, through
 * exact, case-sensitive if-chains. Input that matches no constant, including null, yields "".
 */
package com.seldavik.quotationpro.ui.settings.budget

enum class TaxType(var displayValue: String? = null, var paramValue: String? = null) {
    NO_TAX("No Tax", "no_tax"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {
        /**
         * For example, "On Total" returns "on_total", and "on total" returns "".
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return if (displayValue == NO_TAX.displayValue) {
                NO_TAX.paramValue
            } else if (displayValue == PER_ITEM.displayValue) {
                PER_ITEM.paramValue
            } else if (displayValue == ON_TOTAL.displayValue) {
                ON_TOTAL.paramValue
            } else {
                ""
            }
        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            // The param strings "per_item" and "on_total" are the same as DiscountType's, so a
            // stored param alone does not show which setting it belongs to.
            return if (paramValue == NO_TAX.paramValue) {
                NO_TAX.displayValue
            } else if (paramValue == PER_ITEM.paramValue) {
                PER_ITEM.displayValue
            } else if (paramValue == ON_TOTAL.paramValue) {
                ON_TOTAL.displayValue
            } else {
                ""
            }
        }

        // Default value for this Tax Type Enum
        fun getDefaultParamValue(): String {
            // The default is the param "per_item", and it differs from the discount default of no
            // discount.
            return PER_ITEM.paramValue ?: ""
        }
    }
}
