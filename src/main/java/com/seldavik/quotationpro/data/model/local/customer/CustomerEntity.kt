/*
 * Describes one customer record that is stored as a Room row and exchanged as JSON through Gson.
 * Column names come from the companion constants, and JSON keys come from @SerializedName. Because
 * @Expose is on every property, all of them are kept when Gson is built to exclude unexposed
 * fields. Only id is non-null. Every other field may be absent from both the JSON and the table
 * row. Serializable lets instances be passed between screens inside a Bundle.
 */
package com.seldavik.quotationpro.data.model.local.customer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, it gets equals, hashCode and copy generated over all twenty constructor
 * properties. Two customers compare equal only when every field matches, including the timestamps.
 * To change a value, call copy(), since every property is a val.
 */
@Entity(tableName = CustomerEntity.TABLE_NAME)
data class CustomerEntity(

    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID, index = true)
    @SerializedName("id")
    @Expose
    val id: Long,

    @ColumnInfo(name = COLUMN_EMAIL)
    @SerializedName("email")
    @Expose
    val email: String?,

    @ColumnInfo(name = COLUMN_NAME)
    @SerializedName("name")
    @Expose
    val name: String?,

    @ColumnInfo(name = COLUMN_PHONE_NUMBER)
    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String?,

    @ColumnInfo(name = COLUMN_ADDRESS_LINE1)
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String?,

    @ColumnInfo(name = COLUMN_ADDRESS_LINE2)
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String?,

    @ColumnInfo(name = COLUMN_ADDRESS_LINE3)
    @SerializedName("addressLine3")
    @Expose
    val addressLine3: String?,

    @ColumnInfo(name = COLUMN_PROFILE_PIC)
    @SerializedName("profilePic")
    @Expose
    val profilePic: String?,

    @ColumnInfo(name = COLUMN_COMPANY_NAME)
    @SerializedName("companyName")
    @Expose
    val companyName: String?,

    @ColumnInfo(name = COLUMN_TAX_NO)
    @SerializedName("taxNumber")
    @Expose
    val taxNumber: String?,

    @ColumnInfo(name = COLUMN_PAN_NO)
    @SerializedName("panNumber")
    @Expose
    val panNumber: String?,

    @ColumnInfo(name = COLUMN_STATUS)
    @SerializedName("status")
    @Expose
    val status: String?,

    @ColumnInfo(name = COLUMN_STATE_CODE)
    @SerializedName("stateCode")
    @Expose
    val stateCode: String?,

    @ColumnInfo(name = COLUMN_OTHER_INFO)
    @SerializedName("otherInfo")
    @Expose
    val otherInfo: String?,

    @ColumnInfo(name = COLUMN_DELIVERY_ADDRESS)
    @SerializedName("deliveryAddress")
    @Expose
    val deliveryAddress: String?,

    @ColumnInfo(name = COLUMN_ADDED_BY)
    @SerializedName("addedBy")
    @Expose
    val addedBy: Long?,

    @ColumnInfo(name = COLUMN_IS_DELETED)
    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Byte?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @SerializedName("createdAt")
    @Expose
    val createdAt: Long?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: Long?,

    @ColumnInfo(name = COLUMN_DELETED_AT)
    @SerializedName("deletedAt")
    @Expose
    val deletedAt: Long?

) : Serializable {

    // These constants feed both the @ColumnInfo annotations and any hand-written query text.
    // Keeping them in one place means a rename updates both at once, but it still alters the
    // database schema, so Room then needs a migration. The order here differs from the constructor
    // order, which does not matter to Room.
    companion object {
        const val TABLE_NAME = "customer"
        const val COLUMN_ID = "customer_id"
        const val COLUMN_EMAIL = "customer_email"
        const val COLUMN_NAME = "customer_name"
        const val COLUMN_PHONE_NUMBER = "customer_phone_number"
        const val COLUMN_ADDRESS_LINE1 = "customer_address_line1"
        const val COLUMN_ADDRESS_LINE2 = "customer_address_line2"
        const val COLUMN_ADDRESS_LINE3 = "customer_address_line3"
        const val COLUMN_PROFILE_PIC = "customer_profile_pic"
        /**
         * Unlike the other columns, this name has no customer_ prefix, so queries must refer to it
         * exactly as written here.
         */
        const val COLUMN_COMPANY_NAME = "company_name"
        const val COLUMN_TAX_NO = "customer_tax_number"
        const val COLUMN_PAN_NO = "customer_pan_number"
        const val COLUMN_STATUS = "customer_status"
        const val COLUMN_STATE_CODE = "customer_state_code"
        const val COLUMN_OTHER_INFO = "customer_other_info"
        const val COLUMN_DELIVERY_ADDRESS = "customer_delivery_address"
        const val COLUMN_ADDED_BY = "customer_added_by"
        const val COLUMN_CREATED_AT = "customer_created_at"
        const val COLUMN_UPDATED_AT = "customer_updated_at"
        const val COLUMN_DELETED_AT = "customer_deleted_at"
        const val COLUMN_IS_DELETED = "customer_is_deleted"
    }

}
