/*
 * Constant defaults for proforma invoice settings: numbering, display toggles, share file name
 * template, header and footer messages, tax and discount.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

class ProformaInvoiceSettingDefaults {
    companion object {
        const val DEFAULT_GROUP = "proforma_invoice"

        const val DEFAULT_PI_PREFIX = "PI-"
        const val DEFAULT_PI_NUMBER = 1L
        const val DEFAULT_IS_DISPLAY_PAYMENT_INFO = true
        const val DEFAULT_IS_DISPLAY_PRODUCT_HSN = false
        const val DEFAULT_SHARE_PDF_FILE_NAME_TEMPLATE = "{number}.pdf"
        const val DEFAULT_TOP_MESSAGE = ""
        const val DEFAULT_BOTTOM_MESSAGE = ""

        /**
         * Stored as a parameter string matching TaxType.PER_ITEM's paramValue, not its display
         * text.
         */
        const val DEFAULT_TAX_SETTING = "per_item"
        const val DEFAULT_TAX_PERCENTAGE_ON_TOTAL = 18.0f
        const val DEFAULT_DISCOUNT_SETTING = "no_discount"
    }
}
