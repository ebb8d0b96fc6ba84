/*
 * Holds the compile-time starting values for quotation settings: numbering from 1 with the
 * "Quote-" prefix, a file name template for shared PDFs, display flags, an 18 percent tax on
 * total, and the top and bottom message texts.
 */
package com.seldavik.quotationpro.ui.settings.quotation

class QuotationSettingDefaults {
    companion object {
        const val DEFAULT_GROUP = "quotation"
        const val DEFAULT_QUOTATION_NUMBER = 1L
        const val DEFAULT_QUOTATION_PREFIX = "Quote-"
        const val DEFAULT_SHARE_PDF_FILE_NAME_TEMPLATE = "{number}.pdf"
        const val DEFAULT_IS_DISPLAY_PRODUCT_HSN = false
        const val DEFAULT_IS_DISPLAY_PAYMENT_INFO = true
        const val DEFAULT_IS_SUBJECT_ENABLED = false
        const val DEFAULT_IS_MARGIN_ENABLED = false
        const val DEFAULT_TAX_PERCENTAGE_ON_TOTAL = 18.0f

        const val DEFAULT_TOP_MESSAGE =
            "Dear Sir/Mam,\nThank you for your valuable inquiry. We are pleased to quote as below:"
        const val DEFAULT_BOTTOM_MESSAGE = "We hope you find our offer to be in line with your requirement."

        /**
         * DEFAULT_DISCOUNT_SETTING must equal a DiscountType paramValue for getDefaultParamValue
         * to select that mode; any other string falls back to no_discount.
         */
        const val DEFAULT_DISCOUNT_SETTING = "no_discount"
        const val DEFAULT_TAX_SETTING = "per_item"
    }
}
