package com.seldavik.quotationpro.data.model.local.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Row of the local "quotation" table, also read and written as JSON through Gson. Every field
 * except id is nullable, so a payload or row missing a key still builds an instance with null
 * there. Serializable lets the whole object travel in a Bundle or Intent extra.
 */
data class QuotationEntity(
    @Expose
    @SerializedName("id")
    val id: Long,

    @Expose
    @SerializedName("isPurchaseOrder")
    val isPurchaseOrder: Int?,

    @Expose
    @SerializedName("quotationNumber")
    val quotationNumber: String?,

    @Expose
    @SerializedName("templateId")
    val templateId: Int?,

    @Expose
    @SerializedName("businessId")
    val businessId: Long?,

    @Expose
    @SerializedName("customerId")
    val customerId: Long?,

    @Expose
    @SerializedName("assignedToId")
    val assignedToId: Long?,

    @Expose
    @SerializedName("termsIds")
    val termsIds: String?,

    @Expose
    @SerializedName("taxPercentage")
    val taxPercentage: Float?,

    @Expose
    @SerializedName("totalTaxAmount")
    val totalTaxAmount: Double?,

    @Expose
    @SerializedName("subTotalAmount")
    val subTotalAmount: Double?,

    @Expose
    @SerializedName("roundOffAmount")
    val roundOffAmount: Double?,

    @Expose
    @SerializedName("totalAmount")
    val totalAmount: Double?,

    @Expose
    @SerializedName("discountType")
    val discountType: String?,

    @Expose
    @SerializedName("discountPercentage")
    val discountPercentage: Float?,

    @Expose
    @SerializedName("totalDiscountAmount")
    val totalDiscountAmount: Double?,

    @Expose
    @SerializedName("otherCharges")
    val otherCharges: String?,

    @Expose
    @SerializedName("pdfFileName")
    var pdfFileName: String?,

    @Expose
    @SerializedName("pdfFileUrl")
    val pdfFileUrl: String?,

    @Expose
    @SerializedName("status")
    var status: String?,

    @Expose
    @SerializedName("statusText")
    val statusText: String?,

    @Expose
    @SerializedName("statusAttachment")
    val statusAttachment: String?,

    @Expose
    @SerializedName("statusUpdatedById")
    val statusUpdatedById: Long?,

    @Expose
    @SerializedName("quotationDate")
    val quotationDate: Long?,

    @Expose
    @SerializedName("followupDate")
    var followupDate: Long?,

    @Expose
    @SerializedName("isArchived")
    val isArchived: Byte?,

    @Expose
    @SerializedName("archivedInfo")
    val archivedInfo: String?,

    @Expose
    @SerializedName("quotationSettings")
    val quotationSettings: String?,

    @Expose
    @SerializedName("termsJson")
    val termsJson: String?,

    @Expose
    @SerializedName("isLumpsumAmount")
    val isLumpsumAmount: Int?,

    @Expose
    @SerializedName("referenceName")
    val referenceName: String?,

    @Expose
    @SerializedName("salesPersonName")
    val salesPersonName: String?,

    @Expose
    @SerializedName("isTemplate")
    val isTemplate: Int?,

    @Expose
    @SerializedName("isQuotation")
    val isQuotation: Int?,

    @Expose
    @SerializedName("isBudget")
    val isBudget: Int?,

    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Byte?,

    @Expose
    @SerializedName("createdAt")
    val createdAt: Long?,

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: Long?,

    @Expose
    @SerializedName("deletedAt")
    val deletedAt: Long?

) : Serializable {

    // Column names are snake_case while the JSON names are camelCase, so these constants and the
    // @SerializedName values must be kept in step separately when a field is added or renamed.
    companion object {
        const val TABLE_NAME = "quotation"
        const val COLUMN_ID = "id"
        const val COLUMN_TEMPLATE_ID = "template_id"
        const val COLUMN_IS_PURCHASE_ORDER = "is_purchase_order"
        const val COLUMN_QUOTATION_NUMBER = "quotation_number"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_CUSTOMER_ID = "customer_id"
        const val COLUMN_ASSIGNED_TO_ID = "assigned_to_id"
        /**
         * The constant is singular but the column it names is "terms_ids", matching the termsIds
         * field; queries must use the constant rather than a typed name.
         */
        const val COLUMN_TERMS_ID = "terms_ids"
        const val COLUMN_TAX_PERCENTAGE = "tax_percentage"
        const val COLUMN_TOTAL_TAX_AMOUNT = "total_tax_amount"
        const val COLUMN_SUBTOTAL_AMOUNT = "subtotal_amount"
        const val COLUMN_ROUND_OFF_AMOUNT = "round_off_amount"
        const val COLUMN_TOTAL_AMOUNT = "total_amount"
        const val COLUMN_DISCOUNT_TYPE = "discount_type"
        const val COLUMN_DISCOUNT_PERCENTAGE = "discount_percentage"
        const val COLUMN_TOTAL_DISCOUNT_AMOUNT = "total_discount_amount"
        const val COLUMN_OTHER_CHARGES = "other_charges"
        const val COLUMN_PDF_FILE_NAME = "pdf_file_name"
        const val COLUMN_PDF_FILE_URL = "pdf_file_url"
        const val COLUMN_STATUS = "status"
        const val COLUMN_STATUS_TEXT = "status_text"
        const val COLUMN_STATUS_ATTACHMENT = "status_attachment"
        const val COLUMN_STATUS_UPDATED_BY_ID = "status_updated_by_id"
        const val COLUMN_QUOTATION_DATE = "quotation_date"
        const val COLUMN_FOLLOWUP_DATE = "followup_date"
        /**
         * is_archived and is_deleted map to Byte fields, while the other is_ flags map to Int, so
         * reads and writes of these columns must use the matching width.
         */
        const val COLUMN_IS_ARCHIVED = "is_archived"
        const val COLUMN_ARCHIVED_INFO = "archived_info"
        const val COLUMN_QUOTATION_SETTINGS = "quotation_settings"
        const val COLUMN_TERMS_JSON = "terms_json"
        const val COLUMN_IS_LUMPSUM_AMOUNT = "is_lumpsum_amount"
        const val COLUMN_REFERENCE_NAME = "reference_name"
        const val COLUMN_SALES_PERSON_NAME = "sales_person_name"
        const val COLUMN_IS_TEMPLATE = "is_template"
        const val COLUMN_IS_QUOTATION = "is_quotation"
        const val COLUMN_IS_BUDGET = "is_budget"
        const val COLUMN_IS_DELETED = "is_deleted"
        /**
         * created_at, updated_at and deleted_at hold Long values, as do quotation_date and
         * followup_date; queries that sort or filter on them compare numbers, not text.
         */
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }

}
