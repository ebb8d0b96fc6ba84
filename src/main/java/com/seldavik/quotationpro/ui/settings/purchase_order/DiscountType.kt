/*
 * Defines three discount modes (none, per item and on total) and translates between their labels
 * and their snake_case stored values. Unknown input in either direction yields an empty string.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

enum class DiscountType(var displayValue: String, var paramValue: String) {
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {
        /**
         * Matching is exact, so "per item" returns "" while "Per Item" returns "per_item".
         */
        fun convertDisplayToParamValue(displayValue: String): String {
            return when (displayValue) {
                NO_DISCOUNT.displayValue -> NO_DISCOUNT.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }

        fun convertParamToDisplayValue(paramValue: String): String {
            return when (paramValue) {
                NO_DISCOUNT.paramValue -> NO_DISCOUNT.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        // Get the default param value as a String
        fun getDefaultParamValue(): String {
            // Checks the configured default against the two active modes and otherwise falls back
            // to no_discount. With the current "no_discount" default, neither branch matches and
            // the else returns "no_discount".
            return when (PurchaseOrderSettingDefaults.DEFAULT_DISCOUNT_SETTING) {
                PER_ITEM.paramValue -> PER_ITEM.paramValue ?: ""
                ON_TOTAL.paramValue -> ON_TOTAL.paramValue ?: ""
                else -> NO_DISCOUNT.paramValue ?: ""
            }
        }
    }
}
