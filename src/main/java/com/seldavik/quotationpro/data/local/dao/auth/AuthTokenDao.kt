package com.seldavik.quotationpro.data.local.dao.auth

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.auth.AuthTokenEntity

@Dao
interface AuthTokenDao : BaseDao<AuthTokenEntity> {

    /**
     * Get saved auth token by user id.
     *
     * @return the saved auth token, or null if there is none.
     */
    @Query("SELECT * FROM auth_token WHERE user_id = :userId")
    suspend fun searchByUserId(userId: Long): AuthTokenEntity?

    /**
     * Remove all auth tokens from the database.
     */
    @Query("DELETE FROM auth_token")
    suspend fun clearTokens()
}
