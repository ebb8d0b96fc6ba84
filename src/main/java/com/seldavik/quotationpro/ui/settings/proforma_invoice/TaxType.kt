package com.seldavik.quotationpro.ui.settings.proforma_invoice

/**
 * Pairs the tax mode label shown in settings with the string the settings API uses.
 */
enum class TaxType(var displayValue: String?, var paramValue: String?) {
    NO_TAX("No Tax", "no_tax"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {

        // This function converts a given display value to its corresponding parameter value.
        fun convertDisplayToParamValue(displayValue: String?): String? {
            // Unmatched or null labels return "", not a default mode; callers should treat "" as
            // not set.
            return when (displayValue) {
                NO_TAX.displayValue -> NO_TAX.paramValue // If displayValue matches NO_TAX's display value, return its parameter value.
                PER_ITEM.displayValue -> PER_ITEM.paramValue // If displayValue matches PER_ITEM's display value, return its parameter value.
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue // If displayValue matches ON_TOTAL's display value, return its parameter value.
                else -> "" // If no matching display value is found, return an empty string.
            }
        }

        // This function converts a given parameter value to its corresponding display value.
        fun convertParamToDisplayValue(paramValue: String?): String? {
            // When param value does not match anything, an empty string is returned
            return when (paramValue) {
                // Matching is exact and case-sensitive: "PER_ITEM" or "Per Item" gives "".
                NO_TAX.paramValue -> NO_TAX.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }

        // This function returns the default parameter value.
        fun getDefaultParamValue(): String {
            // Compares against the literal "per_item"; with the current values the first branch
            // always matches, so this returns "per_item".
            return if ("per_item" == PER_ITEM.paramValue) {
                // If the default value ("per_item") matches PER_ITEM's parameter value, return it.
                PER_ITEM.paramValue ?: "" // Return PER_ITEM's paramValue or an empty string if null.
            } else if ("per_item" == ON_TOTAL.paramValue) {
                // Otherwise, if the default value matches ON_TOTAL's parameter value, return it.
                ON_TOTAL.paramValue
                    ?: "" // Return ON_TOTAL's paramValue or an empty string if null.
            } else {
                // If neither of the above cases match, return NO_TAX's parameter value or an empty string.
                NO_TAX.paramValue ?: "" // Return NO_TAX's paramValue or an empty string if null.
            }
        }
    }
}
