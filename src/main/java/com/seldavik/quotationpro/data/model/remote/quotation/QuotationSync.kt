/*
 * Models a sync payload that Gson reads from JSON: an optional batch of quotations to add and an
 * optional list of quotation ids to remove. Each record in the add batch is turned into a local
 * QuotationEntity by toQuotationEntity. Most fields are copied across unchanged. The five date
 * strings are the exception: each is passed through DateTimeUtils.formatDate, and the `.time` of
 * the result is stored instead. @Expose only has an effect when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; otherwise every field is read either way.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Both sections are nullable, so a payload may carry only additions, only removals, or neither.
 * Callers must null-check each section and then the list inside it, because Gson sets fields
 * reflectively rather than enforcing Kotlin nullability.
 */
data class QuotationSync(
    @SerializedName("add")
    @Expose
    val add: Add?,
    @SerializedName("remove")
    @Expose
    val remove: Remove?
) {
    /**
     * The list may be null or empty when there is nothing to add. Each element maps to exactly one
     * QuotationEntity through toQuotationEntity.
     */
    data class Add(
        @SerializedName("quotationList")
        @Expose
        val quotationList: List<QuotationData>?
    )

    /**
     * Holds the ids of quotations to delete. They share the same Long id space as QuotationData.id
     * and QuotationEntity.id.
     */
    data class Remove(
        @SerializedName("quotationIds")
        @Expose
        val quotationIds: List<Long>?
    )

    /**
     * Mirrors QuotationEntity field for field, with id as the only non-nullable property.
     * Boolean-like flags stay numeric: isArchived and isDeleted are Byte, the other is-flags are
     * Int. pdfFileName, quotationDate and followupDate are var, so they can be adjusted before
     * conversion; toQuotationEntity reads whatever values they hold at the moment it is called.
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
    ){
        // Builds the entity from the current field values. Each nullable date goes through
        // `?.let`, so a null string stays null and formatDate is never called on it. For example,
        // a record with followupDate = null and a non-null createdAt yields an entity with a null
        // followupDate and a createdAt taken from `DateTimeUtils.formatDate(createdAt).time`. No
        // other field is transformed or defaulted.
        fun toQuotationEntity(): QuotationEntity {
            // Named arguments make the order of the arguments irrelevant. Any new QuotationEntity
            // constructor parameter without a default value will stop this call from compiling
            // until it is passed here.
            return QuotationEntity(
                id = this.id,
                isPurchaseOrder = this.isPurchaseOrder,
                quotationNumber = this.quotationNumber,
                templateId = this.templateId,
                businessId = this.businessId,
                customerId = this.customerId,
                assignedToId = this.assignedToId,
                termsIds = this.termsIds,
                taxPercentage = this.taxPercentage,
                totalTaxAmount = this.totalTaxAmount,
                subTotalAmount = this.subTotalAmount,
                roundOffAmount = this.roundOffAmount,
                totalAmount = this.totalAmount,
                discountType = this.discountType,
                discountPercentage = this.discountPercentage,
                totalDiscountAmount = this.totalDiscountAmount,
                otherCharges = this.otherCharges,
                pdfFileName = this.pdfFileName,
                pdfFileUrl = this.pdfFileUrl,
                status = this.status,
                statusText = this.statusText,
                statusAttachment = this.statusAttachment,
                statusUpdatedById = this.statusUpdatedById,
                quotationDate = this.quotationDate?.let { DateTimeUtils.formatDate(it).time },
                followupDate = this.followupDate?.let { DateTimeUtils.formatDate(it).time },
                isArchived = this.isArchived,
                archivedInfo = this.archivedInfo,
                quotationSettings = this.quotationSettings,
                termsJson = this.termsJson,
                isLumpsumAmount = this.isLumpsumAmount,
                referenceName = this.referenceName,
                salesPersonName = this.salesPersonName,
                isTemplate = this.isTemplate,
                isQuotation = this.isQuotation,
                isBudget = this.isBudget,
                isDeleted = this.isDeleted,
                createdAt = this.createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt = this.updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt = this.deletedAt?.let { DateTimeUtils.formatDate(it).time },
            )
        }
    }
}
