/*
 * Holds the fixed values the app shares: rounding and timeout settings, request codes, Intent
 * extra and Bundle keys, document status strings, and the string keys under which business
 * settings are grouped per document type. Nothing here computes anything; every member is a
 * read-only const or val except ProformaInvoice.DEFAULT_TAX_SETTING, a var and so shared mutable
 * state. Each value means only its exact string or number, so changing one changes what every user
 * of it matches. Several names hold the same string, such as PER_ITEM in every Tax and Discount
 * object, so a value alone doesn't show which object it came from.
 */
package com.seldavik.quotationpro.utils

import java.math.RoundingMode

/**
 * Serves only as a namespace: top-level values live in the companion object and are read as
 * Constants.NAME, while grouped values sit in nested objects read as, for example,
 * Constants.InvoiceStatus.PAID.
 */
class Constants {

    /**
     * Most members are const val, which the Kotlin compiler inlines at each call site;
     * APP_ROUNDING_MODE is a plain val because an enum value can't be const.
     */
    companion object {

        /**
         * HALF_EVEN rounds to the nearest value and sends exact ties to the even neighbour: at two
         * fraction digits 2.345 becomes 2.34 and 2.355 becomes 2.36, so repeated tie rounding
         * doesn't drift upward as HALF_UP would.
         */
        val APP_ROUNDING_MODE: RoundingMode = RoundingMode.HALF_EVEN
        /**
         * Count of digits kept after the decimal point; with HALF_EVEN, 10.005 rounds to 10.00
         * because the kept digit 0 is even.
         */
        const val MAXIMUM_FRACTION_DIGITS = 2

        /**
         * Both timeouts are Long literals with no unit stated; read as milliseconds, 90000 is 90
         * seconds and the cache value below is 30 seconds.
         */
        const val NETWORK_TIMEOUT = 90000L
        const val CACHE_TIMEOUT = 30000L

        /**
         * Matches the HTTP 401 Unauthorized status code as an Int, so it compares directly with a
         * numeric response code.
         */
        const val UNAUTHORISED = 401

        const val LIST_ITEM_IMAGE_SIZE = 120

        const val PRIVACY_POLICY_URL = "https://vendor.example/privacy-policy/"
        const val TERMS_OF_USE_URL = "https://vendor.example/terms-of-use/"

        /**
         * Page size of 10: for example, 35 results fill four pages, the last holding 5.
         */
        const val QUERY_PER_PAGE = 10

        const val IMAGE_PICKER_COMPRESSION_RATIO = 40

        /**
         * Height and width are both 200, a square bound; changing only one makes the bound
         * rectangular.
         */
        const val IMAGE_COMPRESSION_HEIGHT = 200
        const val IMAGE_COMPRESSION_WIDTH = 200
        /**
         * The L on the last factor makes the product a Long: 2 * 1024 is the Int 2048, and times
         * 1024L gives 2,097,152 as a Long.
         */
        const val IMAGE_COMPRESSION_SIZE = 2 * 1024 * 1024L

        /**
         * Unlike the 2 MB value above this stays an Int, 5 * 1024 * 1024 = 5,242,880, well under
         * Int.MAX_VALUE; Kotlin lets it be compared with < or > against a Long, but == against a
         * Long won't compile.
         */
        const val MAX_IMAGE_SIZE_5MB = 5 * 1024 * 1024

        // Auth
        const val INDIA_COUNTRY_CODE = "IN"

        // Screens Keys
        const val SCREEN_PROFILE = "SCREEN_PROFILE"
        /**
         * Screen keys hold strings equal to their own names, SCREEN_PROFILE above included;
         * renaming a constant keeps the old string unless the value is edited too.
         */
        const val SCREEN_CHANGE_PASSWORD = "SCREEN_CHANGE_PASSWORD"
        const val SCREEN_LOGIN = "SCREEN_LOGIN"
        const val SCREEN_FORGOT_PASSWORD = "SCREEN_FORGOT_PASSWORD"

        // Request Codes Keys
        const val CUSTOMER_REQUEST_CODE = 101
        /**
         * Request codes run in sequence from 101 to 109 with no repeats; a new one should take an
         * unused number such as 110 so that no two requests share a code.
         */
        const val PRODUCT_REQUEST_CODE = 102
        const val TERMS_REQUEST_CODE = 103
        const val SUBJECT_REQUEST_CODE = 104
        const val ADDITION_FIELDS_REQUEST_CODE = 105
        const val PAID_INFO_REQUEST_CODE = 106
        const val COMPANY_SCOPE_REQUEST_CODE = 107
        const val CUSTOMER_SCOPE_REQUEST_CODE = 108
        const val REFERENCE_REQUEST_CODE = 109


        // FCM
        const val EXTRA_FCM_DATA = "fcm_data"
        /**
         * These FCM keys carry no package prefix and are plain words, and EXTRA_FCM_MESSAGE is
         * just message; any lookup matches the value, not the constant's name.
         */
        const val EXTRA_FCM_TYPE = "fcm_type"
        const val EXTRA_FCM_MESSAGE = "message"

        // Intent Keys
        const val EXTRA_TOKEN = "com.seldavik.quotationpro.EXTRA_TOKEN"
        /**
         * Every Intent key from EXTRA_TOKEN on is the app's package name, a dot and the constant's
         * own name, the Android convention that keeps extras from clashing with other apps' keys;
         * a new key should follow the same pattern.
         */
        const val EXTRA_SYNC_DATA = "com.seldavik.quotationpro.EXTRA_SYNC_DATA"
        const val EXTRA_URL = "com.seldavik.quotationpro.EXTRA_URL"
        const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        const val EXTRA_ACTION_BAR_TITLE = "com.seldavik.quotationpro.EXTRA_ACTION_BAR_TITLE"
        const val EXTRA_SELECTED_PRODUCTS_IDS = "com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS"
        const val EXTRA_CATEGORY = "com.seldavik.quotationpro.EXTRA_CATEGORY"
        const val EXTRA_CATEGORY_ID = "com.seldavik.quotationpro.EXTRA_CATEGORY_ID"
        const val EXTRA_TERMS = "com.seldavik.quotationpro.EXTRA_TERMS"
        const val EXTRA_PRODUCT = "com.seldavik.quotationpro.EXTRA_PRODUCT"
        const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        const val EXTRA_FROM_FILTER = "com.seldavik.quotationpro.EXTRA_FROM_FILTER"
        const val EXTRA_FROM_FILTER_FIELDS = "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS"
        const val EXTRA_FROM_FILTER_QUERY = "com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY"
        const val EXTRA_FROM_FILTER_ARGS_LIST = "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST"
        const val EXTRA_IS_FOR_SELECTION = "com.seldavik.quotationpro.EXTRA_IS_FOR_SELECTION"
        const val EXTRA_IS_FOR_DUPLICATE_QUOTATION = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION"
        const val EXTRA_IS_FOR_DUPLICATE_INVOICE = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        const val EXTRA_IS_FOR_DUPLICATE_PURCHASE_ORDER = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_PURCHASE_ORDER"
        const val EXTRA_PRODUCT_INDEX = "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX"
        const val EXTRA_INVOICE_ID = "com.seldavik.quotationpro.EXTRA_INVOICE_ID"
        const val EXTRA_PURCHASE_ORDER_ID = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID"
        const val EXTRA_QUOTATION_ID = "com.seldavik.quotationpro.EXTRA_QUOTATION_ID"
        const val EXTRA_PROFORMA_INVOICE_ID = "com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID"
        /**
         * PDF name, ID and status keys exist per document type, so a quotation's ID stored under
         * EXTRA_INVOICE_ID leaves EXTRA_QUOTATION_ID unset.
         */
        const val EXTRA_INVOICE_PDF_NAME = "com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME"
        const val EXTRA_PURCHASE_ORDER_PDF_NAME = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_PDF_NAME"
        const val EXTRA_QUOTATION_PDF_NAME = "com.seldavik.quotationpro.EXTRA_QUOTATION_PDF_NAME"
        const val EXTRA_PROFORMA_INVOICE_PDF_NAME = "com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_PDF_NAME"
        const val EXTRA_INVOICE_STATUS = "com.seldavik.quotationpro.EXTRA_INVOICE_STATUS"
        const val EXTRA_PURCHASE_ORDER_STATUS = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS"
        const val EXTRA_QUOTATION_STATUS = "com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS"
        const val EXTRA_PROFORMA_INVOICE_STATUS = "com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_STATUS"
        const val EXTRA_SHOULD_UPDATE_INVOICE_STATUS = "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS"
        const val EXTRA_SHOULD_UPDATE_PURCHASE_ORDER_STATUS = "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_PURCHASE_ORDER_STATUS"
        const val EXTRA_SHOULD_UPDATE_QUOTATION_STATUS = "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_QUOTATION_STATUS"
        const val EXTRA_QUOTATION_DETAIL = "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
        const val EXTRA_INVOICE_DETAIL = "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"
        const val EXTRA_CUSTOMER = "com.seldavik.quotationpro.EXTRA_CUSTOMER"
        const val EXTRA_QUOTATION_SUBJECT = "com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT"
        const val EXTRA_PURCHASE_ORDER_SUBJECT = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_SUBJECT"
        const val EXTRA_SELECTED_ITEM_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE"
        const val EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE"
        const val EXTRA_ADDITION_FIELDS_LIST = "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST"
        const val EXTRA_LAST_PRODUCT_CATEGORY = "com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY"
        const val EXTRA_QUOTATION_LOGS = "com.seldavik.quotationpro.EXTRA_QUOTATION_LOGS"
        const val EXTRA_MESSAGE = "com.seldavik.quotationpro.EXTRA_MESSAGE"
        const val EXTRA_QUOTATION_FOLLOWUP_DATE = "com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE"
        const val EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE"
        const val EXTRA_EMAIL = "com.seldavik.quotationpro.EXTRA_EMAIL"
        const val EXTRA_INVOICE_INFO = "com.seldavik.quotationpro.EXTRA_INVOICE_INFO"
        const val EXTRA_PAID_INFO_LIST = "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST"
        const val EXTRA_SECTION = "com.seldavik.quotationpro.EXTRA_SECTION"
        const val EXTRA_SHOULD_RESET_LIST = "com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST"
        const val EXTRA_SHOULD_REMOVE_ITEM = "com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM"
        const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        const val EXTRA_IS_AUTH_PHONE_VERIFIED = "com.seldavik.quotationpro.EXTRA_IS_AUTH_PHONE_VERIFIED"
        const val EXTRA_IS_VALID_BUSINESS_CATEGORY = "com.seldavik.quotationpro.EXTRA_IS_VALID_BUSINESS_CATEGORY"
        const val EXTRA_REFERENCE_NAME = "com.seldavik.quotationpro.EXTRA_REFERENCE_NAME"
        const val EXTRA_SALES_PERSON_NAME = "com.seldavik.quotationpro.EXTRA_SALES_PERSON_NAME"

        // Request Code
        const val REQUEST_CODE = "REQUEST_CODE"



    }


