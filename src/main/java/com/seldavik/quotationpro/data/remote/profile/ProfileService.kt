/*
 * Declares the Retrofit calls for the signed-in user's profile: reading it, changing the password,
 * editing details and picture, and removing the image or the account. Every call returns a
 * BaseResponse wrapping AuthResponse. Profile edits all post to user/update in three shapes: a
 * multipart form of a map or named text parts with an optional or required image, or a URL-encoded
 * form of plain strings with an integer id. Only changePassword sets a header itself, sending the
 * token as AUTH-TOKEN.
 */
package com.seldavik.quotationpro.data.remote.profile

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ProfileService {

    @GET("$USER/my-profile")
    suspend fun userProfile(): BaseResponse<AuthResponse>

    /**
     * Sends the same request as userProfile.
     */
    @GET("$USER/my-profile")
    suspend fun getUserProfile(): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("$USER/change-password")
    suspend fun changePassword(
        @Header("AUTH-TOKEN") authToken: String,
        @Field("password") password: String,
    ): BaseResponse<AuthResponse>

    /**
     * The id travels as a text part, and when image is null Retrofit drops that part, so only the
     * id is sent.
     */
    @Multipart
    @POST("$USER/update")
    suspend fun updateUserImage(
        @Part("id") id: RequestBody,
        @Part image: MultipartBody.Part?
    ): BaseResponse<AuthResponse>

    @Multipart
    @POST("$USER/update")
    suspend fun updateUser(
        @PartMap data: HashMap<String, RequestBody>,
    ): BaseResponse<AuthResponse>

    @POST("$USER/remove-account")
    suspend fun removeUserAccount(): BaseResponse<AuthResponse>

    @POST("$USER/remove-image")
    suspend fun removeUserImage(): BaseResponse<AuthResponse>

    /**
     * Same request shape as updateUserImage, except that the image part is non-null and must be
     * given.
     */
    @Multipart
    @POST("$USER/update")
    suspend fun updateProfilePic(
        @Part("id") userId: RequestBody,
        @Part profileImage: MultipartBody.Part
    ): BaseResponse<AuthResponse>

    /**
     * Unlike updateUserInfo, this sends no id part, and pinCode goes out under the form name
     * pincode.
     */
    @Multipart
    @POST("$USER/update")
    suspend fun updateUserInfoWithProfilePic(
        @Part("firstName") firstName: RequestBody,
        @Part("lastName") lastName: RequestBody,
        @Part("phoneNumber") phoneNumber: RequestBody,
        @Part("address") address: RequestBody,
        @Part("country") country: RequestBody,
        @Part("state") state: RequestBody,
        @Part("city") city: RequestBody,
        @Part("pincode") pinCode: RequestBody,
        @Part profileImage: MultipartBody.Part
    ): BaseResponse<AuthResponse>

    /**
     * URL-encoded rather than multipart, so it cannot carry a file, and the Int id is sent as
     * decimal text, for example id=7.
     */
    @FormUrlEncoded
    @POST("$USER/update")
    suspend fun updateUserInfo(
        @Field("id") userId: Int,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("phoneNumber") phoneNumber: String,
        @Field("address") address: String,
        @Field("country") country: String,
        @Field("state") state: String,
        @Field("city") city: String,
        @Field("pincode") pinCode: String
    ): BaseResponse<AuthResponse>

    companion object {
        const val USER = "user"
    }
}
