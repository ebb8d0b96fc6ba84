/*
 * Represents a yes/no choice for showing bank details, stored as a Byte flag of 1 or 0. It
 * converts in both directions between that flag and the "Yes"/"No" label.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayBankInfo(var displayValue: String, var paramValue: Byte?) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {
        /**
         * Any label other than "Yes" or "No", including "", maps to 0, the same flag as NO.
         */
        fun convertDisplayToParamValue(displayValue: String): Byte? {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> 0
            }
        }

        fun convertParamToDisplayValue(paramValue: String?): String {
            // The stored value arrives as text and is parsed first: "1" gives "Yes", while null,
            // "true" or "2" give an empty label.
            val paramValueByte = paramValue?.toByteOrNull()
            return when (paramValueByte) {
                YES.paramValue -> YES.displayValue
                NO.paramValue -> NO.displayValue
                else -> "" // Return an empty string as the default display value
            }
        }

        fun convertParamToDisplayValue1(paramValue: String?): String {
            // Unlike convertParamToDisplayValue, this never returns an empty label; the Boolean
            // from CommonUtils.toBool picks "Yes" or "No".
            return when (CommonUtils.toBool(paramValue)) {
                true -> YES.displayValue
                false -> NO.displayValue
            }
        }

        // Get the default display value as a String
        fun getDefaultDisplayValue(): String {
            return NO.displayValue ?: ""
        }
    }

}