    /**
     * QUOTATION, INVOICE, PURCHASE_ORDER and PROFORMA_INVOICE hold the same strings as their
     * namesakes in BusinessSettingsGroupKeys.Group, so the string alone doesn't show which object
     * it came from.
     */
    object PlanFeature {
        const val QUOTATION = "quotation"
        const val INVOICE = "invoice"
        const val PURCHASE_ORDER = "purchase_order"
        const val PROFORMA_INVOICE = "proforma_invoice"
    }

    /**
     * Status strings are lowercase, and PROGRESS alone uses a hyphen, in-progress, so lowercasing
     * a constant's name gives the wrong string.
     */
    object QuotationStatus {
        const val NEW = "new"
        const val ASSIGNED = "assigned"
        const val PROGRESS = "in-progress"
        const val APPROVED = "approved"
        const val REJECTED = "rejected"
        const val REVISED = "revised"
    }

    /**
     * ASSIGNED equals QuotationStatus.ASSIGNED, both assigned, so that status string can't tell a
     * quotation from an invoice.
     */
    object InvoiceStatus {
        const val UNPAID = "unpaid"
        const val ASSIGNED = "assigned"
        const val PAID = "paid"
    }

    /**
     * The foreground event's value says apps, plural, unlike its constant name, so refer to the
     * constant rather than retyping the string.
     */
    object BroadCastEventsKeys {
        const val EVENT_APP_STATE_FOREGROUND = "event_apps_state_foreground"
        const val LOAD_BANNER_ADS_IN_HOME_SCREEN = "load_banner_ads_in_home_screen"
    }

