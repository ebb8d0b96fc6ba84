package com.seldavik.quotationpro.data.repository.session

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.Flow

/**
 * Lookups return the stored token wrapped in Resource rather than throwing when none is found.
 */
interface SessionRepository {
    //this function is used to check and get authenticated user details
    fun checkPreviousAuthUser(email: String): Flow<Resource<AuthToken>>

    //this function is used to check and get authenticated user details by user id
    fun checkPreviousAuthUserById(userId: Long): Flow<Resource<AuthToken>>

    //this function is used to logout user
    fun logout(): Flow<Resource<BaseResponse<AuthResponse>>>

    //this function is used to clear authentication data
    suspend fun clearAuthCache()

    //this function is used to clear cache data
    suspend fun clearCache()
}
