/*
 * Holds one business setting: a key and string value, tagged with a group, type and description
 * and tied to a business through businessId. The same class is a Gson JSON model under camelCase
 * names and a Room row under the snake_case columns in the companion. Every value is a nullable
 * String, so reading it as a number or flag needs a conversion outside this class.
 */
package com.seldavik.quotationpro.data.model.local.business

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The id is the primary key and has no autoGenerate, so rows are keyed by the id the data already
 * carries.
 */
@Entity(tableName = BusinessSettingsEntity.TABLE_NAME)
data class BusinessSettingsEntity(
    @SerializedName("id") @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Int?,

    @SerializedName("businessId") @Expose
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    val businessId: Long?,

    @SerializedName("group") @Expose
    @ColumnInfo(name = COLUMN_GROUP)
    val group: String?,

    @SerializedName("type") @Expose
    @ColumnInfo(name = COLUMN_TYPE)
    val type: String?,

    @SerializedName("key") @Expose
    @ColumnInfo(name = COLUMN_KEY)
    val key: String?,

    @SerializedName("value") @Expose
    @ColumnInfo(name = COLUMN_VALUE)
    val value: String?,

    @SerializedName("description") @Expose
    @ColumnInfo(name = COLUMN_DESCRIPTION)
    val description: String?,

    @SerializedName("createdAt") @Expose
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: String?,

    @SerializedName("updatedAt") @Expose
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: String?,
): Serializable {
    companion object {
        const val TABLE_NAME = "business_settings"
        const val COLUMN_ID = "id"
        const val COLUMN_BUSINESS_ID = "business_id"
        /**
         * GROUP is an SQL keyword, so any hand-written query that names this column must quote it,
         * as in `group`.
         */
        const val COLUMN_GROUP = "group"
        const val COLUMN_TYPE = "type"
        const val COLUMN_KEY = "key"
        const val COLUMN_VALUE = "value"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
