/*
 * Defines one purchase order as a Room table row that Gson can also read and write and that can
 * pass through Java serialization. Each constructor property is bound twice: to a column named by
 * a companion constant and to a JSON key set by SerializedName. Every property carries Expose, so
 * a Gson instance set to require that annotation still includes all of them. The id is the primary
 * key with autoGenerate off, so callers must supply it before insert. Only status and followupDate
 * are var and can be changed in place; any other change needs copy().
 */
package com.seldavik.quotationpro.data.model.local.purchase_order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The table name comes from the companion constant, so query strings elsewhere can use the same
 * value instead of a repeated literal. Column names and JSON keys are set apart and do not always
 * match. For example, subTotalAmount is sent as "subTotalAmount" but stored as "subtotal_amount",
 * and createdAt is stored as "created_at". Renaming one side does not change the other.
 */
@Entity(tableName = PurchaseOrderEntity.TABLE_NAME)
data class PurchaseOrderEntity
    (
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = COLUMN_ID)
    @Expose
    @SerializedName("id")
    val id: Long,

    @ColumnInfo(name = COLUMN_PURCHASE_ORDER_NUMBER)
    @Expose
    @SerializedName("purchaseOrderNumber")
    val purchaseOrderNumber: String?,

    @ColumnInfo(name = COLUMN_TEMPLATE_ID)
    @Expose
    @SerializedName("templateId")
    val templateId: Int?,

    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    @Expose
    @SerializedName("businessId")
    val businessId: Long?,

    @ColumnInfo(name = COLUMN_CUSTOMER_ID)
    @Expose
    @SerializedName("customerId")
    val customerId: Long?,

    @ColumnInfo(name = COLUMN_ASSIGNED_TO_ID)
    @Expose
    @SerializedName("assignedToId")
    val assignedToId: Long?,

    @ColumnInfo(name = COLUMN_TERMS_ID)
    @Expose
    @SerializedName("termsIds")
    val termsIds: String?,

    @ColumnInfo(name = COLUMN_TAX_PERCENTAGE)
    @Expose
    @SerializedName("taxPercentage")
    val taxPercentage: Float?,

    @ColumnInfo(name = COLUMN_TOTAL_TAX_AMOUNT)
    @Expose
    @SerializedName("totalTaxAmount")
    val totalTaxAmount: Double?,

    @ColumnInfo(name = COLUMN_SUBTOTAL_AMOUNT)
    @Expose
    @SerializedName("subTotalAmount")
    val subTotalAmount: Double?,

    @ColumnInfo(name = COLUMN_ROUND_OFF_AMOUNT)
    @Expose
    @SerializedName("roundOffAmount")
    val roundOffAmount: Double?,

    @ColumnInfo(name = COLUMN_TOTAL_AMOUNT)
    @Expose
    @SerializedName("totalAmount")
    val totalAmount: Double?,

    @ColumnInfo(name = COLUMN_DISCOUNT_TYPE)
    @Expose
    @SerializedName("discountType")
    val discountType: String?,

    @ColumnInfo(name = COLUMN_DISCOUNT_PERCENTAGE)
    @Expose
    @SerializedName("discountPercentage")
    val discountPercentage: Float?,

    @ColumnInfo(name = COLUMN_TOTAL_DISCOUNT_AMOUNT)
    @Expose
    @SerializedName("totalDiscountAmount")
    val totalDiscountAmount: Double?,

    @ColumnInfo(name = COLUMN_OTHER_CHARGES)
    @Expose
    @SerializedName("otherCharges")
    val otherCharges: String?,

    @ColumnInfo(name = COLUMN_PDF_FILE_NAME)
    @Expose
    @SerializedName("pdfFileName")
    val pdfFileName: String?,

    @ColumnInfo(name = COLUMN_PDF_FILE_URL)
    @Expose
    @SerializedName("pdfFileUrl")
    val pdfFileUrl: String?,

    @ColumnInfo(name = COLUMN_STATUS)
    @Expose
    @SerializedName("status")
    var status: String?,

    @ColumnInfo(name = COLUMN_STATUS_TEXT)
    @Expose
    @SerializedName("statusText")
    val statusText: String?,

    @ColumnInfo(name = COLUMN_STATUS_ATTACHMENT)
    @Expose
    @SerializedName("statusAttachment")
    val statusAttachment: String?,

    @ColumnInfo(name = COLUMN_STATUS_UPDATED_BY_ID)
    @Expose
    @SerializedName("statusUpdatedById")
    val statusUpdatedById: Long?,

    @ColumnInfo(name = COLUMN_PURCHASE_ORDER_DATE)
    @Expose
    @SerializedName("purchaseOrderDate")
    val purchaseOrderDate: Long?,

    @ColumnInfo(name = COLUMN_FOLLOWUP_DATE)
    @Expose
    @SerializedName("followupDate")
    var followupDate: Long?,

    @ColumnInfo(name = COLUMN_IS_ARCHIVED)
    @Expose
    @SerializedName("isArchived")
    val isArchived: Byte?,

    @ColumnInfo(name = COLUMN_ARCHIVED_INFO)
    @Expose
    @SerializedName("archivedInfo")
    val archivedInfo: String?,

    @ColumnInfo(name = COLUMN_PURCHASE_ORDER_SETTINGS)
    @Expose
    @SerializedName("purchaseOrderSettings")
    val purchaseOrderSettings: String?,

    @ColumnInfo(name = COLUMN_TERMS_JSON)
    @Expose
    @SerializedName("termsJson")
    val termsJson: String?,

    @ColumnInfo(name = COLUMN_IS_DELETED)
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Byte?,

    @ColumnInfo(name = COLUMN_CREATED)
    @Expose
    @SerializedName("createdAt")
    val createdAt: Long?,

    @ColumnInfo(name = COLUMN_UPDATED)
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: Long?,

    @ColumnInfo(name = COLUMN_DELETED_AT)
    @Expose
    @SerializedName("deletedAt")
    val deletedAt: Long?

) : Serializable {

    // These are const vals, so they are compile-time constants. That lets annotations such as
    // ColumnInfo and Entity above, and Room query strings, refer to them.
    companion object {

        /**
         * Changing this value renames the table in the schema Room builds, so data already stored
         * no longer matches the entity.
         */
        const val TABLE_NAME = "purchase_order"


        /**
         * Each value below is the column name Room stores on disk. Changing a value changes the
         * schema even though the Kotlin property name stays the same.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_PURCHASE_ORDER_NUMBER = "purchase_order_number"
        const val COLUMN_TEMPLATE_ID = "template_id"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_CUSTOMER_ID = "customer_id"
        const val COLUMN_ASSIGNED_TO_ID = "assigned_to_id"
        /**
         * The constant name is singular but its value is plural. Queries must use the constant,
         * not a hand-typed name.
         */
        const val COLUMN_TERMS_ID = "terms_ids"
        const val COLUMN_TAX_PERCENTAGE = "tax_percentage"
        const val COLUMN_TOTAL_TAX_AMOUNT = "total_tax_amount"
        /**
         * The column value is one word here, unlike the JSON key subTotalAmount. The two cannot be
         * derived from each other.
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
        const val COLUMN_STATUS = "status"
        const val COLUMN_STATUS_TEXT = "status_text"
        const val COLUMN_STATUS_ATTACHMENT = "status_attachment"
        const val COLUMN_STATUS_UPDATED_BY_ID = "status_updated_by_id"
        const val COLUMN_PURCHASE_ORDER_DATE = "purchase_order_date"
        const val COLUMN_FOLLOWUP_DATE = "followup_date"
        /**
         * This column maps to a nullable Byte rather than a Boolean, so queries compare it against
         * numbers and null is a separate third state.
         */
        const val COLUMN_IS_ARCHIVED = "is_archived"
        const val COLUMN_ARCHIVED_INFO = "archived_info"
        const val COLUMN_PURCHASE_ORDER_SETTINGS = "purchase_order_settings"
        const val COLUMN_TERMS_JSON = "terms_json"
        /**
         * Stored the same way as is_archived: a nullable Byte, filtered by number, with null
         * distinct from every number.
         */
        const val COLUMN_IS_DELETED = "is_deleted"
        /**
         * The created, updated and deleted columns hold Long values. Their constant names are
         * shorter than the column names they map to.
         */
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"

    }
}
