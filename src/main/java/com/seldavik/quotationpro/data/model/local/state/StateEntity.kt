/*
 * Maps a state record, keyed by its code, to a Room table and to Gson JSON, with camelCase JSON
 * keys and snake_case columns.
 */
package com.seldavik.quotationpro.data.model.local.state

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The code string is the primary key and is not generated, so every row needs a non-null code that
 * is unique in the table; the other fields may be null.
 */
@Entity(tableName = StateEntity.TABLE_NAME)
data class StateEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_CODE)
    @SerializedName("code")
    @Expose
    val code: String,

    @ColumnInfo(name = COLUMN_NAME)
    @SerializedName("name")
    @Expose
    val name: String?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @SerializedName("createdAt")
    @Expose
    val createdAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String?
) {
    companion object {
        const val TABLE_NAME = "state"
        const val COLUMN_CODE = "code"
        const val COLUMN_NAME = "name"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
    }
}
