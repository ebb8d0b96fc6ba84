/*
 * Maps the Yes/No choice for displaying product HSN codes between its label and a stored byte, 1
 * for Yes and 0 for No, with the default taken from DEFAULT_IS_DISPLAY_PRODUCT_HSN.
 */
package com.seldavik.quotationpro.ui.settings.quotation

import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingDefaults.Companion.DEFAULT_IS_DISPLAY_PRODUCT_HSN
import com.seldavik.quotationpro.utils.CommonUtils

enum class DisplayHSNCode (var displayValue: String?, var paramValue: Byte?) {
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
            // "1" gives "Yes", "0" gives "No", and null or any other text gives an empty string.
            return when (paramValue?.toByteOrNull()?.toInt()) {
                YES.paramValue?.toInt() -> YES.displayValue
                NO.paramValue?.toInt() -> NO.displayValue
                else -> ""
            }
        }
        fun getDefaultDisplayValue() : String {
            // With DEFAULT_IS_DISPLAY_PRODUCT_HSN false this returns "No"; the elvis only turns a
            // null label into an empty string.
            return when (DEFAULT_IS_DISPLAY_PRODUCT_HSN) {
                false -> NO.displayValue
                true -> YES.displayValue
            } ?: ""
        }
        fun convertParamToDisplayValue1(paramValue: String?): String? {
            // Every input resolves to Yes or No through CommonUtils.toBool, never to an empty
            // string.
            return when (CommonUtils.toBool(paramValue)) {
                true -> YES.displayValue
                false -> NO.displayValue
            }
        }
    }
}
