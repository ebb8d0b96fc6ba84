/*
 * Lists nine date patterns, each using the same pattern text as both its display value and its
 * param value. The two companion converters look up a value by comparing it against the constants
 * in declaration order. Because the two fields are equal, a recognised input comes back unchanged,
 * and any other input gives an empty string.
 */
package com.seldavik.quotationpro.ui.settings.budget

/**
 * Both fields are mutable vars, so reassigning one at runtime changes what the converters match
 * and return.
 */
enum class DateFormat(var displayValue: String? = null, var paramValue: String? = null) {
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
         * For example, "dd/MM/yyyy" matches FORMAT_4 and returns "dd/MM/yyyy". "d/M/yy" or null
         * matches nothing and returns "", never null, because every constant's fields are
         * non-null.
         */
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return if (displayValue == FORMAT_1.displayValue) {
                FORMAT_1.paramValue
            } else if (displayValue == FORMAT_2.displayValue) {
                FORMAT_2.paramValue
            } else if (displayValue == FORMAT_3.displayValue) {
                FORMAT_3.paramValue
            } else if (displayValue == FORMAT_4.displayValue) {
                FORMAT_4.paramValue
            } else if (displayValue == FORMAT_5.displayValue) {
                FORMAT_5.paramValue
            } else if (displayValue == FORMAT_6.displayValue) {
                FORMAT_6.paramValue
            } else if (displayValue == FORMAT_7.displayValue) {
                FORMAT_7.paramValue
            } else if (displayValue == FORMAT_8.displayValue) {
                FORMAT_8.paramValue
            } else if (displayValue == FORMAT_9.displayValue) {
                FORMAT_9.paramValue
            } else {
                ""
            }
        }

        /**
         * Mirrors the display-to-param lookup: it matches on paramValue and returns displayValue.
         * An unrecognised or null input also yields "".
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return if (paramValue == FORMAT_1.paramValue) {
                FORMAT_1.displayValue
            } else if (paramValue == FORMAT_2.paramValue) {
                FORMAT_2.displayValue
            } else if (paramValue == FORMAT_3.paramValue) {
                FORMAT_3.displayValue
            } else if (paramValue == FORMAT_4.paramValue) {
                FORMAT_4.displayValue
            } else if (paramValue == FORMAT_5.paramValue) {
                FORMAT_5.displayValue
            } else if (paramValue == FORMAT_6.paramValue) {
                FORMAT_6.displayValue
            } else if (paramValue == FORMAT_7.paramValue) {
                FORMAT_7.displayValue
            } else if (paramValue == FORMAT_8.paramValue) {
                FORMAT_8.displayValue
            } else if (paramValue == FORMAT_9.paramValue) {
                FORMAT_9.displayValue
            } else {
                ""
            }
        }
    }
}
