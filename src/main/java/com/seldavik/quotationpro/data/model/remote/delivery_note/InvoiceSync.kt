/*
 * Holds the JSON sync payload for invoices. Gson reads an add section, which carries full invoice
 * records, and a remove section, which carries only invoice ids. Each record in the add section is
 * turned into a local InvoiceEntity by toInvoiceEntity. That call copies the fields across and
 * turns the date strings into values from DateTimeUtils.formatDate. Every field is marked with
 * @Expose, so the fields stay in the payload even when Gson is built to skip fields that lack the
 * annotation.
 */
package com.seldavik.quotationpro.data.model.remote.delivery_note

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Both sections are nullable, so either key may be missing from the JSON. Callers must check add
 * and remove for null before they read the lists inside them.
 */
data class InvoiceSync(
    @Expose
    @SerializedName("add")
    val add: Add?,
    @Expose
    @SerializedName("remove")
    val remove: Remove?
) {
    /**
     * invoiceList is nullable, so a missing key gives null and an empty JSON array gives an empty
     * list. In both cases there are no invoices to add.
     */
    data class Add(
        @Expose
        @SerializedName("invoiceList")
        val invoiceList: List<InvoiceData>?
    )

    /**
     * Mirrors InvoiceEntity field by field. The document-type flags stay Int? and isArchived and
     * isDeleted stay Byte?, and toInvoiceEntity passes them through unchanged. pdfFileName is the
     * only var, so it is the only field that can be changed after parsing.
     */
    data class InvoiceData(
        @Expose
        @SerializedName("id")
        val id: Long,
        @Expose
        @SerializedName("isInvoice")
        val isInvoice: Int?,
        @Expose
        @SerializedName("isDeliveryNote")
        val isDeliveryNote: Int?,
        @Expose
        @SerializedName("isProformaInvoice")
        val isProformaInvoice: Int?,
        @Expose
        @SerializedName("poNumber")
        val poNumber: String?,
        @Expose
        @SerializedName("invoiceNumber")
        val invoiceNumber: String?,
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
        @SerializedName("roundOffAmount")
        val roundOffAmount: Double?,
        @Expose
        @SerializedName("totalAmount")
        val totalAmount: Double?,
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
        @SerializedName("pdfFileName")
        var pdfFileName: String?,
        @Expose
        @SerializedName("pdfFileUrl")
        val pdfFileUrl: String?,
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
        @SerializedName("invoiceDate")
        val invoiceDate: String?,

        @Expose
        @SerializedName("followupDate")
        val followupDate: String?,

        @Expose
        @SerializedName("dueDate")
        val dueDate: String?,

        @Expose
        @SerializedName("isArchived")
        val isArchived: Byte?,

        @Expose
        @SerializedName("archivedInfo")
        val archivedInfo: String?,
        @Expose
        @SerializedName("deliveryAddress")
        val deliveryAddress: String?,
        @Expose
        @SerializedName("otherChargesLabel")
        val otherChargesLabel: String?,
        @Expose
        @SerializedName("invoiceSettings")
        val invoiceSettings: String?,
        @Expose
        @SerializedName("termsJson")
        val termsJson: String?,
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
        val deletedAt: String?
    ) {
        // Copies every field unchanged except six date strings: invoiceDate, followupDate,
        // dueDate, createdAt, updatedAt and deletedAt. Each one is parsed on its own with
        // DateTimeUtils.formatDate, and its .time value is stored. The ?.let keeps a null string
        // null instead of passing it to formatDate. For example, a record with a null dueDate and
        // a non-null invoiceDate gives an entity with dueDate null, while invoiceDate holds the
        // converted value.
        fun toInvoiceEntity():InvoiceEntity
        = InvoiceEntity(
            id = id,
            isInvoice = isInvoice,
            isDeliveryNote = isDeliveryNote,
            isProformaInvoice = isProformaInvoice,
            poNumber = poNumber,
            invoiceNumber = invoiceNumber,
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
            invoiceDate = invoiceDate?.let { DateTimeUtils.formatDate(it).time },
            followupDate = followupDate?.let { DateTimeUtils.formatDate(it).time },
            dueDate = dueDate?.let { DateTimeUtils.formatDate(it).time },
            isArchived = isArchived,
            archivedInfo = archivedInfo,
            deliveryAddress = deliveryAddress,
            otherChargesLabel = otherChargesLabel,
            invoiceSettings = invoiceSettings,
            termsJson = termsJson,
            isDeleted = isDeleted,
            createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
            updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time },
            deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time },
        )
    }

    /**
     * Removals name only invoice ids, with no record data. invoiceIds is nullable, so a missing
     * key gives null rather than an empty list.
     */
    data class Remove(
        @Expose
        @SerializedName("invoiceIds")
        val invoiceIds: List<Long>?
    )
}
