/*
 * Maps each of the three discount choices between the label shown in settings and the value stored
 * for it, in both directions. Each converter is a when over the three constants. Input that
 * matches no constant, null included, gives an empty string rather than null.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

/**
 * displayValue is the label shown to the user, paramValue the value stored in the settings.
 */
enum class DiscountType(var displayValue: String?, var paramValue: String?) {
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {
        /**
         * Matching is exact: "Per Item" gives "per_item", while "per item" matches no label and
         * gives "".
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when (displayValue) {
                NO_DISCOUNT.displayValue -> NO_DISCOUNT.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }

        /**
         * Example: "on_total" gives "On Total"; a stored value from outside this enum gives "".
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue) {
                NO_DISCOUNT.paramValue -> NO_DISCOUNT.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }
    }
}
