/*
 * Maps the three tax modes between their on-screen labels and the strings sent as request
 * parameters, with a fixed default.
 */
package com.seldavik.quotationpro.ui.settings.invoice

enum class TaxType (var displayValue: String?, var paramValue: String?) {
    NO_TAX("No Tax", "no_tax"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {
        /**
         * Any label outside the three, including null, yields "" rather than null.
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when (displayValue) {
                NO_TAX.displayValue -> NO_TAX.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue) {
                NO_TAX.paramValue -> NO_TAX.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        /**
         * The literal "per_item" matches PER_ITEM's own paramValue, so while the entries keep
         * their values the first branch wins and this returns "per_item". The elvis only turns a
         * null paramValue into "".
         */
        fun getDefaultParamValue(): String {
            return when {
                "per_item" == PER_ITEM.paramValue -> PER_ITEM.paramValue
                "per_item" == ON_TOTAL.paramValue -> ON_TOTAL.paramValue
                else -> NO_TAX.paramValue
            } ?: ""
        }
    }
}
