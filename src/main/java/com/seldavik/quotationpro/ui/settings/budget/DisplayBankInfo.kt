/*
 * Converts the bank-info toggle between its "Yes"/"No" labels and the byte flags 1 and 0. Stored
 * values come back either as numeric strings or as boolean strings, and each has its own
 * converter. An empty result comes only from the numeric path.
 */
package com.seldavik.quotationpro.ui.settings.budget

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayBankInfo(var displayValue: String? = null, var paramValue: Byte? = null) {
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
                    // An unknown or null label falls back to 0, the same value as NO, so it cannot
                    // be told apart from an explicit "No".
                    0.toByte()
                }
            }
        }

        fun convertParamToDisplayValue(paramValue: String?): String? {
            // if param value is "0" or "1"
            val paramValueInByte = paramValue?.toByteOrNull()
            // A non-numeric string parses to null and matches neither non-null flag, so it returns
            // "". "01" parses to 1 and returns "Yes", while "2" returns "".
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
            // This path never returns "". Any input that CommonUtils.toBool does not treat as
            // true, null included, shows as "No".
            return if (booleanValue) {
                YES.displayValue
            } else {
                NO.displayValue
            }
        }

        // Default value for this Display Bank Info Enum
        fun getDefaultDisplayValue(): String? {
            return YES.displayValue
        }
    }
}
