/*
 * Describes one salesperson record in three forms: a Room row in the salesperson table keyed by a
 * Long id, a Gson object whose camelCase keys come from SerializedName, and a java.io.Serializable
 * value. Only id is non-null, so a missing JSON key or a NULL column leaves that field null. All
 * column names but one carry an sp_ prefix; the region code column keeps the plain name
 * region_code.
 */
package com.seldavik.quotationpro.data.model.local.salesperson

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The id has no autoGenerate, so the stored key is whatever value the JSON or caller supplies.
 * Unlike the String timestamps of the region entity, the timestamps here are Long.
 */
@Entity(tableName = SalespersonEntity.TABLE_NAME)
data class SalespersonEntity(

    @PrimaryKey
    @ColumnInfo(name = SalespersonEntity.COLUMN_ID)
    @SerializedName("id")
    @Expose
    val id: Long,

    @ColumnInfo(name = SalespersonEntity.COLUMN_EMAIL)
    @SerializedName("email")
    @Expose
    val email: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_NAME)
    @SerializedName("name")
    @Expose
    val name: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_PHONE_NUMBER)
    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_ADDRESS_LINE1)
    @SerializedName("addressLine1")
    @Expose
    val addressLine1: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_ADDRESS_LINE2)
    @SerializedName("addressLine2")
    @Expose
    val addressLine2: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_ADDRESS_LINE3)
    @SerializedName("addressLine3")
    @Expose
    val addressLine3: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_PROFILE_PIC)
    @SerializedName("profilePic")
    @Expose
    val profilePic: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_DESIGNATION)
    @SerializedName("designation")
    @Expose
    val designation: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_PARENT_ID)
    @SerializedName("parentId")
    @Expose
    val parentId: Long?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_PLAN_ID)
    @SerializedName("planId")
    @Expose
    val planId: Int?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_STATUS)
    @SerializedName("status")
    @Expose
    val status: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_REGION_CODE)
    @SerializedName("regionCode")
    @Expose
    val regionCode: String?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_IS_ADMIN)
    @SerializedName("isAdmin")
    @Expose
    val isAdmin: Byte?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_IS_DELETED)
    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Byte?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_CREATED_AT)
    @SerializedName("createdAt")
    @Expose
    val createdAt: Long?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_UPDATED_AT)
    @SerializedName("updatedAt")
    @Expose
    val updatedAt: Long?,

    @ColumnInfo(name = SalespersonEntity.COLUMN_DELETED_AT)
    @SerializedName("deletedAt")
    @Expose
    val deletedAt: Long?

) : Serializable {

    // These are const because the annotation arguments above need compile-time constants. Renaming
    // one changes the table layout that Room expects.
    companion object {
        const val TABLE_NAME = "salesperson"
        /**
         * With the sp_ prefix, this table's name column is sp_name, while the region table uses
         * plain name, so the two would not share a column name in one result set.
         */
        const val COLUMN_ID = "sp_id"
        const val COLUMN_EMAIL = "sp_email"
        const val COLUMN_NAME = "sp_name"
        const val COLUMN_PHONE_NUMBER = "sp_phone_number"
        const val COLUMN_ADDRESS_LINE1 = "sp_address_line1"
        const val COLUMN_ADDRESS_LINE2 = "sp_address_line2"
        const val COLUMN_ADDRESS_LINE3 = "sp_address_line3"
        const val COLUMN_PROFILE_PIC = "sp_profile_pic"
        const val COLUMN_DESIGNATION = "sp_designation"
        const val COLUMN_PARENT_ID = "sp_parent_id"
        const val COLUMN_PLAN_ID = "sp_plan_id"
        const val COLUMN_STATUS = "sp_status"
        /**
         * This is the only column without the sp_ prefix. It holds a String of the same type as
         * RegionEntity.code.
         */
        const val COLUMN_REGION_CODE = "region_code"
        /**
         * Room stores a Byte as an SQLite INTEGER, so this flag and isDeleted are kept as small
         * numbers rather than booleans. Null means the flag is absent.
         */
        const val COLUMN_IS_ADMIN = "sp_is_admin"
        const val COLUMN_IS_DELETED = "sp_is_deleted"
        /**
         * The created, updated and deleted times are nullable Long columns, so a record with no
         * deletion time simply leaves sp_deleted_at null.
         */
        const val COLUMN_CREATED_AT = "sp_created_at"
        const val COLUMN_UPDATED_AT = "sp_updated_at"
        const val COLUMN_DELETED_AT = "sp_deleted_at"
    }


}
