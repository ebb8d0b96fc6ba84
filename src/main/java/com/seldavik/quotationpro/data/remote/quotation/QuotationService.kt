/*
 * Declares the Retrofit endpoints for quotations. They cover a sync keyed by timestamp,
 * form-encoded create, update, status change and removal, and lookups by id for details and PDF
 * generation, plus a streamed download from any URL. Retrofit builds the implementation, and each
 * suspend call returns the decoded BaseResponse wrapper, except the download, which returns the
 * raw ResponseBody.
 */
package com.seldavik.quotationpro.data.remote.quotation

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationSync
import com.seldavik.quotationpro.data.model.remote.quotation.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface QuotationService {
    companion object {
        /**
         * Equals the path prefix shared by every fixed endpoint path below.
         */
        const val QUOTATION = "quotation"
    }

    @GET("quotation/sync")
    suspend fun getQuotationList(@Query("lastTimestamp") timestamp: Long): BaseResponse<QuotationSync>

    /**
     * Each map entry becomes one form field. Create and update share the CreateQuotation response
     * type.
     */
    @POST("quotation/create")
    @FormUrlEncoded
    suspend fun createQuotation(@FieldMap options: Map<String, String>): BaseResponse<CreateQuotation>

    @POST("quotation/update")
    @FormUrlEncoded
    suspend fun updateQuotation(@FieldMap options: Map<String, String>): BaseResponse<CreateQuotation>

    @POST("quotation/update-status")
    @FormUrlEncoded
    suspend fun updateQuotationStatus(@FieldMap options: Map<String, String>): BaseResponse<UpdateQuotationStatus>

    @POST("quotation/remove")
    @FormUrlEncoded
    suspend fun deleteQuotation(@Field("id") id: Long): BaseResponse<RemoveQuotation>

    @GET("quotation/detail")
    suspend fun getQuotationDetail(@Query("id") id: Long): BaseResponse<QuotationDetail>

    @GET("quotation/generate-pdf")
    suspend fun generateQuotationPdf(@Query("id") id: Long): BaseResponse<GenerateQuotationPdf>

    @Streaming
    @GET
    suspend fun downloadPdf(@Url fileUrl: String): ResponseBody
}
