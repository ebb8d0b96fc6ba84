/*
 * Describes one stored settings entry both as a Room table row and as a JSON object that Gson
 * maps. Each field pairs a snake_case column name from the companion constants with a camelCase
 * JSON key, so the JSON key createdAt maps to the column created_at. All fields except id are
 * nullable strings, and the timestamps are kept as raw text with no parsing.
 */
package com.seldavik.quotationpro.data.model.local.settings

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(
    tableName = SettingsEntity.TABLE_NAME,
)
data class SettingsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    @SerializedName("id")
    @Expose
    val id: Int,

    @ColumnInfo(name = COLUMN_TYPE)
    @SerializedName("type")
    @Expose
    val type: String?,

    @ColumnInfo(name = COLUMN_KEY)
    @SerializedName("key")
    @Expose
    val key: String?,

    @ColumnInfo(name = COLUMN_VALUE)
    @SerializedName("value")
    @Expose
    val value: String?,

    @ColumnInfo(name = COLUMN_DESCRIPTION)
    @SerializedName("description")
    @Expose
    val description: String?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String?
) {
    /**
     * The annotations above reference these constants, so queries that use them stay in step with
     * the generated schema.
     */
    companion object {
        const val TABLE_NAME = "app_settings"
        const val COLUMN_ID = "id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_KEY = "key"
        const val COLUMN_VALUE = "value"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
    }
}
