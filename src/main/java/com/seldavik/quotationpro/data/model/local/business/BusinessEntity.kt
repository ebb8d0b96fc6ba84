/*
 * Defines one business profile that serves as both a Room row in the "business" table and a Gson
 * JSON object. Each constructor parameter carries a camelCase JSON key and a snake_case column
 * name taken from the companion constants, so one instance can be parsed from JSON and stored
 * without a mapping step. Every field is annotated with @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation reads and writes all of them. Implementing Serializable
 * lets the whole record travel through Java serialization, for example as an Intent or Bundle
 * extra.
 */
package com.seldavik.quotationpro.data.model.local.business

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The primary key has no autoGenerate, so the id must come from the caller, such as the parsed
 * JSON. Every other field is nullable, so absent JSON keys or NULL columns become null rather than
 * failing. As a data class, equals, hashCode and copy cover all 45 constructor fields, so two rows
 * that differ only in updatedAt are not equal.
 */
@Entity(tableName = BusinessEntity.TABLE_NAME)
data class BusinessEntity(
    @Expose
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @Expose
    @SerializedName("ownerId")
    @ColumnInfo(name = COLUMN_OWNER_ID)
    val ownerId: Long?,

    @Expose
    @SerializedName("slug")
    @ColumnInfo(name = COLUMN_SLUG)
    val slug: String?,

    @Expose
    @SerializedName("email")
    @ColumnInfo(name = COLUMN_EMAIL)
    val email: String?,

    @Expose
    @SerializedName("name")
    @ColumnInfo(name = COLUMN_NAME)
    val name: String?,

    @Expose
    @SerializedName("tagLine")
    @ColumnInfo(name = COLUMN_TAG_LINE)
    val tagLine: String?,

    @Expose
    @SerializedName("phoneNumber")
    @ColumnInfo(name = COLUMN_PHONE_NUMBER)
    val phoneNumber: String?,

    @Expose
    @SerializedName("addressLine1")
    @ColumnInfo(name = COLUMN_ADDRESS_LINE1)
    val addressLine1: String?,

    @Expose
    @SerializedName("addressLine2")
    @ColumnInfo(name = COLUMN_ADDRESS_LINE2)
    val addressLine2: String?,

    @Expose
    @SerializedName("addressLine3")
    @ColumnInfo(name = COLUMN_ADDRESS_LINE3)
    val addressLine3: String?,

    @Expose
    @SerializedName("stateCode")
    @ColumnInfo(name = COLUMN_STATE_CODE)
    val stateCode: String?,

    @Expose
    @SerializedName("otherInfo")
    @ColumnInfo(name = COLUMN_OTHER_INFO)
    val otherInfo: String?,

    @Expose
    @SerializedName("regionCode")
    @ColumnInfo(name = COLUMN_REGION_CODE)
    val regionCode: String?,

    @Expose
    @SerializedName("website")
    @ColumnInfo(name = COLUMN_WEBSITE)
    val website: String?,

    @Expose
    @SerializedName("image")
    @ColumnInfo(name = COLUMN_IMAGE)
    val image: String?,

    @Expose
    @SerializedName("signatureImg")
    @ColumnInfo(name = COLUMN_SIGNATURE_IMAGE)
    val signatureImg: String?,

    @Expose
    @SerializedName("taxLabel")
    @ColumnInfo(name = COLUMN_TAX_LABEL)
    val taxLabel: String?,

    @Expose
    @SerializedName("taxNumber")
    @ColumnInfo(name = COLUMN_TAX_NO)
    val taxNumber: String?,

    @Expose
    @SerializedName("panNumber")
    @ColumnInfo(name = COLUMN_PAN_NO)
    val panNumber: String?,

    @Expose
    @SerializedName("bankInfo")
    @ColumnInfo(name = COLUMN_BANK_INFO)
    val bankInfo: String?,

    @Expose
    @SerializedName("quotationPrefix")
    @ColumnInfo(name = COLUMN_QUOTATION_PREFIX)
    val quotationPrefix: String?,

    @Expose
    @SerializedName("quotationNumber")
    @ColumnInfo(name = COLUMN_QUOTATION_NO)
    val quotationNumber: Long?,

    @Expose
    @SerializedName("poPrefix")
    @ColumnInfo(name = COLUMN_PO_PREFIX)
    val poPrefix: String?,

    @Expose
    @SerializedName("poNumber")
    @ColumnInfo(name = COLUMN_PO_NUMBER)
    val poNumber: Long?,

    @Expose
    @SerializedName("piPrefix")
    @ColumnInfo(name = COLUMN_PROFORMA_INVOICE_PREFIX)
    val piPrefix: String?,

    @Expose
    @SerializedName("piNumber")
    @ColumnInfo(name = COLUMN_PROFORMA_INVOICE_NUMBER)
    val piNumber: Long?,

    @Expose
    @SerializedName("invoicePrefix")
    @ColumnInfo(name = COLUMN_INVOICE_PREFIX)
    val invoicePrefix: String?,

    @Expose
    @SerializedName("invoiceNumber")
    @ColumnInfo(name = COLUMN_INVOICE_NO)
    val invoiceNumber: Long?,

    @Expose
    @SerializedName("dnPrefix")
    @ColumnInfo(name = COLUMN_DELIVERY_NOTE_PREFIX)
    val dnPrefix: String?,

    @Expose
    @SerializedName("dnNumber")
    @ColumnInfo(name = COLUMN_DELIVERY_NOTE_NUMBER)
    val dnNumber: Long?,

    @Expose
    @SerializedName("budgetPrefix")
    @ColumnInfo(name = COLUMN_BUDGET_PREFIX)
    val budgetPrefix: String?,

    @Expose
    @SerializedName("budgetNumber")
    @ColumnInfo(name = COLUMN_BUDGET_NUMBER)
    val budgetNumber: Long?,

    @Expose
    @SerializedName("quotationTemplateId")
    @ColumnInfo(name = COLUMN_QUOTATION_TEMPLATE_ID)
    val quotationTemplateId: Int?,

    @Expose
    @SerializedName("invoiceTemplateId")
    @ColumnInfo(name = COLUMN_INVOICE_TEMPLATE_ID)
    val invoiceTemplateId: Int?,

    @Expose
    @SerializedName("poTemplateId")
    @ColumnInfo(name = COLUMN_PO_TEMPLATE_ID)
    val poTemplateId: Int?,

    @Expose
    @SerializedName("piTemplateId")
    @ColumnInfo(name = COLUMN_PROFORMA_INVOICE_TEMPLATE_ID)
    val piTemplateId: Int?,

    @Expose
    @SerializedName("dnTemplateId")
    @ColumnInfo(name = COLUMN_DELIVERY_NOTE_TEMPLATE_ID)
    val dnTemplateId: Int?,

    @Expose
    @SerializedName("budgetTemplateId")
    @ColumnInfo(name = COLUMN_BUDGET_TEMPLATE_ID)
    val budgetTemplateId: Int?,

    @Expose
    @SerializedName("contactName")
    @ColumnInfo(name = COLUMN_CONTACT_NAME)
    val contactName: String?,

    @Expose
    @SerializedName("categoryId")
    @ColumnInfo(name = COLUMN_CATEGORY_ID)
    val categoryId: Long?,

    @Expose
    @SerializedName("otherCategory")
    @ColumnInfo(name = COLUMN_OTHER_CATEGORY)
    val otherCategory: String?,

    @Expose
    @SerializedName("isDeleted")
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @Expose
    @SerializedName("createdAt")
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: String?,

    @Expose
    @SerializedName("updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: String?,

    @Expose
    @SerializedName("deletedAt")
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: String?,
) : Serializable {
    // These constants are the single source of the SQL identifiers used in the @ColumnInfo
    // annotations above. Changing any string here renames a column in the generated schema, which
    // needs a Room migration and a schema version bump.
    companion object {
        const val TABLE_NAME = "business"

        /**
         * This column is the row's primary key, and its value is the same id that the JSON "id"
         * key carries.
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
        /**
         * The column name is shortened to "signature_img", while the property and JSON key are
         * signatureImg, so only this constant links the two.
         */
        const val COLUMN_SIGNATURE_IMAGE = "signature_img"
        const val COLUMN_TAX_LABEL = "tax_label"
        /**
         * The stored column is "gst_number", but the property and JSON key are taxNumber. A query
         * must therefore use this constant and not a name derived from the property.
         */
        const val COLUMN_TAX_NO = "gst_number"
        const val COLUMN_PAN_NO = "pan_number"
        const val COLUMN_BANK_INFO = "bank_info"
        /**
         * Each document type has a pair of fields, a String? prefix and a Long? number, stored in
         * separate columns. The quotation, PO, proforma invoice, invoice, delivery note and budget
         * pairs follow below.
         */
        const val COLUMN_QUOTATION_PREFIX = "quotation_prefix"
        const val COLUMN_QUOTATION_NO = "quotation_number"
        const val COLUMN_PO_PREFIX = "po_prefix"
        const val COLUMN_PO_NUMBER = "po_number"
        /**
         * The pi_* columns map to the properties piPrefix and piNumber, even though the constant
         * names spell out PROFORMA_INVOICE.
         */
        const val COLUMN_PROFORMA_INVOICE_PREFIX = "pi_prefix"
        const val COLUMN_PROFORMA_INVOICE_NUMBER = "pi_number"
        const val COLUMN_INVOICE_PREFIX = "invoice_prefix"
        const val COLUMN_INVOICE_NO = "invoice_number"
        /**
         * The dn_* columns map to the properties dnPrefix and dnNumber, even though the constant
         * names spell out DELIVERY_NOTE.
         */
        const val COLUMN_DELIVERY_NOTE_PREFIX = "dn_prefix"
        const val COLUMN_DELIVERY_NOTE_NUMBER = "dn_number"
        const val COLUMN_BUDGET_PREFIX = "budget_prefix"
        const val COLUMN_BUDGET_NUMBER = "budget_number"
        /**
         * The template ids are Int? rather than Long?, one for each of the six document types, and
         * each sits next to that type's prefix and number settings.
         */
        const val COLUMN_QUOTATION_TEMPLATE_ID = "quotation_template_id"
        const val COLUMN_INVOICE_TEMPLATE_ID = "invoice_template_id"
        const val COLUMN_PO_TEMPLATE_ID = "po_template_id"
        const val COLUMN_PROFORMA_INVOICE_TEMPLATE_ID = "pi_template_id"
        const val COLUMN_DELIVERY_NOTE_TEMPLATE_ID = "dn_template_id"
        const val COLUMN_BUDGET_TEMPLATE_ID = "budget_template_id"
        const val COLUMN_CONTACT_NAME = "contact_name"
        /**
         * category_id holds a Long? id, and other_category holds free text in a separate nullable
         * column.
         */
        const val COLUMN_CATEGORY_ID = "category_id"
        const val COLUMN_OTHER_CATEGORY = "other_category"
        /**
         * isDeleted is a Byte?, which Room stores as an INTEGER column. It is held apart from
         * deleted_at, so the two can disagree, and nothing in this class keeps them consistent.
         */
        const val COLUMN_IS_DELETED = "is_deleted"
        /**
         * The created, updated and deleted timestamps are kept as raw Strings exactly as received.
         * No date parsing or type converter is applied, so comparing or sorting them depends on
         * the string format.
         */
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
