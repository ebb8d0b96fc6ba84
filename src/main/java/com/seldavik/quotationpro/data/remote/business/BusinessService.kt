/*
 * Declares the business profile endpoints: reading settings, form-encoded updates of settings and
 * region, removal of a stored file by field name, and multipart create and update calls that carry
 * text fields plus optional images. The logo and signature methods both post to the same
 * business/update path as updateBusiness and differ only in which parts the caller supplies.
 */
package com.seldavik.quotationpro.data.remote.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * In the multipart methods each PartMap key becomes a part name, and a null MultipartBody.Part is
 * left out of the request. An image part carries its own form name, so the server field an image
 * fills is set when the caller builds that part, not by the parameter name.
 */
interface BusinessService {

    @GET("$BUSINESS/settings")
    suspend fun getBusinessSettings(): BaseResponse<BusinessSettingsResponse>

    /**
     * Map entries are sent as form fields under their keys, and the reply uses the same model as
     * getBusinessSettings.
     */
    @FormUrlEncoded
    @POST("$BUSINESS/update-settings")
    suspend fun updateBusinessSettings(
        @FieldMap options: Map<String,String>
    ): BaseResponse<BusinessSettingsResponse>

    @FormUrlEncoded
    @POST("$BUSINESS/update-region")
    suspend fun updateBusinessRegion(
        @Field("regionCode") regionCode: String
    ): BaseResponse<BusinessSettingsResponse>

    @FormUrlEncoded
    @POST("$BUSINESS/remove-file")
    suspend fun removeImage(@Field("fieldName") fieldName: String,): BaseResponse<BusinessUpdateResponse>

    /**
     * Creates business profile
     * API: multipart/form-data
     */
    @Multipart
    @POST("$BUSINESS/create")
    suspend fun createBusiness(
        @PartMap options: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?,
        @Part signatureImg: MultipartBody.Part?
    ): BaseResponse<BusinessUpdateResponse>

    /**
     * Updates existing business profile
     * API: multipart/form-data
     */
    @Multipart
    @POST("$BUSINESS/update")
    suspend fun updateBusiness(
        @PartMap options: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?,
        @Part signatureImg: MultipartBody.Part?
    ): BaseResponse<BusinessUpdateResponse>

    /**
     * Updates only business logo image
     * API: multipart/form-data
     */
    @Multipart
    @POST("$BUSINESS/update")
    suspend fun updateLogoImage(
        @Part("id") businessId: RequestBody,
        @Part image: MultipartBody.Part?
    ): BaseResponse<BusinessUpdateResponse>

    /**
     * Updates only signature image
     * API: multipart/form-data
     */
    @Multipart
    @POST("$BUSINESS/update")
    suspend fun updateSignatureImage(
        @Part("id") businessId: RequestBody,
        @Part image: MultipartBody.Part?
    ): BaseResponse<BusinessUpdateResponse>

    companion object {
        const val BUSINESS = "business"
    }
}
