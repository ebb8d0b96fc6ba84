/*
 * Describes the JSON that sync sends for purchase orders, and turns each received record into the
 * same QuotationEntity row type used for quotations. Gson fills the nested classes from a payload
 * with an add section and a remove section. Each PurchaseOrderData in the add list becomes a local
 * row through toPurchaseOrderEntity, while the remove section carries only ids. Several JSON keys
 * still use quotation names, so the wire format and the Kotlin property names differ.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

data class PurchaseOrderSync(
    @field:SerializedName("add") @field:Expose val add: Add?,
    @field:SerializedName("remove") @field:Expose val remove: Remove?

) {
    /**
     * The list is read from the key "quotationList", not "purchaseOrderList". Renaming the Kotlin
     * property leaves the wire format unchanged, but editing the SerializedName string breaks
     * parsing of existing payloads.
     */
    data class Add(
        @field:SerializedName("quotationList") @field:Expose val purchaseOrderList: List<PurchaseOrderData>?
    )

    /**
     * The ids come under "quotationIds" and use the Long type of PurchaseOrderData.id, so they can
     * be matched directly against row ids.
     */
    data class Remove(
        @field:SerializedName("quotationIds") @field:Expose val purchaseOrderIds: List<Long>?
    )

    data class PurchaseOrderData(
        @SerializedName("id") @Expose val id: Long,
        @SerializedName("isPurchaseOrder") @Expose val isPurchaseOrder: Int?,
        @SerializedName("quotationNumber") @Expose val purchaseOrderNumber: String?,
        @SerializedName("templateId") @Expose val templateId: Int?,
        @SerializedName("businessId") @Expose val businessId: Long?,
        @SerializedName("customerId") @Expose val customerId: Long?,
        @SerializedName("assignedToId") @Expose val assignedToId: Long?,
        @SerializedName("termsIds") @Expose val termsIds: String?,
        @SerializedName("taxPercentage") @Expose val taxPercentage: Float?,
        @SerializedName("totalTaxAmount") @Expose val totalTaxAmount: Double?,
        @SerializedName("subTotalAmount") @Expose val subTotalAmount: Double?,
        @SerializedName("roundOffAmount") @Expose val roundOffAmount: Double?,
        @SerializedName("totalAmount") @Expose val totalAmount: Double?,
        @SerializedName("discountType") @Expose val discountType: String?,
        @SerializedName("discountPercentage") @Expose val discountPercentage: Float?,
        @SerializedName("totalDiscountAmount") @Expose val totalDiscountAmount: Double?,
        @SerializedName("otherCharges") @Expose val otherCharges: String?,
        @SerializedName("pdfFileName") @Expose var pdfFileName: String?,
        @SerializedName("pdfFileUrl") @Expose val pdfFileUrl: String?,
        @SerializedName("status") @Expose val status: String?,
        @SerializedName("statusText") @Expose val statusText: String?,
        @SerializedName("statusAttachment") @Expose val statusAttachment: String?,
        @SerializedName("statusUpdatedById") @Expose val statusUpdatedById: Long?,
        @SerializedName("quotationDate") @Expose var purchaseOrderDate: String?,
        @SerializedName("followupDate") @Expose var followupDate: String?,
        @SerializedName("isArchived") @Expose val isArchived: Byte?,
        @SerializedName("archivedInfo") @Expose val archivedInfo: String?,
        @SerializedName("quotationSettings") @Expose val purchaseOrderSettings: String?,
        @SerializedName("termsJson") @Expose val termsJson: String?,
        @SerializedName("isLumpsumAmount") @Expose val isLumpsumAmount: Int?,
        @SerializedName("referenceName") @Expose val referenceName: String?,
        @SerializedName("salesPersonName") @Expose val salesPersonName: String?,
        @SerializedName("isTemplate") @Expose val isTemplate: Int?,
        @SerializedName("isQuotation") @Expose val isQuotation: Int?,
        @SerializedName("isBudget") @Expose val isBudget: Int?,
        @SerializedName("isDeleted") @Expose val isDeleted: Byte?,
        @SerializedName("createdAt") @Expose val createdAt: String?,
        @SerializedName("updatedAt") @Expose val updatedAt: String?,
        @SerializedName("deletedAt") @Expose val deletedAt: String?

    ) {
        // Builds the local row that purchase orders share with quotations, so the wire names map
        // onto QuotationEntity fields; the flags decide which list a synced record lands in. Each non-null date string is turned by DateTimeUtils.formatDate into a
        // Date and stored as its epoch milliseconds; a null string stays null instead of being
        // parsed. A string in a format formatDate cannot read fails inside that call, so one bad
        // date can stop the whole conversion.
        fun toPurchaseOrderEntity() = QuotationEntity(
            id = id,
            isQuotation = isQuotation,
            quotationNumber = purchaseOrderNumber,
            templateId = templateId,
            businessId = businessId,
            customerId = customerId,
            assignedToId = assignedToId,
            termsIds = termsIds,
            taxPercentage = taxPercentage,
            totalTaxAmount = totalTaxAmount,
            subTotalAmount = subTotalAmount,
            roundOffAmount = roundOffAmount,
            totalAmount = totalAmount,
            discountType = discountType,
            discountPercentage = discountPercentage,
            totalDiscountAmount = totalDiscountAmount,
            otherCharges = otherCharges,
            pdfFileName = pdfFileName,
            pdfFileUrl = pdfFileUrl,
            status = status,
            statusText = statusText,
            statusAttachment = statusAttachment,
            statusUpdatedById = statusUpdatedById,
            quotationDate = purchaseOrderDate?.let { DateTimeUtils.formatDate(it).time },
            followupDate = followupDate?.let { DateTimeUtils.formatDate(it).time },
            isArchived = isArchived,
            archivedInfo = archivedInfo,
            quotationSettings = purchaseOrderSettings,
            termsJson = termsJson,
            isLumpsumAmount = isLumpsumAmount,
            referenceName = referenceName,
            salesPersonName = salesPersonName,
            isTemplate = isTemplate,
            isPurchaseOrder = isPurchaseOrder,
            isBudget = isBudget,
            isDeleted = isDeleted,
            createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
            updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time },
            deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time }
        )
    }
}