    /**
     * Each key is the package name plus the constant's name, the same pattern as the Intent
     * extras.
     */
    object BundleKeys {
        const val AUTH_USER_BUNDLE_KEY = "com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY"
        const val AUTH_TOKEN_BUNDLE_KEY = "com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY"

        const val BUSINESS_SETTINGS_BUNDLE_KEY = "com.seldavik.quotationpro.BUSINESS_SETTINGS_BUNDLE_KEY"

        /**
         * Each map gets three keys differing only in their ending, plural KEYS and VALUES against
         * singular KEY; they are distinct strings, so swapping one for another reads or writes a
         * different Bundle entry.
         */
        const val APP_SETTINGS_MAP_BUNDLE_KEYS = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEYS"
        const val APP_SETTINGS_MAP_BUNDLE_VALUES = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_VALUES"
        const val APP_SETTINGS_MAP_BUNDLE_KEY = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEY"

        const val MEMORY_CACHE_MAP_BUNDLE_KEYS = "com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_KEYS"
        const val MEMORY_CACHE_MAP_BUNDLE_VALUES = "com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_VALUES"
        const val MEMORY_CACHE_BUNDLE_KEY = "com.seldavik.quotationpro.MEMORY_CACHE_BUNDLE_KEY"
    }

    /**
     * Group holds section names, and the objects after it hold field keys that repeat across
     * sections, such as pdf_name_template under Quotation, Budget, PurchaseOrder, Invoice,
     * ProformaInvoice and DeliveryNote.
     */
    object BusinessSettingsGroupKeys {

