/*
 * Maps the three discount modes between the label shown in settings and the lowercase value stored
 * as a parameter, and picks the default mode from QuotationSettingDefaults. Both converters return
 * an empty string, not null, for null or unknown input.
 */
package com.seldavik.quotationpro.ui.settings.quotation

import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingDefaults.Companion.DEFAULT_DISCOUNT_SETTING

enum class DiscountType(var displayValue: String?, var paramValue: String?) {
    NO_DISCOUNT("No Discount", "no_discount"),
    PER_ITEM("Per Item", "per_item"),
    ON_TOTAL("On Total", "on_total");

    companion object {
        fun convertDisplayToParamValue(displayValue: String?): String? {
            return when (displayValue) {
                NO_DISCOUNT.displayValue -> NO_DISCOUNT.paramValue
                PER_ITEM.displayValue -> PER_ITEM.paramValue
                ON_TOTAL.displayValue -> ON_TOTAL.paramValue
                else -> ""
            }
        }
        fun convertParamToDisplayValue(paramValue: String?): String? {
            return when (paramValue) {

                NO_DISCOUNT.paramValue -> NO_DISCOUNT.displayValue
                PER_ITEM.paramValue -> PER_ITEM.displayValue
                ON_TOTAL.paramValue -> ON_TOTAL.displayValue
                else -> ""
            }
        }
        /**
         * Compares DEFAULT_DISCOUNT_SETTING with the stored values; with "no_discount" neither
         * per_item nor on_total matches, so the last branch returns "no_discount", and any
         * unrecognised default lands there too.
         */
        fun getDefaultParamValue() : String {
            return if(DEFAULT_DISCOUNT_SETTING.equals(PER_ITEM.paramValue)) {
                PER_ITEM.paramValue ?: ""
            } else if(DEFAULT_DISCOUNT_SETTING.equals(ON_TOTAL.paramValue)) {
                ON_TOTAL.paramValue ?: ""
            } else {
                NO_DISCOUNT.paramValue ?: ""
            }
        }
    }
}
