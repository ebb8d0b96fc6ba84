/*
 * Declares the Retrofit calls for proforma invoices, all under the invoice path. Create, update
 * and status changes post a caller-built string map as a URL-encoded form, so the map keys must
 * match the form field names the endpoint reads. Removal posts only the id. Reads are GET requests
 * with query parameters: a sync by timestamp, one detail by id, and PDF generation by id.
 * downloadPdf fetches a file from any URL the caller passes in.
 */
package com.seldavik.quotationpro.data.remote.proforma_invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.GenerateProformaInvoicePdf
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceSync
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.RemoveProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ProformaInvoiceService {

    /**
     * Retrofit URL-encodes each map entry as one form field, so a map of two entries becomes a
     * body such as a=1&b=2.
     */
    @FormUrlEncoded
    @POST("$PROFORMA_INVOICE/create")
    suspend fun createProformaInvoice(
        @FieldMap options: Map<String, String>
    ): BaseResponse<CreateProformaInvoice>

    @FormUrlEncoded
    @POST("$PROFORMA_INVOICE/update-status")
    suspend fun updateProformaInvoiceStatus(
        @FieldMap options: Map<String, String>
    ): BaseResponse<UpdateProformaInvoiceStatus>

    /**
     * Returns the same CreateProformaInvoice type as creation.
     */
    @FormUrlEncoded
    @POST("$PROFORMA_INVOICE/update")
    suspend fun updateProformaInvoice(
        @FieldMap options: Map<String, String>
    ): BaseResponse<CreateProformaInvoice>

    @FormUrlEncoded
    @POST("$PROFORMA_INVOICE/remove")
    suspend fun deleteProformaInvoice(
        @Field("id") invoiceId: Long
    ): BaseResponse<RemoveProformaInvoice>

    @GET("$PROFORMA_INVOICE/sync")
    suspend fun getProformaInvoiceList(
        @Query("lastTimestamp") lastTimestamp: Long
    ): BaseResponse<ProformaInvoiceSync>

    /**
     * The id goes in the query string, for example invoice/detail?id=15.
     */
    @GET("$PROFORMA_INVOICE/detail")
    suspend fun getProformaInvoiceDetail(
        @Query("id") invoiceId: Long
    ): BaseResponse<ProformaInvoiceDetail>

    @GET("$PROFORMA_INVOICE/generate-pdf")
    suspend fun generateProformaInvoicePdf(
        @Query("id") invoiceId: Long
    ): BaseResponse<GenerateProformaInvoicePdf>

    @Streaming
    @GET
    suspend fun downloadPdf(@Url pdfUrl: String): ResponseBody

    /**
     * Every path above starts with this value, giving requests such as invoice/create.
     */
    companion object {
        const val PROFORMA_INVOICE = "invoice"
    }
}
