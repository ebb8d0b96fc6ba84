/*
 * Declares the profile data operations, each returning a Flow of Resource-wrapped results. These
 * operations read the signed-in user from a cache or a remote source, change the password, update
 * user fields or the image, and remove the image or the account.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface ProfileRepository {
    fun fetchAuthUserCache(): Flow<Resource<AuthUserEntity>>

    fun fetchAuthUserRemote(
        showLoader: Boolean = true,
    ): Flow<Resource<AuthUserEntity>>

    fun changePassword(
        authToken: String,
        newPassword: String,
    ): Flow<Resource<BaseResponse<AuthResponse>>>

    fun updateUser(options: HashMap<String, RequestBody>): Flow<Resource<BaseResponse<AuthResponse>>>

    fun updateUserImage(
        userId: Long,
        userImage: MiMedia,
    ): Flow<Resource<BaseResponse<AuthResponse>>>

    fun removeUserImage(): Flow<Resource<BaseResponse<AuthResponse>>>

    /**
     * Unlike the other mutating calls, account removal emits an AuthUserEntity rather than a
     * BaseResponse<AuthResponse>.
     */
    fun removeUserAccount(): Flow<Resource<AuthUserEntity>>
}
