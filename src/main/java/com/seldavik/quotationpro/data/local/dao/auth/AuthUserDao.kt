package com.seldavik.quotationpro.data.local.dao.auth

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity

@Dao
interface AuthUserDao : BaseDao<AuthUserEntity> {

    /**
     * Get saved user by email id.
     *
     * @return data contains all user data.
     */
    @Query("SELECT * FROM auth_user WHERE email = :email")
    suspend fun searchByEmail(email: String): AuthUserEntity?

    /**
     * Get saved user by user id.
     *
     * @return data contains all user data.
     */
    @Query("SELECT * FROM auth_user WHERE id = :userId")
    suspend fun searchByUserId(userId: Long): AuthUserEntity?


    @Query("DELETE FROM auth_user")
    fun nukeAuthUserTable()

    /**
     * Both counts are written together; passing null for either stores NULL in that column rather
     * than leaving it unchanged.
     */
    @Query("Update auth_user SET quotation_count = :quotationCount, free_usage_count = :freeUsageCount where id = :userId")
    suspend fun updateQuotationCount(userId: Long, freeUsageCount: Int?, quotationCount: Long?)

    /**
     * Same write rule as the quotation count: a null argument clears the column for that user.
     */
    @Query("Update auth_user SET invoice_count = :invoiceCount, inv_free_usage_count = :invFreeUsageCount where id = :userId")
    suspend fun updateInvoiceCount(userId: Long, invFreeUsageCount: Int?, invoiceCount: Long?)

}
