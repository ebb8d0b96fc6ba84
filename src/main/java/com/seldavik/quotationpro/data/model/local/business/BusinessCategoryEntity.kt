/*
 * Holds one business category record that serves as both a Gson JSON model and a Room table row.
 * Gson reads and writes the camelCase names in @SerializedName, while Room stores each property
 * under the snake_case column named by the companion constants. Because it is Serializable, a
 * whole instance can be passed wherever Java serialization is used.
 */
package com.seldavik.quotationpro.data.model.local.business

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The id is the primary key and has no autoGenerate, so each row keeps the id supplied by the
 * caller or the JSON.
 */
@Entity(tableName = BusinessCategoryEntity.TABLE_NAME)
data class BusinessCategoryEntity(
    @SerializedName("id") @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @SerializedName("title") @Expose
    @ColumnInfo(name = COLUMN_TITLE)
    val title: String?,

    @SerializedName("parentId") @Expose
    @ColumnInfo(name = COLUMN_PARENT_ID)
    val parentId: String?,

    @SerializedName("position") @Expose
    @ColumnInfo(name = COLUMN_POSITION)
    val position: Long?,

    @SerializedName("isDeleted") @Expose
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @SerializedName("createdAt") @Expose
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: String?,

    @SerializedName("updatedAt") @Expose
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: String?,

    @SerializedName("deletedAt") @Expose
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: String?
): Serializable {
    companion object {
        const val TABLE_NAME = "business_category"
        const val COLUMN_ID = "id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_PARENT_ID = "parent_id"
        const val COLUMN_POSITION = "position"
        const val COLUMN_IS_DELETED = "is_deleted"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
