/*
 * Holds a purchase order detail as Gson maps it from JSON, with the order nested under the
 * "quotation" key and the order's own items and logs inside it. The outer class adds a local PDF
 * path, a temporary PDF file and a response marker, which the JSON does not supply. Every class
 * here is Serializable, so the whole tree can be written with Java serialization. That works only
 * if each referenced type, including CustomerSync.CustomerData, AuthUserEntity and ResponseFor, is
 * also Serializable. Otherwise writing throws NotSerializableException.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import java.io.File
import java.io.Serializable

data class PurchaseOrderDetail(
    @Expose
    @SerializedName("quotation")
    val purchaseOrder: PurchaseOrder?,

    var pdfAbsolutePath: String?,
    var tempPdfFile: File?,
    var responseFor: PurchaseOrderDetailActivity.ResponseFor
) : Serializable {

    data class PurchaseOrder(
        @Expose
        @SerializedName("id")
        val id: Long?,

        @Expose
        @SerializedName("subject")
        val subject: String?,

        @Expose
        @SerializedName("quotationNumber")
        val purchaseOrderNumber: String?,

        @Expose
        @SerializedName("templateId")
        val templateId: Int?,

        @Expose
        @SerializedName("businessId")
        val businessId: Long?,

        @Expose
        @SerializedName("customerId")
        val customerId: Long?,

        @Expose
        @SerializedName("assignedToId")
        val assignedToId: Long?,

        @Expose
        @SerializedName("termsIds")
        val termsIds: String?,

        @Expose
        @SerializedName("taxPercentage")
        val taxPercentage: Float?,

        @Expose
        @SerializedName("totalTaxAmount")
        val totalTaxAmount: Double?,

        @Expose
        @SerializedName("subTotalAmount")
        val subTotalAmount: Double?,

        @Expose
        @SerializedName("totalAmount")
        val totalAmount: Double?,

        @Expose
        @SerializedName("roundOffAmount")
        val roundOffAmount:Double?,

        @Expose
        @SerializedName("discountType")
        val discountType: String?,

        @Expose
        @SerializedName("discountPercentage")
        val discountPercentage: Float?,

        @Expose
        @SerializedName("totalDiscountAmount")
        val totalDiscountAmount: Double?,

        @Expose
        @SerializedName("otherCharges")
        val otherCharges: Double?,

        @Expose
        @SerializedName("isOtherChargesTaxable")
        val isOtherChargesTaxable: String?,

        @Expose
        @SerializedName("otherChargesTaxPercentage")
        val otherChargesTaxPercentage: Float?,

        @Expose
        @SerializedName("otherChargesTaxAmount")
        val otherChargesTaxAmount: Double?,

        @Expose
        @SerializedName("otherChargesLabel")
        val otherChargesLabel: String?,

        @Expose
        @SerializedName("pdfFileUrl")
        val pdfFileUrl: String?,

        @Expose
        @SerializedName("pdfFileName")
        var pdfFileName: String?,

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("statusText")
        val statusText: String?,

        @Expose
        @SerializedName("statusAttachment")
        val statusAttachment: String?,

        @Expose
        @SerializedName("statusUpdatedById")
        val statusUpdatedById: Long?,

        @Expose
        @SerializedName("quotationDate")
        val purchaseOrderDate: String?,

        @Expose
        @SerializedName("followupDate")
        val followupDate: String?,

        @Expose
        @SerializedName("isArchived")
        val isArchived: Byte?,

        @Expose
        @SerializedName("archivedInfo")
        val archivedInfo: String?,

        @Expose
        @SerializedName("isDeleted")
        val isDeleted: Byte?,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String?,

        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String?,

        @Expose
        @SerializedName("deletedAt")
        val deletedAt: String?,

        @Expose
        @SerializedName("customer_name")
        val customerName: String?,

        @Expose
        @SerializedName("salesUser_name")
        val salesUserName: String?,

        @Expose
        @SerializedName("quotationItems")
        val purchaseOrderItems: List<PurchaseOrderItems>?,

        @Expose
        @SerializedName("quotationLogs")
        val purchaseOrderLogs: List<PurchaseOrderLogs>?,

        @Expose
        @SerializedName("customer")
        val customer: CustomerSync.CustomerData?,

        @Expose
        @SerializedName("assignedTo")
        val assignedTo: AuthUserEntity?,

        @Expose
        @SerializedName("quotationSettings")
        val purchaseOrderSettings: String?
    ) : Serializable

    /**
     * One line item, linked to its order through purchaseOrderId, which is read from the
     * "quotationId" key. The item keeps its own tax and discount fields next to amount and
     * totalAmount. Nothing here computes or checks one total from the others, so each total is
     * simply the value that arrived in the JSON. additionalFields is a mutable String, and any
     * structure inside it is left to whoever reads it.
     */
    data class PurchaseOrderItems(
        @Expose
        @SerializedName("id")
        val id: Long?,

        @Expose
        @SerializedName("quotationId")
        val purchaseOrderId: Long?,

        @Expose
        @SerializedName("productId")
        val productId: Long?,

        @Expose
        @SerializedName("description")
        val description: String?,

        @Expose
        @SerializedName("quantity")
        val quantity: Double?,

        @Expose
        @SerializedName("price")
        val price: Double?,

        @Expose
        @SerializedName("taxPercentage")
        val taxPercentage: Float?,

        @Expose
        @SerializedName("taxAmount")
        val taxAmount: Double?,

        @Expose
        @SerializedName("discountType")
        val discountType: String?,

        @Expose
        @SerializedName("discountPercentage")
        val discountPercentage: Float?,

        @Expose
        @SerializedName("discountAmount")
        val discountAmount: Double?,

        @Expose
        @SerializedName("amount")
        val amount: Double?,

        @Expose
        @SerializedName("totalAmount")
        val totalAmount: Double?,

        @Expose
        @SerializedName("additionalFields")
        var additionalFields: String?,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String?
    ) : Serializable
    data class PurchaseOrderLogs(
        @Expose
        @SerializedName("id")
        val id: Long?,

        @Expose
        @SerializedName("quotationId")
        val purchaseOrderId: Long?,

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("statusText")
        val statusText: String?,

        @Expose
        @SerializedName("statusAttachment")
        val statusAttachment: String?,

        @Expose
        @SerializedName("statusUpdatedById")
        val statusUpdatedById: Long?,

        @Expose
        @SerializedName("followupDate")
        val followupDate: String?,

        @Expose
        @SerializedName("pdfFileName")
        val pdfFileName: String?,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String?,

        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String?,

        var salesPersonName: String?
    ) : Serializable

}
