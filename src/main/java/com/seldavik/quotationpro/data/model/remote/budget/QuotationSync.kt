/*
 * Holds a sync payload that Gson maps to and from JSON: an optional group of quotations to add and
 * an optional list of quotation ids to remove. Each quotation to add is a QuotationData record
 * whose JSON keys match its property names. toQuotationEntity turns that record into the local
 * QuotationEntity and converts its five date strings into the time values the entity stores. Both
 * halves of the payload can be null, so callers must check add and remove separately before using
 * them.
 */
package com.seldavik.quotationpro.data.model.remote.budget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

data class QuotationSync(
    @SerializedName("add")
    @Expose
    val add: Add?,
    @SerializedName("remove")
    @Expose
    val remove: Remove?
) {
    /**
     * quotationList can itself be null, which is a different case from an empty list, so consumers
     * need to handle both.
     */
    data class Add(
        @SerializedName("quotationList")
        @Expose
        val quotationList: List<QuotationData>?
    )

    /**
     * Carries only ids, so nothing here is converted to an entity; removal works by id alone.
     */
    data class Remove(
        @SerializedName("quotationIds")
        @Expose
        val quotationIds: List<Long>?
    )

    /**
     * Mirrors QuotationEntity field by field. id is the only property declared non-null, while
     * every other value may be missing from the JSON. Flag-like fields such as isPurchaseOrder,
     * isArchived and isDeleted keep the Int or Byte type they arrive with and are not turned into
     * Boolean.
     */
    data class QuotationData(
        @SerializedName("id")
        @Expose
        val id: Long,
        @SerializedName("isPurchaseOrder")
        @Expose
        val isPurchaseOrder: Int?,
        @SerializedName("quotationNumber")
        @Expose
        val quotationNumber: String?,
        @SerializedName("templateId")
        @Expose
        val templateId: Int?,
        @SerializedName("businessId")
        @Expose
        val businessId: Long?,
        @SerializedName("customerId")
        @Expose
        val customerId: Long?,
        @SerializedName("assignedToId")
        @Expose
        val assignedToId: Long?,
        @SerializedName("termsIds")
        @Expose
        val termsIds: String?,
        @SerializedName("taxPercentage")
        @Expose
        val taxPercentage: Float?,
        @SerializedName("totalTaxAmount")
        @Expose
        val totalTaxAmount: Double?,
        @SerializedName("subTotalAmount")
        @Expose
        val subTotalAmount: Double?,
        @SerializedName("roundOffAmount")
        @Expose
        val roundOffAmount: Double?,
        @SerializedName("totalAmount")
        @Expose
        val totalAmount: Double?,
        @SerializedName("discountType")
        @Expose
        val discountType: String?,
        @SerializedName("discountPercentage")
        @Expose
        val discountPercentage: Float?,
        @SerializedName("totalDiscountAmount")
        @Expose
        val totalDiscountAmount: Double?,
        @SerializedName("otherCharges")
        @Expose
        val otherCharges: String?,
        @SerializedName("pdfFileName")
        @Expose
        var pdfFileName: String?,
        @SerializedName("pdfFileUrl")
        @Expose
        val pdfFileUrl: String?,
        @SerializedName("status")
        @Expose
        val status: String?,
        @SerializedName("statusText")
        @Expose
        val statusText: String?,
        @SerializedName("statusAttachment")
        @Expose
        val statusAttachment: String?,
        @SerializedName("statusUpdatedById")
        @Expose
        val statusUpdatedById: Long?,
        @SerializedName("quotationDate")
        @Expose
        var quotationDate: String?,
        @SerializedName("followupDate")
        @Expose
        var followupDate: String?,
        @SerializedName("isArchived")
        @Expose
        val isArchived: Byte?,
        @SerializedName("archivedInfo")
        @Expose
        val archivedInfo: String?,
        @SerializedName("quotationSettings")
        @Expose
        val quotationSettings: String?,
        @SerializedName("termsJson")
        @Expose
        val termsJson: String?,
        @SerializedName("isLumpsumAmount")
        @Expose
        val isLumpsumAmount: Int?,
        @SerializedName("referenceName")
        @Expose
        val referenceName: String?,
        @SerializedName("salesPersonName")
        @Expose
        val salesPersonName: String?,
        @SerializedName("isTemplate")
        @Expose
        val isTemplate: Int?,
        @SerializedName("isQuotation")
        @Expose
        val isQuotation: Int?,
        @SerializedName("isBudget")
        @Expose
        val isBudget: Int?,
        @SerializedName("isDeleted")
        @Expose
        val isDeleted: Byte?,
        @SerializedName("createdAt")
        @Expose
        val createdAt: String?,
        @SerializedName("updatedAt")
        @Expose
        val updatedAt: String?,
        @SerializedName("deletedAt")
        @Expose
        val deletedAt: String?
    ) {
        // The arguments are positional, so their order must match QuotationEntity's constructor
        // exactly. If two neighbouring fields of the same type were swapped, the code would still
        // compile but the values would be stored in the wrong columns. quotationDate,
        // followupDate, createdAt, updatedAt and deletedAt each go through
        // DateTimeUtils.formatDate, and the time of the result is what gets stored. A null string
        // stays null without formatDate being called, so a quotation with no followupDate reaches
        // the entity with a null followup time. All other values are passed through unchanged.
        fun toQuotationEntity() = QuotationEntity(
            id,
            isPurchaseOrder,
            quotationNumber,
            templateId,
            businessId,
            customerId,
            assignedToId,
            termsIds,
            taxPercentage,
            totalTaxAmount,
            subTotalAmount,
            roundOffAmount,
            totalAmount,
            discountType,
            discountPercentage,
            totalDiscountAmount,
            otherCharges,
            pdfFileName,
            pdfFileUrl,
            status,
            statusText,
            statusAttachment,
            statusUpdatedById,
            quotationDate?.let { DateTimeUtils.formatDate(it).time },
            followupDate?.let { DateTimeUtils.formatDate(it).time },
            isArchived,
            archivedInfo,
            quotationSettings,
            termsJson,
            isLumpsumAmount,
            referenceName,
            salesPersonName,
            isTemplate,
            isQuotation,
            isBudget,
            isDeleted,
            createdAt?.let { DateTimeUtils.formatDate(it).time },
            updatedAt?.let { DateTimeUtils.formatDate(it).time },
            deletedAt?.let { DateTimeUtils.formatDate(it).time },
        )
    }
}
