/*
 * Describes the signed-in user as a single type that serves both as a Room table row and as a Gson
 * target for server JSON. Each constructor property carries a JSON key and a column name, so one
 * instance can be parsed from a response and then stored without conversion. The business and its
 * settings are parsed from JSON but never stored in the table, so they are only present on
 * instances built from JSON. Column names live in the companion object, where annotations and
 * query strings can share them.
 */
package com.seldavik.quotationpro.data.model.local.auth

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingsEntity
import java.io.Serializable

@Entity(tableName = AuthUserEntity.TABLE_NAME)
data class AuthUserEntity(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @SerializedName("email")
    @Expose
    @ColumnInfo(name = COLUMN_EMAIL)
    val email: String?,

    @SerializedName("fromEmail")
    @Expose
    @ColumnInfo(name = COLUMN_FROM_EMAIL)
    val fromEmail: String?,

    @SerializedName("name")
    @Expose
    @ColumnInfo(name = COLUMN_NAME)
    val name: String?,

    @SerializedName("phoneNumber")
    @Expose
    @ColumnInfo(name = COLUMN_PHONE_NUMBER)
    val phoneNumber: String?,

    @SerializedName("addressLine1")
    @Expose
    @ColumnInfo(name = COLUMN_ADDRESS_LINE1)
    val addressLine1: String?,

    @SerializedName("addressLine2")
    @Expose
    @ColumnInfo(name = COLUMN_ADDRESS_LINE2)
    val addressLine2: String?,

    @SerializedName("addressLine3")
    @Expose
    @ColumnInfo(name = COLUMN_ADDRESS_LINE3)
    val addressLine3: String?,

    @SerializedName("latitude")
    @Expose
    @ColumnInfo(name = COLUMN_LATITUDE)
    val latitude: String?,

    @SerializedName("longitude")
    @Expose
    @ColumnInfo(name = COLUMN_LONGITUDE)
    val longitude: String?,

    @SerializedName("profilePic")
    @Expose
    @ColumnInfo(name = COLUMN_PROFILE_IMAGE)
    val profilePic: String?,

    @SerializedName("designation")
    @Expose
    @ColumnInfo(name = COLUMN_DESIGNATION)
    val designation: String?,

    @SerializedName("freeUsageCount")
    @Expose
    @ColumnInfo(name = COLUMN_FREE_USAGE_COUNT)
    var quotationFreeUsageCount: Int?,

    @SerializedName("quotationCount")
    @Expose
    @ColumnInfo(name = COLUMN_QUOTATION_COUNT)
    var quotationCount: Long?,

    @SerializedName("invFreeUsageCount")
    @Expose
    @ColumnInfo(name = COLUMN_INV_FREE_USAGE_COUNT)
    val invFreeUsageCount: Int?,

    @SerializedName("invoiceCount")
    @Expose
    @ColumnInfo(name = COLUMN_INVOICE_COUNT)
    val invoiceCount: Long?,

    @SerializedName("planId")
    @Expose
    @ColumnInfo(name = COLUMN_PLAN_ID)
    val planId: Int?,

    @SerializedName("country")
    @Expose
    @ColumnInfo(name = COLUMN_COUNTRY)
    val country: String?,

    @SerializedName("state")
    @Expose
    @ColumnInfo(name = COLUMN_STATE)
    val state: String?,

    @SerializedName("city")
    @Expose
    @ColumnInfo(name = COLUMN_CITY)
    val city: String?,

    @SerializedName("pincode")
    @Expose
    @ColumnInfo(name = COLUMN_PIN_CODE)
    val pincode: String?,

    @SerializedName("parentId")
    @Expose
    @ColumnInfo(name = COLUMN_PARENT_ID)
    val parentId: String?,

    @SerializedName("otpCode")
    @Expose
    @ColumnInfo(name = COLUMN_OTP_CODE)
    val otpCode: String?,

    @SerializedName("subscriptionStatus")
    @Expose
    @ColumnInfo(name = COLUMN_SUBSCRIPTION_STATUS)
    val subscriptionStatus: String?,

    @SerializedName("razorpayCustomerId")
    @Expose
    @ColumnInfo(name = COLUMN_RAZORPAY_CUSTOMER_ID)
    val razorpayCustomerId: String?,

    @SerializedName("stripeCustomerId")
    @Expose
    @ColumnInfo(name = COLUMN_STRIPE_CUSTOMER_ID)
    val stripeCustomerId: String?,

    @SerializedName("status")
    @Expose
    @ColumnInfo(name = COLUMN_STATUS)
    val status: String?,

    @SerializedName("regionCode")
    @Expose
    @ColumnInfo(name = COLUMN_REGION_CODE)
    val regionCode: String?,

    @SerializedName("isPhoneVerified")
    @Expose
    @ColumnInfo(name = COLUMN_IS_PHONE_VERIFIED)
    val isPhoneVerified: Byte?,

    @SerializedName("migratedAt")
    @Expose
    @ColumnInfo(name = COLUMN_MIGRATED_AT)
    val migratedAt: String?,

    @SerializedName("isMigrated")
    @Expose
    @ColumnInfo(name = COLUMN_IS_MIGRATED)
    val isMigrated: Byte?,

    @SerializedName("isAdmin")
    @Expose
    @ColumnInfo(name = COLUMN_IS_ADMIN)
    val isAdmin: Byte?,

    @SerializedName("isDeleted")
    @Expose
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: String?,

    @SerializedName("deletedAt")
    @Expose
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: String?,

    ) : Serializable {
    // Declared in the body rather than the constructor, so it is left out of the data class's
    // equals, hashCode, copy and toString. @Ignore keeps Room from storing it, which means a user
    // read back from the database has it as null until it is set again.
    @SerializedName("business")
    @Expose
    @Ignore
    var business: BusinessEntity? = null

    // Follows the same rules as business: it is filled only from the JSON key businessSettings, it
    // is not part of equality or copy, and it is null on rows loaded by Room.
    @SerializedName("businessSettings")
    @Expose
    @Ignore
    var businessSettings: List<BusinessSettingsEntity>? = null

    // These are compile-time constants, so they can be used inside @ColumnInfo and @Entity
    // annotations and in DAO query text. Renaming any value changes the Room schema, and existing
    // databases then need a matching migration.
    companion object {
        const val TABLE_NAME = "auth_user"
        const val COLUMN_ID = "id"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_FROM_EMAIL = "from_email"
        const val COLUMN_NAME = "name"
        const val COLUMN_PHONE_NUMBER = "phone_number"
        /**
         * Backs the profilePic property and the JSON key profilePic, even though the constant's
         * name says image.
         */
        const val COLUMN_PROFILE_IMAGE = "profile_pic"
        const val COLUMN_ADDRESS_LINE1 = "address_line1"
        const val COLUMN_ADDRESS_LINE2 = "address_line2"
        const val COLUMN_ADDRESS_LINE3 = "address_line3"
        const val COLUMN_CITY = "city"
        const val COLUMN_PIN_CODE = "pincode"
        const val COLUMN_STATE = "state"
        const val COLUMN_COUNTRY = "country"
        const val COLUMN_REGION_CODE = "region_code"
        const val COLUMN_LATITUDE = "latitude"
        const val COLUMN_LONGITUDE = "longitude"
        const val COLUMN_DESIGNATION = "designation"
        /**
         * Backs quotationFreeUsageCount, whose JSON key is freeUsageCount, so all three names
         * differ for the same value.
         */
        const val COLUMN_FREE_USAGE_COUNT = "free_usage_count"
        /**
         * Invoice counterpart of free_usage_count, stored beside invoice_count.
         */
        const val COLUMN_INV_FREE_USAGE_COUNT = "inv_free_usage_count"
        const val COLUMN_QUOTATION_COUNT = "quotation_count"
        const val COLUMN_INVOICE_COUNT = "invoice_count"
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_PARENT_ID = "parent_id"
        const val COLUMN_OTP_CODE = "otp_code"
        const val COLUMN_SUBSCRIPTION_STATUS = "subscription_status"
        const val COLUMN_RAZORPAY_CUSTOMER_ID = "razorpay_customer_id"
        const val COLUMN_STRIPE_CUSTOMER_ID = "stripe_customer_id"
        const val COLUMN_STATUS = "status"
        /**
         * The is_* columns hold the Byte flags and may be null when the server omits them.
         */
        const val COLUMN_IS_PHONE_VERIFIED = "is_phone_verified"
        const val COLUMN_MIGRATED_AT = "migrated_at"
        const val COLUMN_IS_MIGRATED = "is_migrated"
        const val COLUMN_IS_ADMIN = "is_admin"
        const val COLUMN_IS_DELETED = "is_deleted"
        /**
         * COLUMN_CREATED and COLUMN_UPDATED lack the _AT suffix that COLUMN_DELETED_AT has,
         * although all three columns hold timestamps as text.
         */
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
