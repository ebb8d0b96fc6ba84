/*
 * Holds one subscription plan both as a Room row and as a JSON object that Gson maps, with the
 * plan's identifiers for several billing providers alongside its pricing and display text. Each
 * field pairs a camelCase JSON key with a snake_case column from the companion constants. Gson
 * reads and writes these fields only when it is built to honour @Expose. Every field except id is
 * nullable, so a plan may lack any provider id or either price.
 */
package com.seldavik.quotationpro.data.model.local.subscription

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = SubscriptionPlanEntity.TABLE_NAME)
data class SubscriptionPlanEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    @SerializedName("id")
    @Expose
    val id: Int,

    @ColumnInfo(name = COLUMN_APPLE_PLAN_ID)
    @SerializedName("applePlanId")
    @Expose
    val applePlanId: String?,

    @ColumnInfo(name = COLUMN_GOOGLE_PLAN_ID)
    @SerializedName("googlePlanId")
    @Expose
    val googlePlanId: String?,

    @ColumnInfo(name = COLUMN_GOOGLE_PLAN_BASE_ID)
    @SerializedName("googlePlanBaseId")
    @Expose
    val googlePlanBaseId: String?,

    @ColumnInfo(name = COLUMN_RAZORPAY_PLAN_ID)
    @SerializedName("razorpayPlanId")
    @Expose
    val razorpayPlanId: String?,

    @ColumnInfo(name = COLUMN_STRIPE_PLAN_ID)
    @SerializedName("stripePlanId")
    @Expose
    val stripePlanId: String?,

    @ColumnInfo(name = COLUMN_SLUG)
    @SerializedName("slug")
    @Expose
    val slug: String?,

    @ColumnInfo(name = COLUMN_NAME)
    @SerializedName("name")
    @Expose
    val name: String?,

    @ColumnInfo(name = COLUMN_FEATURES)
    @SerializedName("features")
    @Expose
    val features: String?,

    @ColumnInfo(name = COLUMN_DESCRIPTION)
    @SerializedName("description")
    @Expose
    val description: String?,

    @ColumnInfo(name = COLUMN_INTERVAL)
    @SerializedName("interval")
    @Expose
    val interval: Int?,

    @ColumnInfo(name = COLUMN_PERIOD)
    @SerializedName("period")
    @Expose
    val period: String?,

    @ColumnInfo(name = COLUMN_ORIGINAL_PRICE)
    @SerializedName("originalPrice")
    @Expose
    val originalPrice: Double?,

    @ColumnInfo(name = COLUMN_PRICE)
    @SerializedName("price")
    @Expose
    val price: Double?,

    @ColumnInfo(name = COLUMN_CURRENCY)
    @SerializedName("currency")
    @Expose
    val currency: String?,

    @ColumnInfo(name = COLUMN_IOS_PLAN_ID)
    @SerializedName("iosPlanId")
    @Expose
    val iosPlanId: String?,

    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    @SerializedName("isActive")
    @Expose
    val isActive: Byte?,

    @ColumnInfo(name = COLUMN_CREATED)
    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED)
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String?
) {
    // The created and updated constants have shorter names than in the other entities but resolve
    // to the same created_at and updated_at column names. Their JSON keys stay createdAt and
    // updatedAt.
    companion object {
        const val TABLE_NAME = "subscription_plan"
        const val COLUMN_ID = "id"
        const val COLUMN_APPLE_PLAN_ID = "apple_plan_id"
        const val COLUMN_GOOGLE_PLAN_ID = "google_plan_id"
        const val COLUMN_GOOGLE_PLAN_BASE_ID = "google_plan_base_id"
        const val COLUMN_RAZORPAY_PLAN_ID = "razorpay_plan_id"
        const val COLUMN_STRIPE_PLAN_ID = "stripe_plan_id"
        const val COLUMN_SLUG = "slug"
        const val COLUMN_NAME = "name"
        const val COLUMN_FEATURES = "features"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_INTERVAL = "interval"
        const val COLUMN_PERIOD = "period"
        const val COLUMN_ORIGINAL_PRICE = "original_price"
        const val COLUMN_PRICE = "price"
        const val COLUMN_CURRENCY = "currency"
        const val COLUMN_IOS_PLAN_ID = "ios_plan_id"
        /**
         * is_active holds a nullable Byte, which Room stores as an integer column. Gson reads this
         * field as a byte, so the JSON value is expected to be a number.
         */
        const val COLUMN_IS_ACTIVE = "is_active"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
