/*
 * Maps the three tax modes between the label shown to the user and the parameter string. The
 * companion converts in either direction and returns an empty string when nothing matches.
 */
package com.seldavik.quotationpro.ui.settings.quotation

enum class TaxType (var displayValue:String?, var paramValue:String?) {
    NO_TAX("No Tax","no_tax"),
    PER_ITEM("Per Item","per_item"),
    ON_TOTAL("On Total","on_total");

    companion object{
        /**
         * Finds the entry whose label equals the input and returns its parameter, e.g. "Per Item"
         * gives "per_item". Unmatched input yields "" rather than null.
         */
        fun convertDisplayToParamValue(displayValue:String?): String? {
            return when(displayValue) {
                NO_TAX.displayValue -> NO_TAX.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }

        /**
         * The reverse lookup, e.g. "on_total" gives "On Total"; unmatched input yields "".
         */
        fun convertParamToDisplayValue(paramValue:String?): String? {
            return when(paramValue) {
                NO_TAX.paramValue -> NO_TAX.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        // The default tax type is "per_item"
        fun getDefaultParamValue(): String {
            // Matches the fixed string against the entries' parameters, falling back to NO_TAX,
            // and turns a null parameter into "".
            return when("per_item") {
                PER_ITEM.paramValue -> PER_ITEM.paramValue ?: ""
                ON_TOTAL.paramValue -> ON_TOTAL.paramValue ?: ""
                else -> NO_TAX.paramValue ?: ""
            }
        }
    }
}
