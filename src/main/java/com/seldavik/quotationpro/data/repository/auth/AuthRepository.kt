package com.seldavik.quotationpro.data.repository.auth

import android.accounts.Account
import android.content.Intent
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for handling authentication-related data operations.
 * This acts as a contract between the domain and data layers for authentication.
 */
interface AuthRepository {

    /**
     * Attempts to register a new user with the given data.
     * @param options A map containing the user's registration details.
     * @return A Flow emitting a [Resource] containing an [AuthToken] on success.
     */
    fun attemptRegister(options: Map<String, String>): Flow<Resource<AuthToken>>

    /**
     * Attempts to log in a user with the given credentials.
     * @param email The user's email.
     * @param password The user's password.
     * @return A Flow emitting a [Resource] containing an [AuthToken] on success.
     */
    fun attemptLogin(email: String, password: String): Flow<Resource<AuthToken>>

    /**
     * Attempts to log in a user using social authentication.
     * @param options A map containing the user's social login details.
     * @return A Flow emitting a [Resource] containing an [AuthToken] on success.
     */
    fun attemptSocialLogin(options: Map<String, String>): Flow<Resource<AuthToken>>

    /**
     * Verifies a one-time password (OTP).
     * @param email The user's email.
     * @param otpCode The OTP code to be verified.
     * @param shouldCacheData A boolean indicating whether to cache the received data.
     * @return A Flow emitting a [Resource] containing an [AuthToken] on success.
     */
    fun attemptVerifyOTP(email: String, otpCode: String, shouldCacheData: Boolean): Flow<Resource<AuthToken>>

    /**
     * Initiates the forgot password process.
     * @param email The user's email to send the reset code to.
     * @return A Flow emitting a [Resource] containing an [AuthResponse] on success.
     */
    fun attemptForgotPassword(email: String): Flow<Resource<BaseResponse<AuthResponse>>>

    /**
     * Fetches a new authentication token for a given Google account.
     * @param account The Google account for which to fetch the token.
     * @return A Flow emitting a [Resource] containing a new String token on success.
     */
    fun fetchGoogleAuthAccessToken(account: Account): Flow<Resource<String>>

    /**
     * Attempts to regenerate a new OTP for a given email.
     * @param email The user's email to send the new OTP to.
     * @return A Flow emitting a [Resource] containing an [AuthResponse] on success.
     */
    fun attemptRegenerateOtp(email: String): Flow<Resource<BaseResponse<AuthResponse>>>

    /**
     * Changes the user's password.
     * @param authToken The authentication token.
     * @param newPassword The new password.
     * @return A Flow emitting a [Resource] containing an [AuthResponse] on success.
     */
    fun changePassword(authToken: String, newPassword: String): Flow<Resource<BaseResponse<AuthResponse>>>

    /**
     * Signs in a user with Gmail and retrieves their user data.
     * @param intentData The intent data from the Google sign-in flow.
     * @return A Flow emitting a [Resource] containing a [User] on success.
     */
    fun signInWithGmail(intentData: Intent?): Flow<Resource<User>>
}
