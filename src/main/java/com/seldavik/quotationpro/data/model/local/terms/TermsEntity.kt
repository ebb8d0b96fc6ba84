/*
 * Describes one terms record that Room stores in the terms table and Gson maps to and from JSON.
 * The same object can therefore serve both the local database and remote payloads.
 */
package com.seldavik.quotationpro.data.model.local.terms

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = TermsEntity.TABLE_NAME)
data class TermsEntity(
    @PrimaryKey
    @Expose
    @SerializedName("id")
    val id: Int,
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    @Expose
    @SerializedName("businessId")
    val businessId: Long?,
    @ColumnInfo(name = COLUMN_TYPE)
    @Expose
    @SerializedName("type")
    val type: String?,
    @ColumnInfo(name = COLUMN_TEXT)
    @Expose
    @SerializedName("text")
    val text: String?,
    @ColumnInfo(name = COLUMN_IS_DELETED)
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Byte?,
    @ColumnInfo(name = COLUMN_CREATED)
    @Expose
    @SerializedName("createdAt")
    val createdAt: Long?,
    @ColumnInfo(name = COLUMN_UPDATED)
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: Long?,
    @ColumnInfo(name = COLUMN_DELETED_AT)
    @Expose
    @SerializedName("deletedAt")
    val deletedAt: Long?,
    var isSelected: Boolean = false
) : Serializable {

    companion object {
        const val TABLE_NAME = "terms"
        const val COLUMN_ID = "id"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_TEXT = "text"
        const val COLUMN_IS_DELETED = "is_deleted"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
