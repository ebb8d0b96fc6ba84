/*
 * Stores a login session in Room, keyed by user id, with the email, token, business id and admin
 * flag; conversion to and from the AuthToken model lives in the matching extension functions.
 */
package com.seldavik.quotationpro.data.model.local.auth

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

/**
 * Only userId lacks Expose, so a Gson instance that requires Expose skips it; businessId's column
 * default is SQL NULL.
 */
@Entity(tableName = AuthTokenEntity.TABLE_NAME)
data class AuthTokenEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_USER_ID)
    val userId: Long? = -1L,

    @Expose
    @ColumnInfo(name = COLUMN_EMAIL)
    val email: String? = null,

    @Expose
    @ColumnInfo(name = COLUMN_TOKEN)
    val token: String? = null,

    @Expose
    @ColumnInfo(name = COLUMN_BUSINESS_ID, defaultValue = "null")
    val businessId: Long? = null,

    @Expose
    @ColumnInfo(name = COLUMN_IS_ADMIN)
    val isAdmin: Byte?,
) {
    companion object {
        const val TABLE_NAME = "auth_token"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_TOKEN = "token"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_IS_ADMIN = "is_admin"
    }
}
