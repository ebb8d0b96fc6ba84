package com.seldavik.quotationpro.data.model.local.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingsEntity
import java.io.Serializable

/**
 * Java serialization also writes business and businessSettings, so BusinessEntity and
 * BusinessSettingsEntity must be Serializable when set, or writing fails with
 * NotSerializableException. The flag fields are Byte values, not Boolean.
 */
data class AuthUserEntity(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("email")
    @Expose
    val email: String?,

    @SerializedName("fromEmail")
    @Expose
    val fromEmail: String?,

    @SerializedName("name")
    @Expose
    val name: String?,

    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String?,

    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String?,

    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String?,

    @SerializedName("addressLine3")
    @Expose
    val addressLine3: String?,

    @SerializedName("latitude")
    @Expose
    val latitude: String?,

    @SerializedName("longitude")
    @Expose
    val longitude: String?,

    @SerializedName("profilePic")
    @Expose
    val profilePic: String?,

    @SerializedName("designation")
    @Expose
    val designation: String?,

    @SerializedName("freeUsageCount")
    @Expose
    var quotationFreeUsageCount: Int?,

    @SerializedName("quotationCount")
    @Expose
    var quotationCount: Long?,

    @SerializedName("invFreeUsageCount")
    @Expose
    val invFreeUsageCount: Int?,

    @SerializedName("invoiceCount")
    @Expose
    val invoiceCount: Long?,

    @SerializedName("planId")
    @Expose
    val planId: Int?,

    @SerializedName("country")
    @Expose
    val country: String?,

    @SerializedName("state")
    @Expose
    val state: String?,

    @SerializedName("city")
    @Expose
    val city: String?,

    @SerializedName("pincode")
    @Expose
    val pincode: String?,

    @SerializedName("parentId")
    @Expose
    val parentId: String?,

    @SerializedName("otpCode")
    @Expose
    val otpCode: String?,

    @SerializedName("subscriptionStatus")
    @Expose
    val subscriptionStatus: String?,

    @SerializedName("razorpayCustomerId")
    @Expose
    val razorpayCustomerId: String?,

    @SerializedName("stripeCustomerId")
    @Expose
    val stripeCustomerId: String?,

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("regionCode")
    @Expose
    val regionCode: String?,

    @SerializedName("isPhoneVerified")
    @Expose
    val isPhoneVerified: Byte?,

    @SerializedName("migratedAt")
    @Expose
    val migratedAt: String?,

    @SerializedName("isMigrated")
    @Expose
    val isMigrated: Byte?,

    @SerializedName("isAdmin")
    @Expose
    val isAdmin: Byte?,

    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Byte?,

    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String?,

    @SerializedName("deletedAt")
    @Expose
    val deletedAt: String?,

    ) : Serializable {
    // Declared in the body, not the constructor, so business and businessSettings are left out of
    // equals, hashCode, toString, copy and componentN. Two users that differ only here compare
    // equal, and copy() drops them back to null.
    @SerializedName("business")
    @Expose
    var business: BusinessEntity? = null

    // Null means the key was absent. An empty list means the key was present with no settings.
    @SerializedName("businessSettings")
    @Expose
    var businessSettings: List<BusinessSettingsEntity>? = null

    // Column names are snake_case, while the JSON keys in @SerializedName are camelCase. Renaming
    // one side does not rename the other.
    companion object {
        const val TABLE_NAME = "auth_user"
        const val COLUMN_ID = "id"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_FROM_EMAIL = "from_email"
        const val COLUMN_NAME = "name"
        const val COLUMN_PHONE_NUMBER = "phone_number"
        /**
         * This column holds the profilePic property, even though the constant is named
         * PROFILE_IMAGE.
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
         * This column holds quotationFreeUsageCount, whose JSON key is "freeUsageCount". It is
         * unrelated to the invoice free-usage count below.
         */
        const val COLUMN_FREE_USAGE_COUNT = "free_usage_count"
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
        const val COLUMN_IS_PHONE_VERIFIED = "is_phone_verified"
        const val COLUMN_MIGRATED_AT = "migrated_at"
        const val COLUMN_IS_MIGRATED = "is_migrated"
        const val COLUMN_IS_ADMIN = "is_admin"
        const val COLUMN_IS_DELETED = "is_deleted"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
