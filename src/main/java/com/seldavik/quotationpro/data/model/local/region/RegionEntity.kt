/*
 * Describes one region record in two forms: a Room row in the region table keyed by its code
 * string, and a Gson object with camelCase JSON keys while the columns use snake_case names.
 */
package com.seldavik.quotationpro.data.model.local.region

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Code is the only non-null field and the primary key, so every row must have one and no two rows
 * can share it.
 */
@Entity(tableName = RegionEntity.TABLE_NAME)
data class RegionEntity(
    @PrimaryKey
    @ColumnInfo(name = RegionEntity.COLUMN_CODE)
    @SerializedName("code")
    @Expose
    val code: String,

    @ColumnInfo(name = RegionEntity.COLUMN_NAME)
    @SerializedName("name")
    @Expose
    val name: String?,

    @ColumnInfo(name = RegionEntity.COLUMN_LOCALE)
    @SerializedName("locale")
    @Expose
    val locale: String?,

    @ColumnInfo(name = RegionEntity.COLUMN_CURRENCY_CODE)
    @SerializedName("currencyCode")
    @Expose
    val currencyCode: String?,

    @ColumnInfo(name = RegionEntity.COLUMN_FMT_AMOUNT)
    @SerializedName("fmtAmount")
    @Expose
    val fmtAmount: String?,

    @ColumnInfo(name = RegionEntity.COLUMN_CREATED)
    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,

    @ColumnInfo(name = RegionEntity.COLUMN_UPDATED)
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String?
) {

    /**
     * These are const because the annotation arguments above need compile-time constants, and
     * changing any of them alters the Room schema.
     */
    companion object {
        const val TABLE_NAME = "region"
        const val COLUMN_CODE = "code"
        const val COLUMN_NAME = "name"
        const val COLUMN_LOCALE = "locale"
        const val COLUMN_CURRENCY_CODE = "currency_code"
        const val COLUMN_FMT_AMOUNT = "fmt_amount"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }

}
