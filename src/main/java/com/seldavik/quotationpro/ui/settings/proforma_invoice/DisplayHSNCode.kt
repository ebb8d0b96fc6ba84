package com.seldavik.quotationpro.ui.settings.proforma_invoice

import com.seldavik.quotationpro.utils.CommonUtils

/**
 * Maps the Yes/No label shown in settings to the byte stored for the HSN display option;
 * displayValue and paramValue are var, so the lookups below read whatever they hold at call time.
 */
enum class DisplayHSNCode(var displayValue: String?, var paramValue: Byte?) {
    YES("Yes", 1),
    NO("No", 0);

    companion object {

        // This function converts the given display value to its corresponding parameter value.
        fun convertDisplayToParamValue(displayValue: String?): Byte? {
            // Any label other than "Yes" or "No", including null, yields 0, the same byte as NO,
            // so unknown input reads as disabled.
            return when (displayValue) {
                YES.displayValue -> YES.paramValue // Return the parameter value for YES.
                NO.displayValue -> NO.paramValue // Return the parameter value for NO.
                else -> 0 // If no matching display value is found, return 0 as a default.
            }
        }

        // This function converts the given parameter value to its corresponding display value.
        fun convertParamToDisplayValue(paramValue: String?): String? {
            // Parses the string first: "1" gives Yes, "0" gives No, while null, "true" or "abc"
            // fail parsing and give "".
            return when (paramValue?.toByteOrNull()) {
                // Convert paramValue to Byte if possible.
                YES.paramValue -> YES.displayValue // If paramValue matches YES's paramValue, return YES's displayValue.
                NO.paramValue -> NO.displayValue // If paramValue matches NO's paramValue, return NO's displayValue.
                else -> "" // If no match is found, return an empty string.
            }
        }

        // This function returns the default display value.
        fun getDefaultDisplayValue(): String {
            // Falls back to "" only if NO's displayValue has been set to null.
            return NO.displayValue // Return the displayValue associated with NO as the default.
                ?: "" // If displayValue for NO is null, return an empty string.
        }


        // This function converts the given parameter value to its corresponding display value.
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            // Check whether the paramValue is considered 'true'
            return if (CommonUtils.toBool(paramValue)) {
                // Unlike convertParamToDisplayValue, this never returns "", because anything
                // toBool does not treat as true maps to No.
                YES.displayValue // If paramValue is true, return YES's displayValue.
            } else {
                NO.displayValue // Otherwise, return NO's displayValue.
            }
        }
    }
}
