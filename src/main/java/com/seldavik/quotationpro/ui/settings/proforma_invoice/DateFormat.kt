/*
 * Lists nine day, month and year orders with dash, slash and dot separators. It converts between
 * the label shown to the user and the value sent as a parameter.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

/**
 * Every entry uses the same string for both fields, so a listed pattern passes through either
 * conversion unchanged.
 */
enum class DateFormat (var displayValue: String?, var paramValue: String?) {
    FORMAT_1("dd-MM-yyyy", "dd-MM-yyyy"),
    FORMAT_2("MM-dd-yyyy", "MM-dd-yyyy"),
    FORMAT_3("yyyy-MM-dd", "yyyy-MM-dd"),
    FORMAT_4("dd/MM/yyyy", "dd/MM/yyyy"),
    FORMAT_5("MM/dd/yyyy", "MM/dd/yyyy"),
    FORMAT_6("yyyy/MM/dd", "yyyy/MM/dd"),
    FORMAT_7("dd.MM.yyyy", "dd.MM.yyyy"),
    FORMAT_8("MM.dd.yyyy", "MM.dd.yyyy"),
    FORMAT_9("yyyy.MM.dd", "yyyy.MM.dd");

    companion object {
        /**
         * Matches by string equality against each entry in order. For example, "dd/MM/yyyy"
         * returns "dd/MM/yyyy", while "d/M/yy", any other text or null returns "".
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when (displayValue) {
                FORMAT_1.displayValue -> FORMAT_1.paramValue
                FORMAT_2.displayValue -> FORMAT_2.paramValue
                FORMAT_3.displayValue -> FORMAT_3.paramValue
                FORMAT_4.displayValue -> FORMAT_4.paramValue
                FORMAT_5.displayValue -> FORMAT_5.paramValue
                FORMAT_6.displayValue -> FORMAT_6.paramValue
                FORMAT_7.displayValue -> FORMAT_7.paramValue
                FORMAT_8.displayValue -> FORMAT_8.paramValue
                FORMAT_9.displayValue -> FORMAT_9.paramValue
                else -> ""
            }
        }

        /**
         * Same lookup in the other direction, with the same "" result for an unknown or null
         * parameter, so an unlisted pattern maps to a blank label.
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue) {
                FORMAT_1.paramValue -> FORMAT_1.displayValue
                FORMAT_2.paramValue -> FORMAT_2.displayValue
                FORMAT_3.paramValue -> FORMAT_3.displayValue
                FORMAT_4.paramValue -> FORMAT_4.displayValue
                FORMAT_5.paramValue -> FORMAT_5.displayValue
                FORMAT_6.paramValue -> FORMAT_6.displayValue
                FORMAT_7.paramValue -> FORMAT_7.displayValue
                FORMAT_8.paramValue -> FORMAT_8.displayValue
                FORMAT_9.paramValue -> FORMAT_9.displayValue
                else -> ""
            }
        }
    }
}
