/*
 * Describes the JSON payload of a proforma invoice sync. An optional add section carries full
 * invoice records and an optional remove section carries invoice ids, and Gson maps each property
 * through its SerializedName key and Expose marker. Each record converts to the local
 * InvoiceEntity through toInvoiceEntity, which copies scalar fields unchanged and turns the six
 * date strings into millisecond timestamps. Every level is nullable, from the two sections down to
 * their lists, so a reader has to check each one before walking invoices or ids.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Either section can be null on its own, so a payload may carry only additions, only removals,
 * both or neither.
 */
data class ProformaInvoiceSync(

    @SerializedName("add")
    @Expose
    val add: Add?,

    @SerializedName("remove")
    @Expose
    val remove: Remove?) {

    /**
     * Ids of invoices to remove. The list is nullable, so callers must treat a null list and an
     * empty list as separate cases.
     */
    data class Remove(

        @SerializedName("invoiceIds")
        @Expose
        val invoiceIds: List<Long>?) {
    }

    /**
     * Full invoice records for adding. Each one becomes an InvoiceEntity through
     * ProformaInvoiceData.toInvoiceEntity.
     */
    data class Add(

        @SerializedName("invoiceList") 
        @Expose
        val invoiceList: List<ProformaInvoiceData>?) {
    }


    /**
     * Property names match their SerializedName keys one to one. id is the only non-nullable
     * property, and pdfFileName is the only var, so it can be reassigned after parsing. The
     * isInvoice, isDeliveryNote and isProformaInvoice flags are Int?, while isArchived and
     * isDeleted are Byte?, and the conversion passes them on with those types unchanged.
     */
    data class ProformaInvoiceData(

        @SerializedName("id")
        @Expose
        val id: Long,

        @SerializedName("isInvoice")
        @Expose
        val isInvoice: Int?,

        @SerializedName("isDeliveryNote")
        @Expose
        val isDeliveryNote: Int?,

        @SerializedName("isProformaInvoice")
        @Expose
        val isProformaInvoice: Int?,

        @SerializedName("poNumber")
        @Expose
        val poNumber: String?,

        @SerializedName("invoiceNumber")
        @Expose
        val invoiceNumber: String?,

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
        val otherCharges: Double?,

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

        @SerializedName("invoiceDate")
        @Expose
        val invoiceDate: String?,

        @SerializedName("followupDate")
        @Expose
        val followupDate: String?,

        @SerializedName("dueDate")
        @Expose
        val dueDate: String?,

        @SerializedName("isArchived")
        @Expose
        val isArchived: Byte?,

        @SerializedName("archivedInfo")
        @Expose
        val archivedInfo: String?,

        @SerializedName("deliveryAddress")
        @Expose
        val deliveryAddress: String?,

        @SerializedName("otherChargesLabel")
        @Expose
        val otherChargesLabel: String?,

        @SerializedName("invoiceSettings")
        @Expose
        val invoiceSettings: String?,

        @SerializedName("termsJson")
        @Expose
        val termsJson: String?,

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
        // Date strings are converted to epoch milliseconds for the local entity
        fun toInvoiceEntity() : InvoiceEntity{
            // Arguments are positional, so their order must follow the InvoiceEntity constructor
            // exactly. Neighbours of one type, such as businessId, customerId and assignedToId or
            // the Double? amounts, would still compile if swapped and would silently land in the
            // wrong fields. Each date uses a safe call, so a null string never reaches
            // DateTimeUtils.formatDate and stays null in the entity. For example, a record with
            // dueDate null but invoiceDate set gets a timestamp only for the invoice date.
            return InvoiceEntity(
                id,
                isInvoice,
                isDeliveryNote,
                isProformaInvoice,
                poNumber,
                invoiceNumber,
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
                invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                followupDate?.let { DateTimeUtils.formatDate(it).time },
                dueDate?.let { DateTimeUtils.formatDate(it).time },
                isArchived,

                archivedInfo,
                deliveryAddress,
                otherChargesLabel,
                invoiceSettings,
                termsJson,

                isDeleted,
                createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt?.let { DateTimeUtils.formatDate(it).time }

            )
        }
    }
}
