/*
 * Translates the three tax modes between the label shown to the user and the value sent in
 * requests. Both lookups test the entries in declaration order and return an empty string for
 * unmatched or null input.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

/**
 * The fields are var, so every lookup compares against their current values.
 */
enum class TaxType(
    var displayValue: String?, var paramValue: String?
) {
    NO_TAX("No Tax", "no_tax"), PER_ITEM(
        "Per Item", "per_item"
    ),
    ON_TOTAL("On Total", "on_total");


    companion object {
        fun convertDisplayToParamValue(displayValue: String?) = if (displayValue == NO_TAX.displayValue) {
            NO_TAX.paramValue
        } else if (displayValue == PER_ITEM.displayValue) {
            PER_ITEM.paramValue
        } else if (displayValue == ON_TOTAL.displayValue) {
            ON_TOTAL.paramValue
        } else ""

        fun convertParamToDisplayValue(paramValue: String?) = if (paramValue == NO_TAX.paramValue) {
            NO_TAX.displayValue
        } else if (paramValue == PER_ITEM.paramValue) {
            PER_ITEM.displayValue
        } else if (paramValue == ON_TOTAL.paramValue) {
            ON_TOTAL.displayValue
        } else ""

        /**
         * "no_tax" matches neither PER_ITEM nor ON_TOTAL, so this returns NO_TAX.paramValue, or ""
         * if that field is null.
         */
        fun getDefaultParamValue() =
            (if ("no_tax" == PER_ITEM.paramValue) {
                PER_ITEM.paramValue
            } else if ("no_tax" == ON_TOTAL.paramValue) {
                ON_TOTAL.paramValue
            } else NO_TAX.paramValue) ?: ""
    }
}
