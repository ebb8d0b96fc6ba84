/*
 * Declares delivery note endpoints as suspend Retrofit calls using models from the delivery_note
 * package, covering sync, create, update, status change, removal, detail and PDF generation, all
 * under the INVOICE prefix. generateInvoicePdf returns a reply wrapped in BaseResponse, while
 * downloadPdf fetches a file from a URL the caller gives and returns it as a raw stream.
 */
package com.seldavik.quotationpro.data.remote.delivery_note

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceSync
import com.seldavik.quotationpro.data.model.remote.delivery_note.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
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
 * Service interface for delivery note endpoints.
 */
interface DeliveryNoteService {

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

    /**
     * Unlike updateInvoiceStatus, which sends a map, removal sends only the id form field.
     */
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
