/*
 * Holds compile-time default values for purchase order settings, covering messages, tax and
 * discount modes, numbering, grouping and the shared PDF file name.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

class PurchaseOrderSettingDefaults {
    companion object {
        const val DEFAULT_IS_SUBJECT_ENABLED = false
        const val DEFAULT_TOP_MESSAGE = "Dear Sir/Mam,\nWe are pleased to submit the purchase order as below."
        const val DEFAULT_BOTTOM_MESSAGE = "Your prompt attention to this order is greatly appreciated, and we look forward to a successful transaction."
        const val DEFAULT_TAX_SETTING = "no_tax"
        /**
         * Equals DiscountType.NO_DISCOUNT.paramValue. DiscountType.getDefaultParamValue reads this
         * value and treats anything other than "per_item" or "on_total" as "no_discount".
         */
        const val DEFAULT_DISCOUNT_SETTING = "no_discount"
        const val DEFAULT_TAX_PERCENTAGE_ON_TOTAL = 18.0f
        const val DEFAULT_IS_DISPLAY_PRODUCT_HSN = false
        const val DEFAULT_IS_DISPLAY_PAYMENT_INFO = false
        const val DEFAULT_GROUP = "purchase_order"
        const val DEFAULT_PO_NUMBER = 1L
        const val DEFAULT_PO_PREFIX = "PO-"
        /**
         * The literal "{number}" token is kept as is in the template text.
         */
        const val DEFAULT_SHARE_PDF_FILE_NAME_TEMPLATE = "{number}.pdf"
    }
}
