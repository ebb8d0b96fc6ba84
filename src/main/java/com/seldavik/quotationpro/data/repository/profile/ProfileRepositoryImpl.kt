/*
 * Serves the signed-in user's profile as Flows of Resource values, running on the IO dispatcher
 * and turning any thrown exception into an error resource through handleException. Most operations
 * emit loading, call ProfileService, and accept the response only when it has a true success flag
 * and a user. They then pass it to storeAuthUserCache, which writes the user, token, business and
 * settings to the DAOs and to CacheManager preferences. getAuthUserCache reads the user back using
 * the user id stored in preferences, so it only finds a user after an earlier store.
 */
package com.seldavik.quotationpro.data.repository.profile

import android.content.Context
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.auth.toAuthToken
import com.seldavik.quotationpro.data.model.local.auth.toEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.profile.ProfileService
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.toPlainTextBody
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The internal members can be reached by FetchAuthUserRemoteFlow, which receives this repository
 * instance.
 */
class ProfileRepositoryImpl @Inject constructor(
    internal val profileService: ProfileService,
    private val authUserDao: AuthUserDao,
    private val authTokenDao: AuthTokenDao,
    private val cacheManager: CacheManager,
    internal val sessionManager: SessionManager,
    internal val appContext: Context,
    internal val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao,
    private val savedStateProvider: SavedStateProvider
) : ProfileRepository {
    /**
     * Finds the user in two steps: it reads the stored id, which defaults to 0L, then looks the id
     * up in the DAO. A null, zero or unknown id throws the same message.
     */
    internal suspend fun getAuthUserCache(): AuthUserEntity {
        val userId = cacheManager.readValue(
            "com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID",
            0L
        )
        // 0L is the read default, so here it means that no user id was stored.
        if (userId == null || userId == 0L)
            throw Exception("Authentication token is invalid. Log out and log back in.")
        return authUserDao.searchByUserId(userId)
            ?: throw Exception("Authentication token is invalid. Log out and log back in.")
    }

    /**
     * A cache miss throws from getAuthUserCache, and catch turns it into an error resource with
     * null data.
     */
    override fun fetchAuthUserCache(): Flow<Resource<AuthUserEntity>> = flow {
        emit(Resource.loading())
        val authUser = getAuthUserCache()
        // App's static user is set before the success emit, so collectors that read App see this
        // same user.
        App.setAuthUserInstance(authUser)
        emit(Resource.success(authUser))
    }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)

    /**
     * FetchAuthUserRemoteFlow is invoked with this flow's collector, so its emissions reach the
     * caller directly.
     */
    override fun fetchAuthUserRemote(showLoader: Boolean): Flow<Resource<AuthUserEntity>> = flow {
        // Background refreshes pass false, so no loading state is emitted before the cached user.
        FetchAuthUserRemoteFlow(showLoader, this@ProfileRepositoryImpl)(this)
    }.catch { e ->
        // Fall back to the cached user when the remote call fails
        val authUser = try {
            // A cache failure is swallowed to null, so the original remote error is still emitted.
            getAuthUserCache()
        } catch (e: Exception) {
            null
        }
        if (authUser != null) {
            App.setAuthUserInstance(authUser)
            // The business is attached from the local DAO using the session's businessId. It stays
            // null when there is no session or no business id.
            authUser.business =
                sessionManager.sessionState.value?.data?.businessId?.let {
                    businessDao.getBusinessData(
                        it
                    )
                }
        }
        // The error carries the cached user, or null, so a collector can still show stale profile
        // data.
        emit(handleException(e, authUser))
    }.flowOn(Dispatchers.IO)

    override fun updateUser(options: HashMap<String, RequestBody>): Flow<Resource<BaseResponse<AuthResponse>>> =
        flow {
            emit(Resource.loading())
            val apiResponse = profileService.updateUser(options)
            // nullAsFalse makes a missing success flag count as failure. A response without a user
            // also fails, and its server message becomes the exception that catch converts.
            if (apiResponse.success.nullAsFalse() && apiResponse.data?.user != null) {
                // The current session token is passed on, and storeAuthUserCache gives it to
                // toAuthToken.
                val authToken = sessionManager.sessionState.value?.data?.token
                storeAuthUserCache(apiResponse, authToken)
                emit(Resource.success(apiResponse))
            } else {
                throw Exception(apiResponse.message)
            }
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)

    override fun updateUserImage(
        userId: Long,
        userImage: MiMedia
    ): Flow<Resource<BaseResponse<AuthResponse>>> = flow {
        emit(Resource.loading())
        // A null media path becomes an empty path string.
        val imageFile = File(userImage.path.orEmpty())
        val imagePart = MultipartBody.Part.createFormData(
            "image",
            imageFile.name,
            imageFile.asRequestBody("image/*".toMediaTypeOrNull())
        )
        // The user id travels as a plain-text request body next to the image part.
        val apiResponse = profileService.updateUserImage(userId.toString().toPlainTextBody(), imagePart)
        if (apiResponse.success.nullAsFalse() && apiResponse.data?.user != null) {
            val authToken = sessionManager.sessionState.value?.data?.token
            storeAuthUserCache(apiResponse, authToken)
            emit(Resource.success(apiResponse))
        } else {
            throw Exception(apiResponse.message)
        }
    }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)

    override fun removeUserImage(): Flow<Resource<BaseResponse<AuthResponse>>> = flow {
        emit(Resource.loading())
        // The response is checked the same way as in the other profile updates.
        val apiResponse = profileService.removeUserImage()
        if (apiResponse.success.nullAsFalse() && apiResponse.data?.user != null) {
            val authToken = sessionManager.sessionState.value?.data?.token
            storeAuthUserCache(apiResponse, authToken)
            emit(Resource.success(apiResponse))
        } else {
            throw Exception(apiResponse.message)
        }
    }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)

    override fun changePassword(
        authToken: String,
        newPassword: String
    ): Flow<Resource<BaseResponse<AuthResponse>>> =
        flow {
            emit(Resource.loading())
            val apiResponse = profileService.changePassword(authToken, newPassword)
            if (apiResponse.success.nullAsFalse() && apiResponse.data?.user != null) {
                // This local shadows the authToken parameter. Unlike the other updates, the token
                // string stored here comes from the response.
                val authToken = apiResponse.toAuthToken()
                storeAuthUserCache(apiResponse, authToken.token)
                emit(Resource.success(apiResponse))
            } else {
                throw Exception(apiResponse.message)
            }
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)

    /**
     * Only the success flag is checked, so success may carry a null user. Nothing is cached or
     * cleared here.
     */
    override fun removeUserAccount(): Flow<Resource<AuthUserEntity>> = flow {
        emit(Resource.loading())
        val apiResponse = profileService.removeUserAccount()
        if (apiResponse.success.nullAsFalse()) {
            emit(Resource.success(apiResponse.data?.user))
        } else {
            throw Exception(apiResponse.message)
        }
    }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)

    /**
     * Steps run in order: user row, session login and token row, email and id preferences,
     * business, settings, saved state, then a read-back. The read-back depends on the id
     * preference written a few steps earlier.
     */
    internal suspend fun storeAuthUserCache(
        apiResponse: BaseResponse<AuthResponse>,
        authToken: String?
    ): AuthUserEntity? {

        // User cache
        apiResponse.data?.user?.let {
            // update is only called when the response contains a user.
            authUserDao.update(it)
        }

        // Auth Token cache
        apiResponse.toAuthToken(authToken)?.let { token ->
            withContext(Dispatchers.Main) {
                // login runs on the Main dispatcher, and the call suspends until it finishes, so
                // the token row is written after the session changes.
                sessionManager.login(token)
            }
            // The same token is stored in the token table for later reads.
            authTokenDao.update(token.toEntity())
        }

        // User Emails in Preferences
        cacheManager.storeValue(
            "com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_EMAIL",
            apiResponse.data?.user?.email
        )

        // User Id in Preferences
        cacheManager.storeValue(
            "com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID",
            apiResponse.data?.user?.id
        )

        // Update Business Cache
        apiResponse.data?.user?.business?.let { businessDao.update(it) }

        // Update Business Settings Cache
        apiResponse.data?.user?.businessSettings?.let {
            // Settings are written only when the response includes them; otherwise the existing
            // rows stay as they are.
            businessSettingsDao.updateBusinessSettings(
                it
            )
        }

        // Update Saved State
        savedStateProvider.updateInstanceState()
        // Cache
        val authUser = try {
            // This reads by the id just stored. A failed lookup returns null instead of throwing
            // to the calling flow.
            getAuthUserCache()
        } catch (e: Exception) {
            null
        }
        if (authUser != null) {
            App.setAuthUserInstance(authUser)
            // The business here comes from App.usersBusinessSettings, not from businessDao as in
            // the fallback of fetchAuthUserRemote.
            authUser.business = App.usersBusinessSettings.business
        }
        return authUser
    }
}
