/*
 * Tracks the signed-in session as LiveData. On construction it reads a cached previous user id
 * and, if it is nonzero, collects the repository's check for that user; a result carrying a
 * businessId becomes the session state, while a result without one clears cached auth.
 * didCheckForPreviousAuthUser turns true when that startup check ends, by either path. login,
 * logout and emptyDatabase then rewrite the same session resource, copying the existing one so its
 * other fields carry over.
 */
package com.seldavik.quotationpro.ui.session

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.session.SessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * This class is provided as Singleton instance using dagger.
 * This class is instantiated only once and provided where required to show the logged in session
 * of users.
 */
@Singleton
class SessionManager @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val cacheManager: CacheManager
) {
    private val TAG = SessionManager::class.java.simpleName

    /**
     * Uses the main dispatcher because collected states are written through LiveData.value, which
     * has to be set on the main thread.
     */
    private val sessionScope = CoroutineScope(Dispatchers.Main)

    /**
     * Stays null until login or a restored user sets it; logout and emptyDatabase copy with ?., so
     * a null value stays null.
     */
    private val _sessionState = MutableLiveData<Resource<AuthToken>?>()
    val sessionState: LiveData<Resource<AuthToken>?>
        get() = _sessionState

    /**
     * Starts false and is only ever set to true here, so observers can wait for the startup check
     * before choosing a screen.
     */
    private val _didCheckForPreviousAuthUser = MutableLiveData(false)
    val didCheckForPreviousAuthUser: LiveData<Boolean>
        get() = _didCheckForPreviousAuthUser

    init {
        sessionScope.launch {
            // A missing id and the 0L default both mean there is no previous user to restore.
            val prevAuthUserId: Long? = cacheManager.readValue(
                "com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID",
                0L
            )
            if (prevAuthUserId != null && prevAuthUserId != 0L) {
                checkPreviousAuthUserById(prevAuthUserId)
            } else {
                onFinishCheckingPrevAuthUser()
            }
        }
    }

    /**
     * A successful state without a businessId counts as an unusable session: the auth cache is
     * cleared, blocking until done, before the check is marked finished.
     */
    private fun checkPreviousAuthUserById(userId: Long) {
        sessionScope.launch {
            sessionRepository.checkPreviousAuthUserById(userId)
                .collect { state ->

                    Log.i(TAG, "status: ${state.status}")
                    if (state.status.isSuccessful) {
                        Log.i(TAG, "state.data?.businessId: ${state.data?.businessId}")
                        if (state.data?.businessId == null) {
                            runBlocking {
                                clearAuthUser()
                            }
                            onFinishCheckingPrevAuthUser()
                        } else {
                            _sessionState.value = state
                        }
                    }

                    // The repository reports the end of the check only through this exact message
                    // text; if the text differs, the flag is set only by the businessId-null
                    // branch.
                    when (state.message) {
                        "Done checking for previously authenticated user." -> {
                            onFinishCheckingPrevAuthUser()
                        }
                    }

                }
        }
    }

    /**
     * Looks the previous user up by email instead of id, with the same handling of each emitted
     * state.
     */
    private fun checkPreviousAuthUser(email: String) {
        sessionScope.launch {
            sessionRepository.checkPreviousAuthUser(email)
                .collect { state ->
                    Log.i(TAG, "status: ${state.status}")
                    if (state.status.isSuccessful) {
                        Log.i(TAG, "state.data?.businessId: ${state.data?.businessId}")

                        if (state.data?.businessId == null) {
                            runBlocking {
                                clearAuthUser()
                            }
                            onFinishCheckingPrevAuthUser()
                        } else {
                            _sessionState.value = state
                        }
                    }

                    when (state.message) {
                        "Done checking for previously authenticated user." -> {
                            onFinishCheckingPrevAuthUser()
                        }
                    }
                }
        }
    }

    fun logout() {
        sessionScope.launch {
            sessionRepository.logout()
                .collect { state ->
                    when (state.status) {
                        Status.SUCCESS -> {
                            // On success the status stays SUCCESS but the token is dropped, which
                            // observers read as logged out.
                            _sessionState.value = sessionState.value?.copy(
                                status = Status.SUCCESS,
                                data = null
                            )
                            onFinishCheckingPrevAuthUser()
                        }
                        Status.ERROR -> {
                            _sessionState.value = sessionState.value?.copy(
                                status = Status.ERROR,
                                message = state.message
                            )
                        }
                        Status.LOADING -> {
                            _sessionState.value = sessionState.value?.copy(
                                status = Status.LOADING
                            )
                        }
                        else -> Unit
                    }
                }
        }
    }

    fun onFinishCheckingPrevAuthUser() {
        _didCheckForPreviousAuthUser.value = true
    }

    fun login(authToken: AuthToken) {
        // Logging in again with a token equal to the current one returns early, so observers get
        // no repeated emission.
        if (sessionState.value?.data == authToken) {
            return
        }
        // Keeps the existing resource's other fields when one exists, otherwise builds a new
        // SUCCESS resource holding just the token.
        _sessionState.value = sessionState.value?.copy(
            status = Status.SUCCESS,
            data = authToken
        ) ?: Resource(
            status = Status.SUCCESS,
            data = authToken,
            error = null,
            message = null
        )

    }

    fun clearAuthUser() {
        val job = GlobalScope.launch {
            sessionRepository.clearAuthCache()
        }
        // Blocks the calling thread until the cache clear finishes, so callers see the cleared
        // cache as soon as this returns.
        runBlocking {
            job.join()
        }
    }

    fun emptyDatabase() {
        val job = GlobalScope.launch {
            sessionRepository.clearCache()
        }
        runBlocking {
            job.join()
        }
        // After the cache is cleared, the session keeps SUCCESS status with no token.
        _sessionState.value = sessionState.value?.copy(
            status = Status.SUCCESS,
            data = null
        )
    }

    /**
     * Clears the cache without changing session state, for callers already inside a coroutine.
     */
    suspend fun clearCacheBeforeAuth() {
        sessionRepository.clearCache()
    }

    fun isAdmin(): Boolean {
        if (sessionState.value?.data?.isAdmin == null) {
            return false
        } else {
            // Only an isAdmin value of exactly 1 returns true; for example 0 or 2 gives false, and
            // a null value returned false above.
            return sessionState.value?.data?.isAdmin?.compareTo(1) == 0
        }
    }

}
