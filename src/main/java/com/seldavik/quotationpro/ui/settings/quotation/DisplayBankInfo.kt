/*
 * Maps the Yes/No choice for showing bank information between its label and a stored byte, 1 for
 * Yes and 0 for No.
 */
package com.seldavik.quotationpro.ui.settings.quotation

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayBankInfo (var displayValue: String?, var paramValue: Byte?) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        /**
         * A label other than "Yes" or "No", including null, gives 0, the same byte as No.
         */
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> "0".toByte()
            }
        }
        fun convertParamToDisplayValue(paramValue: String?): String? {
            // The string is parsed as a byte first, so "1" gives "Yes", "0" gives "No", and null,
            // "2" or non-numeric text gives an empty string.
            return when (paramValue?.toByteOrNull()?.toInt()) {
                YES.paramValue?.toInt() -> YES.displayValue
                NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            // Here every input resolves to Yes or No, as decided by CommonUtils.toBool.
            return when (CommonUtils.toBool(paramValue)) {
               true -> YES.displayValue
                false -> NO.displayValue
            }
        }
        fun getDefaultDisplayValue() : String {
            return  YES.displayValue ?: ""
        }
    }
}