        /**
         * A plain string with a literal {number} token; nothing in this object fills it in, so the
         * braces stay in the value.
         */
        const val DEFAULT_PDF_TEMPLATE_NAME = "{number}.pdf"

        /**
         * Section names mostly use underscores; SALES_USER alone uses a hyphen, sales-user.
         */
        object Group {
            const val QUOTATION = "quotation"
            const val INVOICE = "invoice"
            const val BUDGET = "budget"
            const val PURCHASE_ORDER = "purchase_order"
            const val PROFORMA_INVOICE = "proforma_invoice"
            const val CUSTOM = "custom"
            const val APP = "app"
            const val SALES_USER = "sales-user"
            const val DELIVERY_NOTE = "delivery_note"

        }

        /**
         * These keys are camelCase, unlike the snake_case of most other settings keys, so a lookup
         * must keep the exact case: canAccessTerms, not can_access_terms.
         */
        object SalesUser {
            const val CAN_ACCESS_TERMS = "canAccessTerms"
            const val CAN_ACCESS_BUSINESS = "canAccessBusiness"
            const val CAN_ACCESS_PRODUCT = "canAccessProduct"
            const val CAN_ACCESS_INVOICE = "canAccessInvoice"
            const val CAN_ACCESS_QUOTATION_LUMPSUM_AMOUNT = "canAccessQuotationLumpsumAmount"
            const val CAN_ACCESS_QUOTATION_OTHER_CHARGES = "canAccessQuotationOtherCharges"
            const val CAN_MAKE_QUOTATION = "canMakeQuotation"
            const val SHOULD_DISPLAY_OTHER_CUSTOMERS = "shouldDisplayOtherCustomers"
            const val SHOULD_ALLOW_CREATE_PRODUCT = "shouldAllowCreateProduct"
        }

        /**
         * App mixes styles: most values are snake_case, but IS_DISPLAY_REFERENCE_NAME and
         * IS_DISPLAY_SALES_PERSON_NAME are camelCase.
         */
        object App {

