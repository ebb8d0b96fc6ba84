/*
 * Maps the yes/no choice of showing bank details between a label and a byte flag of 1 or 0.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayBankInfo (var displayValue: String?, var paramValue: Byte?) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        /**
         * An unknown or null label gives 0, the same as "No".
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        /**
         * Parses the text as a byte: "1" gives "Yes" and "0" gives "No", while "2", "yes" or null
         * give "".
         */
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue?.toByteOrNull()?.toInt()) {
                YES.paramValue?.toInt() -> YES.displayValue
                NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }

        /**
         * Unlike the lookup above, this never yields "": any value CommonUtils.toBool rejects
         * shows as "No".
         */
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            return if (CommonUtils.toBool(paramValue)) {
                YES.displayValue
            } else {
                NO.displayValue
            }
        }

        fun getDefaultDisplayValue(): String {
            return YES.displayValue ?: ""
        }
    }
}
