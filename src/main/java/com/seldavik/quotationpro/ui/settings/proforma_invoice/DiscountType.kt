/*
 * Maps the three discount modes between on-screen labels and parameter strings, with a fixed
 * default. It uses the same "Per Item" and "On Total" labels as TaxType.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

enum class DiscountType (var displayValue: String?, var paramValue: String?) {
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {
        /**
         * Unmatched or null labels give "" rather than null.
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when (displayValue) {
                NO_DISCOUNT.displayValue -> NO_DISCOUNT.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue) {
                NO_DISCOUNT.paramValue -> NO_DISCOUNT.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        /**
         * "no_discount" equals neither "per_item" nor "on_total", so both checks fail and the else
         * branch returns NO_DISCOUNT's "no_discount". The elvis only covers a null paramValue.
         */
        fun getDefaultParamValue(): String {
            return when {
                "no_discount" == PER_ITEM.paramValue -> PER_ITEM.paramValue
                "no_discount" == ON_TOTAL.paramValue -> ON_TOTAL.paramValue
                else -> NO_DISCOUNT.paramValue
            } ?: ""
        }
    }
}
