/*
 * Declares the Retrofit endpoints for terms texts: a sync keyed by timestamp plus form-encoded
 * create, update and remove calls, each returning a BaseResponse wrapper.
 */
package com.seldavik.quotationpro.data.remote.terms_condition

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms
import com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm
import com.seldavik.quotationpro.data.model.remote.terms.SyncTermsResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TermsService {
    companion object {
        const val TERMS = "terms"
    }

    @GET("terms/sync")
    suspend fun syncTerms(@Query("lastTimestamp") timeStamp: Long): BaseResponse<SyncTermsResponse>

    @POST("terms/create")
    @FormUrlEncoded
    suspend fun createTerms(@Field("text") text: String, @Field("type") type: String): BaseResponse<AddUpdateTerms>

    /**
     * Update repeats the text and type fields of create and adds an Int id field.
     */
    @POST("terms/update")
    @FormUrlEncoded
    suspend fun updateTerms(
        @Field("id") id: Int,
        @Field("text") text: String,
        @Field("type") type: String
    ): BaseResponse<AddUpdateTerms>

    /**
     * Term ids are Int, while quotation and salesperson ids are Long.
     */
    @POST("terms/remove")
    @FormUrlEncoded
    suspend fun removeTerms(@Field("id") id: Int): BaseResponse<RemoveTerm>
}
