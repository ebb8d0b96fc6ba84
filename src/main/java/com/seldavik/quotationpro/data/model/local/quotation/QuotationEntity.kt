/*
 * Defines one quotation record that serves both as a Room table row and as a Gson-mapped JSON
 * object. Each constructor property carries three mappings: an @Expose flag, a JSON key equal to
 * the property name, and a snake_case column name taken from the companion constants. The id is a
 * non-null primary key with no auto-generation, so callers must supply it. Only pdfFileName,
 * status and followupDate are var and can be changed in place; every other field is fixed once
 * built. Flags are held as Int? or Byte? and dates as Long?, all of which Room stores as integer
 * columns.
 */
package com.seldavik.quotationpro.data.model.local.quotation

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = QuotationEntity.TABLE_NAME)
data class QuotationEntity(
    @Expose
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @Expose
    @SerializedName("isPurchaseOrder")
    @ColumnInfo(name = COLUMN_IS_PURCHASE_ORDER)
    val isPurchaseOrder: Int?,

    @Expose
    @SerializedName("quotationNumber")
    @ColumnInfo(name = COLUMN_QUOTATION_NUMBER)
    val quotationNumber: String?,

    @Expose
    @SerializedName("templateId")
    @ColumnInfo(name = COLUMN_TEMPLATE_ID)
    val templateId: Int?,

    @Expose
    @SerializedName("businessId")
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    val businessId: Long?,

    @Expose
    @SerializedName("customerId")
    @ColumnInfo(name = COLUMN_CUSTOMER_ID)
    val customerId: Long?,

    @Expose
    @SerializedName("assignedToId")
    @ColumnInfo(name = COLUMN_ASSIGNED_TO_ID)
    val assignedToId: Long?,

    @Expose
    @SerializedName("termsIds")
    @ColumnInfo(name = COLUMN_TERMS_ID)
    val termsIds: String?,

    @Expose
    @SerializedName("taxPercentage")
    @ColumnInfo(name = COLUMN_TAX_PERCENTAGE)
    val taxPercentage: Float?,

    @Expose
    @SerializedName("totalTaxAmount")
    @ColumnInfo(name = COLUMN_TOTAL_TAX_AMOUNT)
    val totalTaxAmount: Double?,

    @Expose
    @SerializedName("subTotalAmount")
    @ColumnInfo(name = COLUMN_SUBTOTAL_AMOUNT)
    val subTotalAmount: Double?,

    @Expose
    @SerializedName("roundOffAmount")
    @ColumnInfo(name = COLUMN_ROUND_OFF_AMOUNT)
    val roundOffAmount: Double?,

    @Expose
    @SerializedName("totalAmount")
    @ColumnInfo(name = COLUMN_TOTAL_AMOUNT)
    val totalAmount: Double?,

    @Expose
    @SerializedName("discountType")
    @ColumnInfo(name = COLUMN_DISCOUNT_TYPE)
    val discountType: String?,

    @Expose
    @SerializedName("discountPercentage")
    @ColumnInfo(name = COLUMN_DISCOUNT_PERCENTAGE)
    val discountPercentage: Float?,

    @Expose
    @SerializedName("totalDiscountAmount")
    @ColumnInfo(name = COLUMN_TOTAL_DISCOUNT_AMOUNT)
    val totalDiscountAmount: Double?,

    @Expose
    @SerializedName("otherCharges")
    @ColumnInfo(name = COLUMN_OTHER_CHARGES)
    val otherCharges: String?,

    @Expose
    @SerializedName("pdfFileName")
    @ColumnInfo(name = COLUMN_PDF_FILE_NAME)
    var pdfFileName: String?,

    @Expose
    @SerializedName("pdfFileUrl")
    @ColumnInfo(name = COLUMN_PDF_FILE_URL)
    val pdfFileUrl: String?,

    @Expose
    @SerializedName("status")
    @ColumnInfo(name = COLUMN_STATUS)
    var status: String?,

    @Expose
    @SerializedName("statusText")
    @ColumnInfo(name = COLUMN_STATUS_TEXT)
    val statusText: String?,

    @Expose
    @SerializedName("statusAttachment")
    @ColumnInfo(name = COLUMN_STATUS_ATTACHMENT)
    val statusAttachment: String?,

    @Expose
    @SerializedName("statusUpdatedById")
    @ColumnInfo(name = COLUMN_STATUS_UPDATED_BY_ID)
    val statusUpdatedById: Long?,

    @Expose
    @SerializedName("quotationDate")
    @ColumnInfo(name = COLUMN_QUOTATION_DATE)
    val quotationDate: Long?,

    @Expose
    @SerializedName("followupDate")
    @ColumnInfo(name = COLUMN_FOLLOWUP_DATE)
    var followupDate: Long?,

    @Expose
    @SerializedName("isArchived")
    @ColumnInfo(name = COLUMN_IS_ARCHIVED)
    val isArchived: Byte?,

    @Expose
    @SerializedName("archivedInfo")
    @ColumnInfo(name = COLUMN_ARCHIVED_INFO)
    val archivedInfo: String?,

    @Expose
    @SerializedName("quotationSettings")
    @ColumnInfo(name = COLUMN_QUOTATION_SETTINGS)
    val quotationSettings: String?,

    @Expose
    @SerializedName("termsJson")
    @ColumnInfo(name = COLUMN_TERMS_JSON)
    val termsJson: String?,

    @Expose
    @SerializedName("isLumpsumAmount")
    @ColumnInfo(name = COLUMN_IS_LUMPSUM_AMOUNT)
    val isLumpsumAmount: Int?,

    @Expose
    @SerializedName("referenceName")
    @ColumnInfo(name = COLUMN_REFERENCE_NAME)
    val referenceName: String?,

    @Expose
    @SerializedName("salesPersonName")
    @ColumnInfo(name = COLUMN_SALES_PERSON_NAME)
    val salesPersonName: String?,

    @Expose
    @SerializedName("isTemplate")
    @ColumnInfo(name = COLUMN_IS_TEMPLATE)
    val isTemplate: Int?,

    @Expose
    @SerializedName("isQuotation")
    @ColumnInfo(name = COLUMN_IS_QUOTATION)
    val isQuotation: Int?,

    @Expose
    @SerializedName("isBudget")
    @ColumnInfo(name = COLUMN_IS_BUDGET)
    val isBudget: Int?,

    @Expose
    @SerializedName("isDeleted")
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @Expose
    @SerializedName("createdAt")
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: Long?,

    @Expose
    @SerializedName("updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: Long?,

    @Expose
    @SerializedName("deletedAt")
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?

) : Serializable {

    // These are const val because annotation arguments such as @ColumnInfo(name = ...) must be
    // compile-time constants. Keeping them here lets the entity and any query text share one
    // spelling of each name.
    companion object {
        const val TABLE_NAME = "quotation"
        /**
         * The primary key column has no autoGenerate. Inserting a second row with an existing id
         * therefore follows the conflict strategy of whichever insert call is used.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_TEMPLATE_ID = "template_id"
        const val COLUMN_IS_PURCHASE_ORDER = "is_purchase_order"
        const val COLUMN_QUOTATION_NUMBER = "quotation_number"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_CUSTOMER_ID = "customer_id"
        const val COLUMN_ASSIGNED_TO_ID = "assigned_to_id"
        /**
         * The constant name is singular, but the column is terms_ids, matching the termsIds
         * property and its JSON key.
         */
        const val COLUMN_TERMS_ID = "terms_ids"
        const val COLUMN_TAX_PERCENTAGE = "tax_percentage"
        const val COLUMN_TOTAL_TAX_AMOUNT = "total_tax_amount"
        /**
         * The column is all lowercase subtotal_amount, while the JSON key is subTotalAmount. The
         * database and JSON names are not derived from each other, so each must be changed on its
         * own.
         */
        const val COLUMN_SUBTOTAL_AMOUNT = "subtotal_amount"
        const val COLUMN_ROUND_OFF_AMOUNT = "round_off_amount"
        const val COLUMN_TOTAL_AMOUNT = "total_amount"
        const val COLUMN_DISCOUNT_TYPE = "discount_type"
        const val COLUMN_DISCOUNT_PERCENTAGE = "discount_percentage"
        const val COLUMN_TOTAL_DISCOUNT_AMOUNT = "total_discount_amount"
        const val COLUMN_OTHER_CHARGES = "other_charges"
        const val COLUMN_PDF_FILE_NAME = "pdf_file_name"
        const val COLUMN_PDF_FILE_URL = "pdf_file_url"
        /**
         * status is one of the mutable fields. Writing a changed copy back under the same id
         * replaces the stored status text.
         */
        const val COLUMN_STATUS = "status"
        const val COLUMN_STATUS_TEXT = "status_text"
        const val COLUMN_STATUS_ATTACHMENT = "status_attachment"
        const val COLUMN_STATUS_UPDATED_BY_ID = "status_updated_by_id"
        const val COLUMN_QUOTATION_DATE = "quotation_date"
        const val COLUMN_FOLLOWUP_DATE = "followup_date"
        /**
         * is_archived and is_deleted are backed by Byte?, while the other flags use Int?. Room
         * stores both as integer columns, so only the Kotlin type differs.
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
         * The constant is COLUMN_CREATED but the column is created_at, paired with the createdAt
         * property.
         */
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        /**
         * deleted_at is nullable like every other column except id, so a row may leave it empty.
         */
        const val COLUMN_DELETED_AT = "deleted_at"
    }

}
