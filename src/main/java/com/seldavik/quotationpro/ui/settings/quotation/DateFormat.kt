/*
 * Lists nine date patterns and converts between the label shown to the user and the value stored
 * as a parameter, which are the same string for every entry. The patterns combine the orders
 * day-month-year, month-day-year and year-month-day with the separators dash, slash and dot.
 */
package com.seldavik.quotationpro.ui.settings.quotation

enum class DateFormat(var displayValue: String?, var paramValue: String?) {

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
         * Checks each entry's label in declaration order and returns its stored value; since both
         * strings match, a known pattern comes back unchanged, e.g. "dd/MM/yyyy" gives
         * "dd/MM/yyyy", while null or an unknown string gives an empty string rather than null.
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
         * Reverse lookup with the same rule: a stored pattern maps to its label, and anything
         * else, including null, yields an empty string.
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
