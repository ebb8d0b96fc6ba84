/*
 * Declares the invoice endpoints as suspend Retrofit calls over models from the invoice package:
 * sync by lastTimestamp, form-encoded create and update sharing the CreateInvoice reply, status
 * change, removal by id, detail and PDF-generation lookups, and a streamed download. Each method
 * is a suspend function that returns the body type directly, so a non-2xx HTTP status surfaces as
 * an exception rather than as a BaseResponse.
 */
package com.seldavik.quotationpro.data.remote.invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceSync
import com.seldavik.quotationpro.data.model.remote.invoice.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.UpdateInvoiceStatus
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Service interface for invoice endpoints.
 */
interface InvoiceService {

    /**
     * The value is sent as a query parameter, for example invoice/sync?lastTimestamp=0 when 0 is
     * passed.
     */
    @GET("$INVOICE/sync")
    suspend fun getInvoiceList(
        @Query("lastTimestamp") lastTimestamp: Long,
    ): BaseResponse<InvoiceSync>

    @FormUrlEncoded
    @POST("$INVOICE/create")
    suspend fun createInvoice(
        @FieldMap options: Map<String, String>
    ): BaseResponse<CreateInvoice>

    @FormUrlEncoded
    @POST("$INVOICE/update")
    suspend fun updateInvoice(
        @FieldMap options: Map<String, String>
    ): BaseResponse<CreateInvoice>

    @FormUrlEncoded
    @POST("$INVOICE/remove")
    suspend fun deleteInvoice(
        @Field("id") invoiceId: Long
    ): BaseResponse<RemoveInvoice>

    @FormUrlEncoded
    @POST("$INVOICE/update-status")
    suspend fun updateInvoiceStatus(
        @FieldMap options: Map<String, String>
    ): BaseResponse<UpdateInvoiceStatus>

    @GET("$INVOICE/generate-pdf")
    suspend fun generateInvoicePdf(
        @Query("id") invoiceId: Long,
    ): BaseResponse<GenerateInvoicePdf>

    @GET("$INVOICE/detail")
    suspend fun getInvoiceDetail(
        @Query("id") invoiceId: Long,
    ): BaseResponse<InvoiceDetail>

    @Streaming
    @GET
    suspend fun downloadPdf(
        @Url pdfUrl: String
    ): ResponseBody

    companion object {
        const val INVOICE = "invoice"
    }
}
