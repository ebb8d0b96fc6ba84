/*
 * Declares the Retrofit calls for purchase orders in the same shape as ProformaInvoiceService:
 * form-encoded string maps for create, update and status, an id form field for removal, and GET
 * queries for sync, detail and PDF generation. Paths use the quotation prefix from the companion
 * object, so these calls reach quotation endpoints. downloadPdf streams a file from a URL the
 * caller supplies.
 */
package com.seldavik.quotationpro.data.remote.purchase_order

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.GeneratePurchaseOrderPdf
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderSync
import com.seldavik.quotationpro.data.model.remote.purchase_order.RemovePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PurchaseOrderService {

    @FormUrlEncoded
    @POST("$PURCHASE_ORDER/create")
    suspend fun createPurchaseOrder(
        @FieldMap options: Map<String, String>
    ): BaseResponse<CreatePurchaseOrder>

    /**
     * The map decides which fields are sent, because nothing here fixes their names or values.
     */
    @FormUrlEncoded
    @POST("$PURCHASE_ORDER/update-status")
    suspend fun updatePurchaseOrderStatus(
        @FieldMap options: Map<String, String>
    ): BaseResponse<UpdatePurchaseOrderStatus>

    @FormUrlEncoded
    @POST("$PURCHASE_ORDER/update")
    suspend fun updatePurchaseOrder(
        @FieldMap options: Map<String, String>
    ): BaseResponse<CreatePurchaseOrder>

    /**
     * Sends the id as a form field, for example id=9 posted to quotation/remove.
     */
    @FormUrlEncoded
    @POST("$PURCHASE_ORDER/remove")
    suspend fun deletePurchaseOrder(
        @Field("id") purchaseOrderId: Long
    ): BaseResponse<RemovePurchaseOrder>

    /**
     * The timestamp goes out as a query value, for example quotation/sync?lastTimestamp=42.
     */
    @GET("$PURCHASE_ORDER/sync")
    suspend fun getPurchaseOrderList(
        @Query("lastTimestamp") lastTimestamp: Long
    ): BaseResponse<PurchaseOrderSync>

    @GET("$PURCHASE_ORDER/detail")
    suspend fun getPurchaseOrderDetail(
        @Query("id") purchaseOrderId: Long
    ): BaseResponse<PurchaseOrderDetail>

    @GET("$PURCHASE_ORDER/generate-pdf")
    suspend fun generatePurchaseOrderPdf(
        @Query("id") purchaseOrderId: Long
    ): BaseResponse<GeneratePurchaseOrderPdf>

    /**
     * The given URL overrides the base URL and the body arrives unbuffered, so large files are
     * read from the stream and the body must be closed after use.
     */
    @Streaming
    @GET
    suspend fun downloadPdf(@Url pdfUrl: String): ResponseBody

    companion object {
        /**
         * Every path above is built from this value, so changing it moves all purchase-order calls
         * at once.
         */
        const val PURCHASE_ORDER = "quotation"
    }
}
