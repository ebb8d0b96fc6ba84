package com.seldavik.quotationpro.ui.settings.custom

/**
 * Maps the Yes/No label of the display-total option to the byte stored in the custom settings.
 */
enum class DisplayTotal(var displayValue: String?, var paramValue: Byte?) {
    /**
     * paramValue is a Byte, so a raw "1" setting must be parsed before it is compared.
     */
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        // A label that is neither option gives null.
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            // Labels must match exactly. For example, "yes" is not a match and gives null.
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> null
            }
        }

        // "1" gives Yes, "0" gives No; anything else gives "".
        fun convertParamToDisplayValue(paramValue: String?): String? {
            // toByteOrNull does not trim. " 1", "abc" or "300" (which overflows a Byte) all give
            // "".
            return when (paramValue?.toByteOrNull()) {
                YES.paramValue -> YES.displayValue
                NO.paramValue -> NO.displayValue
                else -> ""
            }
        }
    }
}
