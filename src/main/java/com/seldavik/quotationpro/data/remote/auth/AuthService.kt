/*
 * Declares the Retrofit endpoints for login, logout, signup, OTP checks, password changes and
 * profile updates. All are form-encoded POSTs that return a BaseResponse of AuthResponse. Calls
 * with fixed parameters name each field. Signup, social login and update take a map built by the
 * caller, so the caller sets the field names there.
 */
package com.seldavik.quotationpro.data.remote.auth

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService {

    @FormUrlEncoded
    @POST("user/logout")
    suspend fun logout(@Field("uuid") uuid: String?): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
            @Field("email") email: String?,
            @Field("password") password: String?
    ): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("user/forgot-password")
    suspend fun forgotPassword(@Field("email") email: String?): BaseResponse<AuthResponse>

    /**
     * Only this call here takes the token, and it goes in an AUTH-TOKEN header. Retrofit omits the
     * header when the token is null.
     */
    @FormUrlEncoded
    @POST("user/change-password")
    suspend fun changePassword(
            @Header("AUTH-TOKEN") authToken: String?,
            @Field("password") password: String?
    ): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("user/signup")
    suspend fun register(@FieldMap options: Map<String, String>): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("user/social-login")
    suspend fun socialLogin(@FieldMap options: Map<String, String>): BaseResponse<AuthResponse>

    /**
     * Retrofit drops any null field, so a missing email or code still sends the request, just
     * without that field.
     */
    @FormUrlEncoded
    @POST("user/verify-otp")
    suspend fun verifyOTP(
            @Field("email") email: String?,
            @Field("otpCode") otpCode: String?
    ): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("user/regenerate-otp")
    suspend fun regenerateOtp(@Field("email") email: String?): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("user/update")
    suspend fun updateUser(@FieldMap options: Map<String, String>): BaseResponse<AuthResponse>

    companion object {
        const val USER = "user"

    }
}
