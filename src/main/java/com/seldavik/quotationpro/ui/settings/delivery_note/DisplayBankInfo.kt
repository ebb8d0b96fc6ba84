/*
 * Maps the yes/no bank-info choice between its label and a stored Byte, where 1 is Yes and 0 is
 * No. The two directions treat unknown input differently. An unknown label becomes 0, so it reads
 * as No, while an unknown stored value becomes an empty label.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

/**
 * Yes is stored as 1 and No as 0.
 */
enum class DisplayBankInfo(var displayValue: String?, var paramValue: Byte?) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        /**
         * The stored value arrives as text. "1" gives "Yes", while "abc" or null parses to null,
         * matches neither constant and gives "".
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue?.toByteOrNull()) {
                YES.paramValue -> YES.displayValue
                NO.paramValue -> NO.displayValue
                else -> ""
            }
        }

        fun getDefaultDisplayValue(): String = YES.displayValue ?: ""
    }
}
