/*
 * Lists nine date patterns in day-month-year, month-day-year and year-month-day order, each with a
 * dash, slash or dot separator. Each pattern can be converted between the text shown to the user
 * and the value stored as a parameter. Every entry uses the same string for both, so each
 * conversion returns its input unchanged when it matches one of the nine patterns.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

enum class DateFormat(var displayValue: String, var paramValue: String) {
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
         * Compares the input against each entry's displayValue in declaration order. An input that
         * matches none, such as "dd MM yyyy", returns an empty string rather than throwing.
         */
        fun convertDisplayToParamValue(displayValue: String): String {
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
         * Matching is exact and case-sensitive: "yyyy.MM.dd" returns "yyyy.MM.dd", while
         * "DD-MM-YYYY" falls through to the empty string.
         */
        fun convertParamToDisplayValue(paramValue: String): String {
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
