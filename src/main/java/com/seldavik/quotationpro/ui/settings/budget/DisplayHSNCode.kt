/*
 * Converts the HSN-code display toggle between its "Yes"/"No" labels and the byte flags 1 and 0.
 * This follows the same rules as DisplayBankInfo, but provides no default accessor.
 */
package com.seldavik.quotationpro.ui.settings.budget

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayHSNCode(var displayValue: String? = null, var paramValue: Byte? = null) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            return when (displayValue) {
                YES.displayValue -> {
                    YES.paramValue
                }

                NO.displayValue -> {
                    NO.paramValue
                }

                else -> {
                    // An unrecognised or null label becomes 0, which is the same value as NO.
                    0.toByte()
                }
            }
        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            // if param value is "0" or "1"
            val paramValueInByte = paramValue?.toByteOrNull()
            // The input is parsed with toByteOrNull. "1" gives "Yes", "0" gives "No", and anything
            // unparsable or out of range gives "".
            return if (paramValueInByte == YES.paramValue) {
                YES.displayValue
            } else if (paramValueInByte == NO.paramValue) {
                NO.displayValue
            } else {
                ""
            }
        }

        fun convertParamToDisplayValue1(paramValue: String?): String? {
            // if param value is "false" or "true"
            val booleanValue = CommonUtils.toBool(paramValue)
            // Unlike the numeric converter, every input maps to either "Yes" or "No".
            return if (booleanValue) {
                YES.displayValue
            } else {
                NO.displayValue
            }
        }
    }
}
