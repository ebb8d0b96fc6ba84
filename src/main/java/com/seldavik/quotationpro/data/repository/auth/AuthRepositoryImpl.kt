/*
 * Implements the authentication repository, turning each auth request into a cold Flow that emits
 * loading, then a success or an error built by handleException. Every flow runs upstream on
 * Dispatchers.IO. After a successful email login, social login or registration, the session cache
 * is cleared, the device is registered with the new token, and storeAuthUserCache persists the
 * user, token, business data and session. OTP verification persists only on request. Forgot
 * password, OTP regeneration and password change return the server response without storing it.
 * Google sign-in turns an intent result into a User that carries a Google OAuth access token.
 */
package com.seldavik.quotationpro.data.repository.auth

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.model.local.auth.toAuthToken
import com.seldavik.quotationpro.data.model.local.auth.toEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.data.remote.auth.AuthService
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.handleGoogleAuthException
import com.seldavik.quotationpro.ui.auth.login.AuthType
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Everything is injected. sessionManager is internal rather than private, so code in the same
 * module can reach the session used by resetCache and storeAuthUserCache.
 */
class AuthRepositoryImpl @Inject constructor(
        private val authService: AuthService,
        private val appService: AppService,
        private val authUserDao: AuthUserDao,
        private val authTokenDao: AuthTokenDao,
        private val cacheManager: CacheManager,
        private val application: Context,
        private val businessDao: BusinessDao,
        private val businessSettingsDao: BusinessSettingsDao,
        internal val sessionManager: SessionManager,

        private val firebaseAnalytics: FirebaseAnalytics
) : AuthRepository {

    private val TAG = "AuthRepositoryImpl"

    override fun attemptLogin(
            email: String,
            password: String
    ): Flow<Resource<AuthToken>> = flow {
        // Loading is emitted before any network work, so collectors always see it first. Anything
        // thrown later, including the explicit exceptions below, reaches the trailing catch and
        // becomes a single error emission.
        emit(Resource.loading())

        authService.login(email, password).let {
            // A null success flag counts as failure. The else branch then throws with the server's
            // message, so the caller receives it as an error Resource.
            if (it.success.nullAsFalse()) {
                // Login rejects an empty token as well as a null one. This check is also what
                // makes the token non-null for the !! used when registering the device.
                if (it.data?.token.isNullOrEmpty() || it.data?.user == null) {
                    throw Exception("Authentication token is invalid. Log out and log back in.")
                }

                // resetCache before saving new authToken
                resetCache()
                // Device registration happens after the cache reset and before anything is stored.
                // If this call throws, no user or token is saved and the flow emits an error.
                appService.registerDevice(
                        authToken = it.data.token!!,
                        options = DeviceUtils.getDeviceInfoMap(application)
                )
                // Returns the AuthToken that was built from the response and saved, not a second
                // copy read back from the database.
                val authToken = storeAuthUserCache(it)

                emit(Resource.success(authToken))
            } else throw Exception(it.message)
        }
    }.catch { emit(handleException(it)) }.flowOn(Dispatchers.IO)

    override fun attemptSocialLogin(options: Map<String, String>):
            Flow<Resource<AuthToken>> = flow {
        emit(Resource.loading())

        authService.socialLogin(options).let {
            if (it.success.nullAsFalse()) {
                // Social login and registration check the token only for null, so an empty token
                // string would pass here, unlike in attemptLogin.
                if (it.data?.token == null || it.data?.user == null) {
                    throw Exception("Authentication token is invalid. Log out and log back in.")
                }

                // resetCache before saving new authToken
                resetCache()
                appService.registerDevice(
                        authToken = it.data.token,
                        options = DeviceUtils.getDeviceInfoMap(application)
                )

                // The user id is set for Crashlytics and Analytics here. storeAuthUserCache sets
                // the same ids again with the same value.
                Firebase.crashlytics.setUserId(it.data.user.id.toString())
                firebaseAnalytics.setUserId(it.data.user.id.toString())

                val authToken = storeAuthUserCache(it)
                emit(Resource.success(authToken))
            } else throw Exception(it.message)
        }
    }.catch { emit(handleException(it)) }.flowOn(Dispatchers.IO)

    override fun attemptRegister(
            options: Map<String, String>
    ): Flow<Resource<AuthToken>> = flow {
        emit(Resource.loading())

        authService.register(options).let {
            if (it.success.nullAsFalse()) {
                if (it.data?.token == null || it.data?.user == null) {
                    throw Exception("Authentication token is invalid. Log out and log back in.")
                }

                // resetCache before saving new authToken
                resetCache()
                appService.registerDevice(
                        authToken = it.data.token,
                        options = DeviceUtils.getDeviceInfoMap(application)
                )
                val authToken = storeAuthUserCache(it)

                emit(Resource.success(authToken))
            } else throw Exception(it.message)
        }
    }.catch { emit(handleException(it)) }.flowOn(Dispatchers.IO)

    override fun attemptForgotPassword(
            email: String
    ): Flow<Resource<BaseResponse<AuthResponse>>> = flow {
        emit(Resource.loading())

        authService.forgotPassword(email).let {
            if (it.success.nullAsFalse()) emit(Resource.success(it))
            else throw Exception(it.message)
        }
    }.catch { emit(handleException(it)) }.flowOn(Dispatchers.IO)

    override fun attemptVerifyOTP(
            email: String,
            otpCode: String,
            shouldCacheData: Boolean
    ): Flow<Resource<AuthToken>> = flow {
        emit(Resource.loading())

        authService.verifyOTP(email, otpCode).let {
            if (it.success.nullAsFalse()) {
                if (it.data?.token == null || it.data?.user == null) {
                    throw Exception("Authentication token is invalid. Log out and log back in.")
                }
                // Unlike login, OTP verification neither resets the cache nor registers the
                // device. When shouldCacheData is false, the token is returned to the caller but
                // nothing is stored.
                val authToken = it.toAuthToken()
                if (shouldCacheData) storeAuthUserCache(it)
                emit(Resource.success(authToken))
            } else throw Exception(it.message)
        }
    }.catch { emit(handleException(it)) }.flowOn(Dispatchers.IO)


    override fun attemptRegenerateOtp(
            email: String
    ): Flow<Resource<BaseResponse<AuthResponse>>> = flow {
        emit(Resource.loading())

        authService.regenerateOtp(email).let {
            if (it.success.nullAsFalse()) emit(Resource.success(it))
            else throw Exception(it.message)
        }
    }.catch { emit(handleException(it)) }.flowOn(Dispatchers.IO)

    override fun changePassword(authToken: String, newPassword: String):
    Flow<Resource<BaseResponse<AuthResponse>>> = flow {
        emit(Resource.loading())

        authService.changePassword(authToken, newPassword).let {
            if (it.success.nullAsFalse()) {
                // Password change needs a non-empty token and a user in the response, but it emits
                // the whole response and caches none of it.
                if (it.data?.token.isNullOrEmpty() || it.data?.user == null) {
                    throw Exception("Authentication token is invalid. Log out and log back in.")
                }
                emit(Resource.success(it))
            } else throw Exception(it.message)
        }
    }.catch { emit(handleException(it)) }.flowOn(Dispatchers.IO)

    override fun signInWithGmail(intentData: Intent?): Flow<Resource<User>> = flow {
        emit(Resource.loading())

        // The task from the intent is already resolved. getResult rethrows a sign-in failure as
        // ApiException, which the catch sends to handleGoogleAuthException instead of the generic
        // handler.
        val task = GoogleSignIn.getSignedInAccountFromIntent(intentData)
        // Exchange the signed-in [GoogleSignInAccount] for a user with an auth access token
        emit(fetchGoogleAuthAccessToken(task.getResult(ApiException::class.java)))
    }.catch { emit(if (it is ApiException) handleGoogleAuthException(it) else handleException(it)) }.flowOn(Dispatchers.IO)

    /**
     * Returns a Resource directly instead of a Flow and catches its own exceptions, so token
     * failures reach signInWithGmail as an emitted error, not through that flow's catch. It calls
     * GoogleAuthUtil.getToken, which blocks and must not run on the main thread. Here it runs on
     * IO through the caller's flowOn.
     */
    internal fun fetchGoogleAuthAccessToken(
            googleAccount: GoogleSignInAccount
    ): Resource<User> {
        var gmailAuthUser: User
        try {
            if (googleAccount.account == null) throw Exception("Something went wrong")

            val scope = "oauth2:profile email"

            val googleAccessTokenString = GoogleAuthUtil.getToken(
                    application,
                    googleAccount.account!!,
                    scope
            )

            gmailAuthUser = User(
                    userUUID = googleAccount.id ?: "",
                    userDisplayName = googleAccount.givenName ?: "",
                    userName = googleAccount.email?.substringBefore("@") ?: "",
                    userEmail = googleAccount.email ?: "${googleAccount.id ?: ""}@${AuthType.GOOGLE.authValue}.com",
                    userImageUrl = googleAccount.photoUrl.toString(),
                    providerToken = googleAccessTokenString
            )

            return Resource.success(gmailAuthUser)
        } catch (exception: Exception) {
            return handleException(exception)
        }
    }

    /**
     * Fetches a token for an Android Account the caller already holds, using the same scope
     * string. It emits only the raw token string, with no User built and nothing cached.
     */
    override fun fetchGoogleAuthAccessToken(
            account: Account
    ):
            Flow<Resource<String>> = flow {
        emit(Resource.loading())

        val scope = "oauth2:profile email"

        val tokenString = GoogleAuthUtil.getToken(
                application,
                account,
                scope
        )

        emit(Resource.success(tokenString))
    }.catch { emit(handleException(it)) }.flowOn(Dispatchers.IO)

    /**
     * Persists a successful auth response in a fixed order: the analytics ids, the user row, the
     * token row, the cached email and id preferences, the app-wide user, business and business
     * settings, and finally the session. It returns the saved token. Any exception it throws
     * propagates to the calling flow's catch.
     */
    private suspend fun storeAuthUserCache(
            authResponse: BaseResponse<AuthResponse>):
            AuthToken {

        Firebase.crashlytics.setUserId(authResponse.data?.user?.id.toString())
        firebaseAnalytics.setUserId(authResponse.data?.user?.id.toString())

        // Saving user details
        authResponse.data?.user?.apply { authUserDao.insertAndReplace(this) }

        //Saving user's token to cache
        val authToken = authResponse.toAuthToken()
        // insertAndReplace returns the row id. A negative id means the insert failed, and this
        // aborts the remaining caching steps.
        authTokenDao.insertAndReplace(authToken.toEntity()).let {
            if (it < 0) throw Exception("Error saving authentication token.\nTry restarting the app.")
        }

        // Caching email of the user separately
        cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_EMAIL",
                authResponse.data?.user?.email
        )

        // Storing user id into cache
        cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID",
                authResponse.data?.user?.id
        )

        // App.setAuthUserInstance is called even when the response has no user. Business and
        // business settings are written only when present.
        authResponse.data?.user.also {
            App.setAuthUserInstance(it)
            it?.business?.apply { businessDao.insertAndReplace(this) }
            it?.businessSettings?.apply { businessSettingsDao.insertAll(this) }
        }

        // Only the session update runs on the main dispatcher. Execution then resumes on the
        // caller's IO context before the token is returned.
        withContext(Dispatchers.Main) { storeAuthUserCacheSession(authToken) }

        return authToken
    }

    /**
     * A suspending delegate to the session manager. The auth flows call it before the new token is
     * saved.
     */
    private suspend fun resetCache() = sessionManager.clearCacheBeforeAuth()
}
