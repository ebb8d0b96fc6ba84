/*
 * Gson-mapped models for an invoice payload and the extra state an invoice screen carries
 * alongside it. InvoiceDetail wraps one Invoice, and that Invoice holds lists of InvoiceItems and
 * InvoiceLogs plus nested customer and user objects. Only properties marked @Expose take part when
 * Gson is built with excludeFieldsWithoutExposeAnnotation, and each @SerializedName key must match
 * the JSON exactly. Every class here implements java.io.Serializable so the whole tree can travel
 * through Java serialization. If any referenced object is not Serializable at runtime, that throws
 * NotSerializableException.
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import java.io.File
import java.io.Serializable

/**
 * Only invoice is read from JSON, while pdfAbsolutePath, tempPdfFile, the two flags and
 * invoiceType are held locally. With no no-argument constructor, Gson builds this class without
 * calling the Kotlin constructor. So after parsing, the flags are false and invoiceType is null
 * despite its non-null type. Because this is a data class, its equals, hashCode and copy include
 * every var here. Changing one after the object is placed in a hash-based collection changes its
 * hash.
 */
data class InvoiceDetail(
    @Expose
    @SerializedName("invoice") val invoice: Invoice?,

    var pdfAbsolutePath: String?,
    var tempPdfFile: File?,

    var isForUpdateInvoice: Boolean,
    var isForDuplicateInvoice: Boolean,
    var invoiceType: MakeInvoiceActivity.InvoiceType
) : Serializable {

    /**
     * Only id is non-null, so a JSON object without "id" leaves it at 0 under Gson's constructor
     * bypass. Money fields are Double and percentages are Float. isArchived and isDeleted are
     * Byte, while isOtherChargesTaxable is a String. termsIds, termsJson, invoiceSettings and
     * paymentHistory are kept as raw strings and are not parsed here. customer_name and
     * salesUser_name use snake_case keys, unlike the rest. pdfFileName is the only var, so it can
     * be reassigned after parsing. invoiceItems and invoiceLogs are mutable lists, and they may be
     * null when the key is absent.
     */
    data class Invoice(
        @Expose @SerializedName("id") val id: Long,

        @Expose @SerializedName("poNumber") val poNumber: String?,
        @Expose @SerializedName("invoiceNumber") val invoiceNumber: String?,
        @Expose @SerializedName("otherInfo") val otherInfo: String?,
        @Expose @SerializedName("templateId") val templateId: Int?,

        @Expose @SerializedName("businessId") val businessId: Long?,
        @Expose @SerializedName("customerId") val customerId: Long?,
        @Expose @SerializedName("assignedToId") val assignedToId: Long?,
        @Expose @SerializedName("termsIds") val termsIds: String?,

        @Expose @SerializedName("taxPercentage") val taxPercentage: Float?,
        @Expose @SerializedName("totalTaxAmount") val totalTaxAmount: Double?,
        @Expose @SerializedName("subTotalAmount") val subTotalAmount: Double?,
        @Expose @SerializedName("roundOffAmount") val roundOffAmount: Double?,
        @Expose @SerializedName("totalAmount") val totalAmount: Double?,

        @Expose @SerializedName("discountType") val discountType: String?,
        @Expose @SerializedName("discountPercentage") val discountPercentage: Float?,
        @Expose @SerializedName("totalDiscountAmount") val totalDiscountAmount: Double?,

        @Expose @SerializedName("otherCharges") val otherCharges: Double?,
        @Expose @SerializedName("isOtherChargesTaxable") val isOtherChargesTaxable: String?,
        @Expose @SerializedName("otherChargesTaxPercentage") val otherChargesTaxPercentage: Float?,
        @Expose @SerializedName("otherChargesTaxAmount") val otherChargesTaxAmount: Double?,

        @Expose @SerializedName("pdfFileName") var pdfFileName: String?,
        @Expose @SerializedName("pdfFileUrl") val pdfFileUrl: String?,
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("statusText") val statusText: String?,
        @Expose @SerializedName("statusAttachment") val statusAttachment: String?,
        @Expose @SerializedName("statusUpdatedById") val statusUpdatedById: Long?,

        @Expose @SerializedName("invoiceDate") val invoiceDate: String?,
        @Expose @SerializedName("followupDate") val followupDate: String?,
        @Expose @SerializedName("dueDate") val dueDate: String?,
        @Expose @SerializedName("isArchived") val isArchived: Byte?,
        @Expose @SerializedName("archivedInfo") val archivedInfo: String?,
        @Expose @SerializedName("deliveryAddress") val deliveryAddress: String?,
        @Expose @SerializedName("otherChargesLabel") val otherChargesLabel: String?,
        @Expose @SerializedName("invoiceSettings") val invoiceSettings: String?,
        @Expose @SerializedName("termsJson") val termsJson: String?,
        @Expose @SerializedName("paidAmount") val paidAmount: Double?,
        @Expose @SerializedName("paymentHistory") val paymentHistory: String?,

        @Expose @SerializedName("isDeleted") val isDeleted: Byte?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("updatedAt") val updatedAt: String?,
        @Expose @SerializedName("deletedAt") val deletedAt: String?,


        @Expose @SerializedName("customer_name") val customerName: String?,
        @Expose @SerializedName("salesUser_name") val salesUserName: String?,


        @Expose @SerializedName("invoiceItems") val invoiceItems: MutableList<InvoiceItems>?,
        @Expose @SerializedName("invoiceLogs") val invoiceLogs: MutableList<InvoiceLogs>?,
        @Expose @SerializedName("customer") val customer: CustomerSync.CustomerData?,
        @Expose @SerializedName("assignedTo") val assignedTo: AuthUserEntity?
    ) : Serializable

    /**
     * Each line item carries its own quantity, price, tax, discount and amount values, which are
     * separate from the Invoice totals; nothing here keeps the two in agreement. additionalFields
     * is the only var and stays an unparsed string. A null id or invoiceId is allowed by the
     * types.
     */
    data class InvoiceItems(
        @Expose @SerializedName("id") val id: Long?,

        @Expose @SerializedName("invoiceId") val invoiceId: Long?,
        @Expose @SerializedName("productId") val productId: Long?,
        @Expose @SerializedName("description") val description: String?,
        @Expose @SerializedName("quantity") val quantity: Double?,
        @Expose @SerializedName("price") val price: Double?,
        @Expose @SerializedName("taxAmount") val taxAmount: Double?,
        @Expose @SerializedName("discountType") val discountType: String?,
        @Expose @SerializedName("discountPercentage") val discountPercentage: Float?,
        @Expose @SerializedName("discountAmount") val discountAmount: Double?,

        @Expose @SerializedName("amount") val amount: Double?,
        @Expose @SerializedName("totalAmount") val totalAmount: Double?,
        @Expose @SerializedName("additionalFields") var additionalFields: String?,
        @Expose @SerializedName("createdAt") val createdAt: String?,
    ) : Serializable

    /**
     * Each log holds a status change with its text, attachment, updater id and follow-up date.
     * Here amount is a String, while every other amount in this file is a Double, so it must be
     * parsed before any arithmetic.
     */
    data class InvoiceLogs(
        @Expose @SerializedName("id") val id: Long?,

        @Expose @SerializedName("invoiceId") val invoiceId: Long?,
        @Expose @SerializedName("amount") val amount: String?,
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("statusText") val statusText: String?,
        @Expose @SerializedName("statusAttachment") val statusAttachment: String?,
        @Expose @SerializedName("statusUpdatedById") val statusUpdatedById: Long?,
        @Expose @SerializedName("followupDate") val followupDate: String?,
        @Expose @SerializedName("pdfFileName") val pdfFileName: String?,

        @Expose @SerializedName("createdAt") val createdAt: String?,
        @Expose @SerializedName("updatedAt") val updatedAt: String?,
    ) : Serializable
}
