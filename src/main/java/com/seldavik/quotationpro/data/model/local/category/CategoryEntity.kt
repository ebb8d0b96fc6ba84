/*
 * Describes one category record that is both a Room table row and a Gson JSON object. Each
 * property carries a column name from the companion constants and a JSON key through
 * @SerializedName. Implementing Serializable lets a whole instance travel through an Intent or
 * Bundle.
 */
package com.seldavik.quotationpro.data.model.local.category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because this is a plain class, not a data class, two instances with identical values are not
 * equal by equals(). Of all the properties, only image is a var, so it can be reassigned after
 * construction, for example after the image is downloaded or stored elsewhere.
 */
@Entity(tableName = CategoryEntity.TABLE_NAME)
class CategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID, index = true)
    @SerializedName("id")
    @Expose
    val id: Long,

    @ColumnInfo(name = COLUMN_CODE)
    @SerializedName("code")
    @Expose
    val code: String?,

    @ColumnInfo(name = COLUMN_NAME)
    @SerializedName("name")
    @Expose
    val name: String?,

    @ColumnInfo(name = COLUMN_IMAGE)
    @SerializedName("image")
    @Expose
    var image: String?,

    @ColumnInfo(name = COLUMN_IS_DELETED)
    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Byte?,

    @ColumnInfo(name = COLUMN_CREATED)
    @SerializedName("createdAt")
    @Expose
    val createdAt: Long?,

    @ColumnInfo(name = COLUMN_UPDATED)
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: Long?,

    @ColumnInfo(name = COLUMN_DELETED_AT)
    @SerializedName("deletedAt")
    @Expose
    val deletedAt: Long?

) : Serializable {
    /**
     * The table and column names are compile-time constants, so DAO query strings and the
     * annotations above can share them. Every column is prefixed with category_, which keeps names
     * distinct when category rows are joined with other tables. Changing any of these strings
     * changes the stored schema, so Room then needs a migration.
     */
    companion object {
        const val TABLE_NAME = "category"
        const val COLUMN_ID = "category_id"
        const val COLUMN_CODE = "category_code"
        const val COLUMN_NAME = "category_name"
        const val COLUMN_IMAGE = "category_image"
        const val COLUMN_IS_DELETED = "category_is_deleted"
        const val COLUMN_CREATED = "category_created_at"
        const val COLUMN_UPDATED = "category_updated_at"
        const val COLUMN_DELETED_AT = "category_deleted_at"

    }

}
