/*
 * Defines the Room table of translatable text, one row per key holding an en value and an el
 * value, and lets Gson read the same rows from JSON. The companion constants supply the table name
 * and every column name, so queries can refer to them instead of repeating string literals.
 */
package com.seldavik.quotationpro.data.model.local.app

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = LocalizedStringsEntity.TABLE_NAME)
data class LocalizedStringsEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    @Expose
    @SerializedName("id")
    val id: Int,
    @ColumnInfo(name = COLUMN_KEY)
    @Expose
    @SerializedName("key")
    val key: String?,
    @ColumnInfo(name = COLUMN_EN_VALUE)
    @Expose
    @SerializedName("en_value")
    val enValue: String?,
    @ColumnInfo(name = COLUMN_EL_VALUE)
    @Expose
    @SerializedName("el_value")
    val elValue: String?,
    @ColumnInfo(name = COLUMN_CREATED)
    @Expose
    @SerializedName("createdAt")
    val createdAt: String?,
    @ColumnInfo(name = COLUMN_UPDATED)
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?,
) {
    /**
     * The JSON timestamps arrive in camelCase (createdAt, updatedAt) but are stored in snake_case
     * columns (created_at, updated_at).
     */
    companion object {
        const val TABLE_NAME = "localized_strings"
        const val COLUMN_ID = "id"
        const val COLUMN_KEY = "key"
        const val COLUMN_EN_VALUE = "en_value"
        const val COLUMN_EL_VALUE = "el_value"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
