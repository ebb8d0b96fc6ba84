/*
 * Describes one invoice record that is stored as a row of a Room table and also read and written
 * as JSON through Gson. Each constructor property carries two names: a snake_case column name
 * taken from the companion constants, and a camelCase JSON key from @SerializedName. The same
 * object therefore moves between the local database and JSON with no mapping code in between.
 * Implementing Serializable lets an instance be put whole into a Bundle or Intent extra.
 */
package com.seldavik.quotationpro.data.model.local.invoice

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The table name comes from the companion constant, which works because const vals are
 * compile-time constants allowed in annotation arguments. The primary key id is a non-null Long
 * without autoGenerate, so whoever builds an instance must supply the id. Every other property is
 * nullable, so Room creates those columns without NOT NULL. Because this is a data class, equals,
 * hashCode and copy cover all constructor properties. Mutating the var properties pdfFileName or
 * status therefore changes the instance's hashCode.
 */
@Entity(tableName = InvoiceEntity.TABLE_NAME)
data class InvoiceEntity(
    // Id
    @Expose
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    //is Invoice
    @Expose
    @SerializedName("isInvoice")
    @ColumnInfo(name = COLUMN_IS_INVOICE)
    val isInvoice: Int?,
    //is deliveryNote
    @Expose
    @SerializedName("isDeliveryNote")
    @ColumnInfo(name = COLUMN_IS_DELIVERY_NOTE)
    val isDeliveryNote: Int?,
    //is Proforma Invoice
    @Expose
    @SerializedName("isProformaInvoice")
    @ColumnInfo(name = COLUMN_IS_PROFORMA_INVOICE)
    val isProformaInvoice: Int?,
    //PO number
    @Expose
    @SerializedName("poNumber")
    @ColumnInfo(name = COLUMN_PO_NUMBER)
    val poNumber: String?,
    //Invoice number
    @Expose
    @SerializedName("invoiceNumber")
    @ColumnInfo(name = COLUMN_INVOICE_NUMBER)
    val invoiceNumber: String?,
    //Template Id
    @Expose
    @SerializedName("templateId")
    @ColumnInfo(name = COLUMN_TEMPLATE_ID)
    val templateId: Int?,
    //Business Id
    @Expose
    @SerializedName("businessId")
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    val businessId: Long?,
    //Customer Id
    @Expose
    @SerializedName("customerId")
    @ColumnInfo(name = COLUMN_CUSTOMER_ID)
    val customerId: Long?,
    //Assigned To ID
    @Expose
    @SerializedName("assignedToId")
    @ColumnInfo(name = COLUMN_ASSIGNED_TO_ID)
    val assignedToId: Long?,
    //Term Ids
    @Expose
    @SerializedName("termsIds")
    @ColumnInfo(name = COLUMN_TERMS_IDS)
    val termsIds: String?,
    //Tax Percentage
    @Expose
    @SerializedName("taxPercentage")
    @ColumnInfo(name = COLUMN_TAX_PERCENTAGE)
    val taxPercentage: Float?,
    //Total Tax Amount
    @Expose
    @SerializedName("totalTaxAmount")
    @ColumnInfo(name = COLUMN_TOTAL_TAX_AMOUNT)
    val totalTaxAmount: Double?,
    //Sub Total Amount
    @Expose
    @SerializedName("subTotalAmount")
    @ColumnInfo(name = COLUMN_SUB_TOTAL_AMOUNT)
    val subTotalAmount: Double?,
    //Round Off Amount
    @Expose
    @SerializedName("roundOffAmount")
    @ColumnInfo(name = COLUMN_ROUND_OFF_AMOUNT)
    val roundOffAmount: Double?,
    //Total Amount
    @Expose
    @SerializedName("totalAmount")
    @ColumnInfo(name = COLUMN_TOTAL_AMOUNT)
    val totalAmount: Double?,
    //Discount Type
    @Expose
    @SerializedName("discountType")
    @ColumnInfo(name = COLUMN_DISCOUNT_TYPE)
    val discountType: String?,
    //Discount Percentage
    @Expose
    @SerializedName("discountPercentage")
    @ColumnInfo(name = COLUMN_DISCOUNT_PERCENTAGE)
    val discountPercentage: Float?,
    //Total Discount Amount
    @Expose
    @SerializedName("totalDiscountAmount")
    @ColumnInfo(name = COLUMN_TOTAL_DISCOUNT_AMOUNT)
    val totalDiscountAmount: Double?,
    //Other Charges
    @Expose
    @SerializedName("otherCharges")
    @ColumnInfo(name = COLUMN_OTHER_CHARGES)
    val otherCharges: Double?,
    //PDF FileName
    @Expose
    @SerializedName("pdfFileName")
    @ColumnInfo(name = COLUMN_PDF_FILE_NAME)
    var pdfFileName: String?,
    //PDF File URL
    @Expose
    @SerializedName("pdfFileUrl")
    @ColumnInfo(name = COLUMN_PDF_FILE_URL)
    val pdfFileUrl: String?,
    //Status
    @Expose
    @SerializedName("status")
    @ColumnInfo(name = COLUMN_STATUS)
    var status: String?,
    //Status Text
    @Expose
    @SerializedName("statusText")
    @ColumnInfo(name = COLUMN_STATUS_TEXT)
    val statusText: String?,
    //Status Attachment
    @Expose
    @SerializedName("statusAttachment")
    @ColumnInfo(name = COLUMN_STATUS_ATTACHMENT)
    val statusAttachment: String?,
    //Status Updated By ID
    @Expose
    @SerializedName("statusUpdatedById")
    @ColumnInfo(name = COLUMN_STATUS_UPDATED_BY_ID)
    val statusUpdatedById: Long?,
    //Invoice Date
    @Expose
    @SerializedName("invoiceDate")
    @ColumnInfo(name = COLUMN_INVOICE_DATE)
    val invoiceDate: Long?,
    //Followup Date
    @Expose
    @SerializedName("followupDate")
    @ColumnInfo(name = COLUMN_FOLLOWUP_DATE)
    val followupDate: Long?,
    //Due Date
    @Expose
    @SerializedName("dueDate")
    @ColumnInfo(name = COLUMN_DUE_DATE)
    val dueDate: Long?,
    //Is Archived
    @Expose
    @SerializedName("isArchived")
    @ColumnInfo(name = COLUMN_IS_ARCHIVED)
    val isArchived: Byte?,
    //Archived Info
    @Expose
    @SerializedName("archivedInfo")
    @ColumnInfo(name = COLUMN_ARCHIVED_INFO)
    val archivedInfo: String?,
    //Delivery Address
    @Expose
    @SerializedName("deliveryAddress")
    @ColumnInfo(name = COLUMN_DELIVERY_ADDRESS)
    val deliveryAddress: String?,
    //Other Charges Label
    @Expose
    @SerializedName("otherChargesLabel")
    @ColumnInfo(name = COLUMN_OTHER_CHARGES_LABEL)
    val otherChargesLabel: String?,
    //Invoice Settings
    @Expose
    @SerializedName("invoiceSettings")
    @ColumnInfo(name = COLUMN_INVOICE_SETTINGS)
    val invoiceSettings: String?,
    //Terms JSON
    @Expose
    @SerializedName("termsJson")
    @ColumnInfo(name = COLUMN_TERMS_JSON)
    val termsJson: String?,
    //Is Deleted
    @Expose
    @SerializedName("isDeleted")
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,
    // createdAt
    @Expose
    @SerializedName("createdAt")
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: Long?,
    // updatedAt
    @Expose
    @SerializedName("updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: Long?,
    // deletedAt
    @Expose
    @SerializedName("deletedAt")
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?
) : Serializable {

    // Column names are kept as constants so the annotations above and any query text can refer to
    // one spelling. Renaming a constant changes the on-disk column name, which an existing
    // database only picks up through a Room migration. It does not change the JSON key, which
    // @SerializedName sets separately.
    companion object {
        // Tables Name
        const val TABLE_NAME = "invoice"

        // Columns
        const val COLUMN_ID = "id"
        /**
         * This flag and the two below are typed Int? rather than Boolean. Room stores them as
         * INTEGER columns, and Gson reads them as JSON numbers, not true or false.
         */
        const val COLUMN_IS_INVOICE = "is_invoice"
        const val COLUMN_IS_DELIVERY_NOTE = "is_delivery_note"
        const val COLUMN_IS_PROFORMA_INVOICE = "is_proforma_invoice"
        const val COLUMN_PO_NUMBER = "po_number"
        const val COLUMN_INVOICE_NUMBER = "invoice_number"
        const val COLUMN_TEMPLATE_ID = "template_id"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_CUSTOMER_ID = "customer_id"
        const val COLUMN_ASSIGNED_TO_ID = "assigned_to_id"
        /**
         * Term ids are held in one TEXT column as a String, not as a list. Any splitting into
         * separate ids has to happen in the code that reads this field.
         */
        const val COLUMN_TERMS_IDS = "terms_ids"
        /**
         * The tax and discount percentages are Float? while the money amounts are Double?. Room
         * stores both kinds as REAL, but the Kotlin side keeps the two precisions apart.
         */
        const val COLUMN_TAX_PERCENTAGE = "tax_percentage"
        /**
         * The amount columns are stored independently. Nothing in this class recomputes or checks
         * one of them against the others.
         */
        const val COLUMN_TOTAL_TAX_AMOUNT = "total_tax_amount"
        const val COLUMN_SUB_TOTAL_AMOUNT = "sub_total_amount"
        const val COLUMN_ROUND_OFF_AMOUNT = "round_off_amount"
        const val COLUMN_TOTAL_AMOUNT = "total_amount"
        const val COLUMN_DISCOUNT_TYPE = "discount_type"
        const val COLUMN_DISCOUNT_PERCENTAGE = "discount_percentage"
        const val COLUMN_TOTAL_DISCOUNT_AMOUNT = "total_discount_amount"
        const val COLUMN_OTHER_CHARGES = "other_charges"
        /**
         * Backs the var property pdfFileName, so the file name can be set on an existing instance
         * without calling copy.
         */
        const val COLUMN_PDF_FILE_NAME = "pdf_file_name"
        const val COLUMN_PDF_FILE_URL = "pdf_file_url"
        /**
         * Backs status, which is also a var. The related status text, attachment and updater id
         * are vals, so changing them requires copy.
         */
        const val COLUMN_STATUS = "status"
        const val COLUMN_STATUS_TEXT = "status_text"
        const val COLUMN_STATUS_ATTACHMENT = "status_attachment"
        const val COLUMN_STATUS_UPDATED_BY_ID = "status_updated_by_id"
        /**
         * The invoice, follow-up and due dates are stored as Long? INTEGER columns. This class
         * does no conversion to or from a date type.
         */
        const val COLUMN_INVOICE_DATE = "invoice_date"
        const val COLUMN_FOLLOWUP_DATE = "followup_date"
        const val COLUMN_DUE_DATE = "due_date"
        /**
         * Stored as Byte?, which Room writes as INTEGER and Gson reads as a JSON number.
         * is_deleted below uses the same type.
         */
        const val COLUMN_IS_ARCHIVED = "is_archived"
        const val COLUMN_ARCHIVED_INFO = "archived_info"
        const val COLUMN_DELIVERY_ADDRESS = "delivery_address"
        const val COLUMN_OTHER_CHARGES_LABEL = "other_charges_label"
        const val COLUMN_INVOICE_SETTINGS = "invoice_settings"
        /**
         * Like invoice_settings above, this column holds a raw String. Any JSON inside it is not
         * parsed by Gson as part of this entity; it stays text.
         */
        const val COLUMN_TERMS_JSON = "terms_json"
        const val COLUMN_IS_DELETED = "is_deleted"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
        /**
         * deleted_at sits alongside created_at and updated_at as a nullable Long column. It has no
         * default, so a row may hold null in any of the three.
         */
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
