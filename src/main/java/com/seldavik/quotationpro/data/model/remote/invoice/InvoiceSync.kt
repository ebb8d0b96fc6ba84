/*
 * Describes an invoice sync payload that Gson reads from or writes to JSON. An InvoiceSync splits
 * into an "add" part, which carries full invoice records, and a "remove" part, which carries only
 * invoice ids. Each InvoiceData record can be turned into a local InvoiceEntity through
 * toInvoiceEntity. That step parses the date strings with DateTimeUtils.formatDate and keeps the
 * .time of each result. Every field has @Expose, so none is skipped when Gson is set to keep only
 * exposed fields.
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Both parts are nullable, so a payload may carry only additions, only removals or neither, and
 * callers must null-check each part before reading its list.
 */
data class InvoiceSync(
    @SerializedName("add")
    @Expose
    val add: Add?,
    @SerializedName("remove")
    @Expose
    val remove: Remove?


) {
    /**
     * Wraps the records to insert or update. The list itself is nullable as well as its parent, so
     * an absent key and an empty list must both be handled.
     */
    data class Add(
        @SerializedName("invoiceList")
        @Expose
        val invoiceList: List<InvoiceData>?
    )

    /**
     * Mirrors one remote invoice field for field under the same JSON keys. Document-type flags are
     * Int and archive or delete flags are Byte. Dates arrive as strings, and pdfFileName is the
     * only var, so it can be reassigned after parsing.
     */
    data class InvoiceData(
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
        val isProformaInvoice: Int? ,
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
        val archivedInfo: String? ,
        @SerializedName("deliveryAddress")
        @Expose
        val deliveryAddress: String? ,
        @SerializedName("otherChargesLabel")
        @Expose
        val otherChargesLabel: String? ,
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
        val updatedAt: String? ,
        @SerializedName("deletedAt")
        @Expose
        val deletedAt: String?,


        ) {
        // Builds an InvoiceEntity with every field copied in order, turning each date string into
        // the .time of DateTimeUtils.formatDate.
        fun toInvoiceEntity(): InvoiceEntity {
            // Arguments are positional, so their order must stay in step with the InvoiceEntity
            // constructor, or values of the same type would silently swap. Each of the six dates
            // goes through ?.let, so a null string stays null and formatDate is never called on
            // it. For example, a missing dueDate gives a null entity dueDate, while a present
            // invoiceDate is parsed.
            return InvoiceEntity(
                id, isInvoice,isDeliveryNote,isProformaInvoice,poNumber,invoiceNumber,templateId,businessId, customerId,
                assignedToId, termsIds, taxPercentage, totalTaxAmount, subTotalAmount, roundOffAmount, totalAmount,
                discountType, discountPercentage, totalDiscountAmount, otherCharges,  pdfFileName,pdfFileUrl, status, statusText,
                statusAttachment, statusUpdatedById, invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                followupDate?.let { DateTimeUtils.formatDate(it).time },
                dueDate?.let { DateTimeUtils.formatDate(it).time },isArchived,archivedInfo, deliveryAddress, otherChargesLabel,
                invoiceSettings, termsJson, isDeleted,
                createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt?.let {  DateTimeUtils.formatDate(it).time }
            )
        }
    }

    /**
     * Lists the ids of invoices to remove. Only ids are sent, not full records, and the list may
     * be null when nothing is removed.
     */
    data class Remove(
        @SerializedName("invoiceIds")
        @Expose
        val invoiceIds: List<Long>?
    )

}