            const val IS_QUOTATION_ENABLED = "is_quotation_enabled"
            const val IS_PROFORMA_INVOICE_ENABLED = "is_proforma_invoice_enabled"
            const val IS_PURCHASE_ORDER_ENABLED = "is_purchase_order_enabled"
            const val IS_INVOICE_ENABLED = "is_invoice_enabled"
            /**
             * The value contains a module part that the constant name lacks:
             * is_budget_module_enabled.
             */
            const val IS_BUDGET_ENABLED = "is_budget_module_enabled"

            const val IS_PRODUCT_IMAGE_ENABLED = "is_product_image_enabled"
            const val IS_QUOTATION_TEMPLATE_SECTION_ENABLED = "is_quotation_template_section_enabled"
            const val IS_DISPLAY_REFERENCE_NAME = "isDisplayReferenceName"
            const val IS_DISPLAY_SALES_PERSON_NAME = "isDisplaySalesPersonName"
            /**
             * tax_label and hsn_code_label here are the same strings as Invoice.Tax.TAX_LABEL and
             * Invoice.General.HSN_CODE_LABEL; the string alone doesn't tell these apart.
             */
            const val TAX_LABEL = "tax_label"
            const val OTHER_CHARGES_LABEL = "other_charges_label"
            const val IS_DELIVERY_NOTE_ENABLED = "is_delivery_note_enabled"
            const val HSN_CODE_LABEL = "hsn_code_label"
        }

        /**
         * ADDITIONAL_QUOTATION_FIELDS is additional_fields, the same string as in
         * Quotation.General, Budget.General and PurchaseOrder.General; ADDITIONAL_PRODUCT_FIELDS
         * is the distinct one.
         */
        object Custom {
            const val ADDITIONAL_PRODUCT_FIELDS = "additional_product_fields"
            const val ADDITIONAL_QUOTATION_FIELDS = "additional_fields"
            /**
             * The value mixes cases, product_additionalFields, and must be matched exactly as
             * written.
             */
            const val SHOULD_DISPLAY_PRODUCT_ADDITIONAL_FIELDS_ENABLED = "should_display_product_additionalFields_enabled"
            const val IS_DISPLAY_TOTAL = "is_display_total"
            const val SUPPORTED_CURRENCY = "supported_currency"
            const val SHOULD_DISPLAY_PRODUCT_PRICE_ENABLED = "should_display_product_price_enabled"
            const val SUPPORTED_LANGUAGES = "supported_languages"
        }

        /**
         * Quotation, Budget, PurchaseOrder, Invoice, ProformaInvoice and DeliveryNote each split
         * into General, Tax and Discount with many repeated strings; editing a value in one object
         * leaves its twin in another unchanged.
         */
        object Quotation {

            object General {
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val IS_SUBJECT_ENABLED = "is_subject_enabled"
                const val IS_FOLLOW_UP_ENABLED = "is_follow_up_enabled"
                const val IS_LUMP_SUM_AMOUNT_ENABLED = "is_lumpsum_amount_enabled"
                const val ADDITIONAL_QUOTATION_FIELDS = "additional_fields"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
                /**
                 * Only these two General keys in Quotation are camelCase.
                 */
                const val IS_DISPLAY_WHATSAPP_IN_LIST = "isDisplayWhatsAppInList"
                const val WHATSAPP_MESSAGE_FOR_LIST = "whatsAppMessageForList"
            }

            /**
             * PER_ITEM and ON_TOTAL share their strings with Discount, so per_item alone doesn't
             * say whether it came from a tax or a discount setting.
             */
            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }

