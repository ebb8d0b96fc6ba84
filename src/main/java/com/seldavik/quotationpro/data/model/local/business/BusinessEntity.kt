package com.seldavik.quotationpro.data.model.local.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BusinessEntity(
    @Expose
    @SerializedName("id")
    val id: Long,

    @Expose
    @SerializedName("ownerId")
    val ownerId: Long?,

    @Expose
    @SerializedName("slug")
    val slug: String?,

    @Expose
    @SerializedName("email")
    val email: String?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("tagLine")
    val tagLine: String?,

    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String?,

    @Expose
    @SerializedName("addressLine2")
    val addressLine2: String?,

    @Expose
    @SerializedName("addressLine3")
    val addressLine3: String?,

    @Expose
    @SerializedName("stateCode")
    val stateCode: String?,

    @Expose
    @SerializedName("otherInfo")
    val otherInfo: String?,

    @Expose
    @SerializedName("regionCode")
    val regionCode: String?,

    @Expose
    @SerializedName("website")
    val website: String?,

    @Expose
    @SerializedName("image")
    val image: String?,

    @Expose
    @SerializedName("signatureImg")
    val signatureImg: String?,

    @Expose
    @SerializedName("taxLabel")
    val taxLabel: String?,

    @Expose
    @SerializedName("taxNumber")
    val taxNumber: String?,

    @Expose
    @SerializedName("panNumber")
    val panNumber: String?,

    @Expose
    @SerializedName("bankInfo")
    val bankInfo: String?,

    @Expose
    @SerializedName("quotationPrefix")
    val quotationPrefix: String?,

    @Expose
    @SerializedName("quotationNumber")
    val quotationNumber: Long?,

    @Expose
    @SerializedName("poPrefix")
    val poPrefix: String?,

    @Expose
    @SerializedName("poNumber")
    val poNumber: Long?,

    @Expose
    @SerializedName("piPrefix")
    val piPrefix: String?,

    @Expose
    @SerializedName("piNumber")
    val piNumber: Long?,

    @Expose
    @SerializedName("invoicePrefix")
    val invoicePrefix: String?,

    @Expose
    @SerializedName("invoiceNumber")
    val invoiceNumber: Long?,

    @Expose
    @SerializedName("dnPrefix")
    val dnPrefix: String?,

    @Expose
    @SerializedName("dnNumber")
    val dnNumber: Long?,

    @Expose
    @SerializedName("budgetPrefix")
    val budgetPrefix: String?,

    @Expose
    @SerializedName("budgetNumber")
    val budgetNumber: Long?,

    @Expose
    @SerializedName("quotationTemplateId")
    val quotationTemplateId: Int?,

    @Expose
    @SerializedName("invoiceTemplateId")
    val invoiceTemplateId: Int?,

    @Expose
    @SerializedName("poTemplateId")
    val poTemplateId: Int?,

    @Expose
    @SerializedName("piTemplateId")
    val piTemplateId: Int?,

    @Expose
    @SerializedName("dnTemplateId")
    val dnTemplateId: Int?,

    @Expose
    @SerializedName("budgetTemplateId")
    val budgetTemplateId: Int?,

    @Expose
    @SerializedName("contactName")
    val contactName: String?,

    @Expose
    @SerializedName("categoryId")
    val categoryId: Long?,

    @Expose
    @SerializedName("otherCategory")
    val otherCategory: String?,

    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Byte?,

    @Expose
    @SerializedName("createdAt")
    val createdAt: String?,

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?,

    @Expose
    @SerializedName("deletedAt")
    val deletedAt: String?,
) : Serializable {
    // Column names for the business table. Each one must match the schema exactly, since a typo
    // here only fails when the query runs.
    companion object {
        /**
         * Changing this string points every query that uses it at a different table, so existing
         * stored rows are no longer read.
         */
        const val TABLE_NAME = "business"

        /**
         * Gson creates instances without running Kotlin null checks, so a payload without an id
         * yields 0 here rather than an error.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_OWNER_ID = "owner_id"
        const val COLUMN_SLUG = "slug"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_NAME = "name"
        const val COLUMN_TAG_LINE = "tag_line"
        const val COLUMN_PHONE_NUMBER = "phone_number"
        const val COLUMN_ADDRESS_LINE1 = "address_line1"
        const val COLUMN_ADDRESS_LINE2 = "address_line2"
        const val COLUMN_ADDRESS_LINE3 = "address_line3"
        const val COLUMN_STATE_CODE = "state_code"
        const val COLUMN_OTHER_INFO = "other_info"
        const val COLUMN_REGION_CODE = "region_code"
        const val COLUMN_WEBSITE = "website"
        const val COLUMN_IMAGE = "image"
        const val COLUMN_SIGNATURE_IMAGE = "signature_img"
        const val COLUMN_TAX_LABEL = "tax_label"
        /**
         * The column is named gst_number while the field and its JSON key are taxNumber, so
         * anything mapping rows to this class has to pair them explicitly rather than derive one
         * name from the other.
         */
        const val COLUMN_TAX_NO = "gst_number"
        const val COLUMN_PAN_NO = "pan_number"
        const val COLUMN_BANK_INFO = "bank_info"
        /**
         * Each document type has a prefix column and a number column. They are kept as separate
         * columns so the prefix can change without touching the number.
         */
        const val COLUMN_QUOTATION_PREFIX = "quotation_prefix"
        const val COLUMN_QUOTATION_NO = "quotation_number"
        const val COLUMN_PO_PREFIX = "po_prefix"
        const val COLUMN_PO_NUMBER = "po_number"
        const val COLUMN_PROFORMA_INVOICE_PREFIX = "pi_prefix"
        const val COLUMN_PROFORMA_INVOICE_NUMBER = "pi_number"
        const val COLUMN_INVOICE_PREFIX = "invoice_prefix"
        const val COLUMN_INVOICE_NO = "invoice_number"
        const val COLUMN_DELIVERY_NOTE_PREFIX = "dn_prefix"
        const val COLUMN_DELIVERY_NOTE_NUMBER = "dn_number"
        const val COLUMN_BUDGET_PREFIX = "budget_prefix"
        const val COLUMN_BUDGET_NUMBER = "budget_number"
        const val COLUMN_QUOTATION_TEMPLATE_ID = "quotation_template_id"
        const val COLUMN_INVOICE_TEMPLATE_ID = "invoice_template_id"
        const val COLUMN_PO_TEMPLATE_ID = "po_template_id"
        const val COLUMN_PROFORMA_INVOICE_TEMPLATE_ID = "pi_template_id"
        const val COLUMN_DELIVERY_NOTE_TEMPLATE_ID = "dn_template_id"
        const val COLUMN_BUDGET_TEMPLATE_ID = "budget_template_id"
        const val COLUMN_CONTACT_NAME = "contact_name"
        const val COLUMN_CATEGORY_ID = "category_id"
        const val COLUMN_OTHER_CATEGORY = "other_category"
        /**
         * Rows carry an is_deleted flag alongside deleted_at, and queries that list businesses are
         * expected to filter on them.
         */
        const val COLUMN_IS_DELETED = "is_deleted"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
