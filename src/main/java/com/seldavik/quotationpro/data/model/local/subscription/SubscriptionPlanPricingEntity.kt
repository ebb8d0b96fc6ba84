/*
 * Maps one pricing row both to Gson JSON and to a Room table. Each property carries an
 * @Expose/@SerializedName key for JSON and a @ColumnInfo name for SQLite, so the same object can
 * be parsed from a response and stored without conversion. The table and column names are
 * constants in the companion object, so other classes, such as relation mappings, can refer to
 * them at compile time.
 */
package com.seldavik.quotationpro.data.model.local.subscription

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by the id supplied in the data, because autoGenerate is false. Every other
 * property is nullable, so a missing key or SQL NULL comes through as null.
 */
@Entity(tableName = SubscriptionPlanPricingEntity.TABLE_NAME)
data class SubscriptionPlanPricingEntity(
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    @Expose
    @SerializedName("planId")
    @ColumnInfo(name = COLUMN_PLAN_ID)
    val planId: String?,
    @Expose
    @SerializedName("provider")
    @ColumnInfo(name = COLUMN_PROVIDER)
    val provider: String?,
    @Expose
    @SerializedName("providerId")
    @ColumnInfo(name = COLUMN_PROVIDER_ID)
    val providerId: String?,
    @Expose
    @SerializedName("originalPrice")
    @ColumnInfo(name = COLUMN_ORIGINAL_PRICE)
    val originalPrice: Double?,
    @Expose
    @SerializedName("price")
    @ColumnInfo(name = COLUMN_PRICE)
    val price: Double?,
    @Expose
    @SerializedName("fmtPrice")
    @ColumnInfo(name = COLUMN_FMT_PRICE)
    val fmtPrice: String?,
    @Expose
    @SerializedName("currency")
    @ColumnInfo(name = COLUMN_CURRENCY)
    val currency: String?,
    @Expose
    @SerializedName("isDefault")
    @ColumnInfo(name = COLUMN_IS_DEFAULT)
    val isDefault: Byte?,
    @Expose
    @SerializedName("isActive")
    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    val isActive: Byte?,
    @Expose
    @SerializedName("createdAt")
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: String?,
    @Expose
    @SerializedName("updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: String?
) {
    companion object {
        const val TABLE_NAME = "subscription_plan_pricing"

        const val COLUMN_ID = "id"
        /**
         * SubscriptionPlanWithPricing matches this column against the plan's id column to attach
         * pricing to a plan.
         */
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_PROVIDER = "provider"
        const val COLUMN_PROVIDER_ID = "provider_id"
        const val COLUMN_ORIGINAL_PRICE = "original_price"
        const val COLUMN_PRICE = "price"
        const val COLUMN_FMT_PRICE = "fmt_price"
        const val COLUMN_CURRENCY = "currency"
        const val COLUMN_IS_DEFAULT = "is_default"
        const val COLUMN_IS_ACTIVE = "is_active"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