            /**
             * DISCOUNT_SETTINGS differs from TAX_SETTINGS, but the other values repeat Tax's
             * per_item and on_total.
             */
            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val NO_DISCOUNT = "no_discount"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }
        }



        /**
         * Budget repeats Quotation's General keys apart from the WhatsApp pair, and adds
         * allowedFollowupStatus, also camelCase.
         */
        object Budget {

            object General {
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val IS_SUBJECT_ENABLED = "is_subject_enabled"
                const val IS_FOLLOW_UP_ENABLED = "is_follow_up_enabled"
                const val IS_LUMP_SUM_AMOUNT_ENABLED = "is_lumpsum_amount_enabled"
                const val ADDITIONAL_QUOTATION_FIELDS = "additional_fields"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
                const val ALLOWED_FOLLOWUP_STATUS = "allowedFollowupStatus"
            }

            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val NO_DISCOUNT = "no_discount"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }
        }


        /**
         * PurchaseOrder's General has no follow-up or lump-sum keys, unlike Quotation and Budget.
         */
        object PurchaseOrder {

            object General {
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val IS_SUBJECT_ENABLED = "is_subject_enabled"
                const val ADDITIONAL_QUOTATION_FIELDS = "additional_fields"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
            }

            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val NO_DISCOUNT = "no_discount"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }
        }


        /**
         * Invoice has HSN_CODE_LABEL in General and TAX_LABEL in Tax, which Quotation, Budget and
         * PurchaseOrder don't; it has no subject or follow-up keys.
         */
        object Invoice {

            object General {
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val HSN_CODE_LABEL = "hsn_code_label"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
            }

            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
                const val TAX_LABEL = "tax_label"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val NO_DISCOUNT = "no_discount"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }
        }

        object ProformaInvoice {
            /**
             * A var, not const: it starts as per_item, and any code can reassign it at runtime,
             * after which every reader sees the new value for the rest of the process; it reads
             * Tax.PER_ITEM from the nested object just below.
             */
            var DEFAULT_TAX_SETTING = Tax.PER_ITEM

            object General {
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val HSN_CODE_LABEL = "hsn_code_label"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
            }

            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
                const val TAX_LABEL = "tax_label"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val NO_DISCOUNT = "no_discount"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }
        }

        /**
         * DeliveryNote's keys match Invoice's one for one, string for string.
         */
        object DeliveryNote {

            object General {
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val HSN_CODE_LABEL = "hsn_code_label"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
            }

            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
                const val TAX_LABEL = "tax_label"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val NO_DISCOUNT = "no_discount"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
            }
        }
    }


    object AdditionFieldForm {

        /**
         * Operation values are the plain words plus and minus.
         */
        object Operation {
            const val PLUS = "plus"
            const val MINUS = "minus"
        }

        /**
         * Int view types from 0 to 6, one number each with no repeats, EMPTY_VIEW being 0; a new
         * type should take 7 or above so no two field kinds share a number.
         */
        object ItemViewType {
            const val EMPTY_VIEW = 0

            const val TEXT_FIELD = 1
            const val TEXT_NUMERIC_FIELD = 2
            const val MULTI_LINE_TEXT_FIELD = 3
            const val SPINNER_DROPDOWN = 4
            const val CHECKBOX = 5
            const val NUMERIC_DECIMAL_FIELD = 6
        }

        /**
         * Each entry keeps a string in value that differs from its name, so finding the entry for
         * enum means comparing value to reach SPINNER, since valueOf("enum") throws
         * IllegalArgumentException. TEXT is string, MULTI_LINE_TEXT is text and TEXT_FIELD is
         * textfield, three separate values.
         */
        enum class ViewType(val value: String) {
            TEXT("string"),
            /**
             * NUMERIC's value is int, while ItemViewType has two numeric kinds, TEXT_NUMERIC_FIELD
             * and NUMERIC_DECIMAL_FIELD; nothing here maps one to the other.
             */
            NUMERIC("int"),
            MULTI_LINE_TEXT("text"),
            SPINNER("enum"),
            CHECKBOX("bool"),
            JSON("json"),
            TEXT_FIELD("textfield"),
            DATETIME("datetime"),
            IMAGE("embeddedphoto"),
            YESNO("yesno"),
        }

        /**
         * Holds the same string as SubType.CURRENCY_TAX.value, currencyTax; the two are separate
         * declarations, so a change to one must be copied to the other.
         */
        const val SUB_TYPE_CURRENCY = "currencyTax"

        enum class SubType(val value: String) {
            CURRENCY_TAX("currencyTax")
        }

    }

}
