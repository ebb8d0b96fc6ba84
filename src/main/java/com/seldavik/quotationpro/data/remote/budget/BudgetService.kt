/*
 * Declares the quotation endpoints as suspend Retrofit calls: a timestamp-based sync, form-encoded
 * create, update, status change and removal, and id-based detail and PDF lookups. Every path is
 * relative, built from the QUOTATION prefix, so Retrofit resolves it against the base URL the
 * client was built with, and each reply is wrapped in BaseResponse.
 */
package com.seldavik.quotationpro.data.remote.budget

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.CreateQuotation
import com.seldavik.quotationpro.data.model.remote.budget.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.budget.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.budget.QuotationSync
import com.seldavik.quotationpro.data.model.remote.budget.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.budget.UpdateQuotationStatus
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Service interface for quotation endpoints.
 */
interface BudgetService {

    /**
     * The value goes out as a query parameter, so a caller passing 0 requests
     * quotation/sync?lastTimestamp=0.
     */
    @GET("$QUOTATION/sync")
    suspend fun getQuotationList(
        @Query("lastTimestamp") lastTimestamp: Long,
    ): BaseResponse<QuotationSync>

    /**
     * Each map entry becomes one form field under its key, so the keys the caller puts in the map
     * are the field names the server receives.
     */
    @FormUrlEncoded
    @POST("$QUOTATION/create")
    suspend fun createQuotation(
        @FieldMap options: Map<String,String>
    ): BaseResponse<CreateQuotation>

    @FormUrlEncoded
    @POST("$QUOTATION/update")
    suspend fun updateQuotation(
        @FieldMap options: Map<String,String>
    ): BaseResponse<CreateQuotation>

    @FormUrlEncoded
    @POST("$QUOTATION/update-status")
    suspend fun updateQuotationStatus(
        @FieldMap options: Map<String,String>
    ): BaseResponse<UpdateQuotationStatus>

    /**
     * Only the id is sent, as a single form field named id.
     */
    @FormUrlEncoded
    @POST("$QUOTATION/remove")
    suspend fun deleteQuotation(
        @Field("id")  quotationId: Long
    ): BaseResponse<RemoveQuotation>

    @GET("$QUOTATION/detail")
    suspend fun getQuotationDetail(
        @Query("id") quotationId: Long,
    ): BaseResponse<QuotationDetail>

    @GET("$QUOTATION/generate-pdf")
    suspend fun generateQuotationPdf(
        @Query("id") quotationId: Long,
    ): BaseResponse<GenerateQuotationPdf>

    companion object {
        const val QUOTATION = "quotation"
    }
}
