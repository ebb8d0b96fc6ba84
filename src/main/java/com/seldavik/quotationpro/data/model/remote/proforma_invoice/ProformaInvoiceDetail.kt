/*
 * Holds a proforma invoice as returned by the server. It also carries local state for generating
 * and saving that invoice's PDF. Gson fills the outer wrapper from a JSON object whose "invoice"
 * key becomes a ProformaInvoice. That record in turn nests ProformaInvoiceItems rows under
 * "invoiceItems" and InvoiceLogs entries under "invoiceLogs". Each property is annotated with
 * @Expose. If Gson is built with excludeFieldsWithoutExposeAnnotation, only these properties are
 * read or written, and the unannotated temporary values stay local. Every class implements
 * java.io.Serializable, so the whole tree can be handed over as one object. Java serialization
 * then needs every nested type, including the customer and user types, to be serializable as well.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import java.io.File
import java.io.Serializable

/**
 * Wraps the parsed invoice together with values that exist only on the device: where the generated
 * PDF lives and which kind of save or conversion the screen is performing. None of these temporary
 * values has a JSON name. Because this is a data class, equals and hashCode compare them too, so
 * two wrappers around the same invoice differ if their paths or flags differ. Gson usually builds
 * Kotlin classes that lack a no-argument constructor without calling the constructor. In that
 * case, a missing Boolean flag ends up false and a missing reference ends up null, whatever the
 * declared types say.
 */
data class ProformaInvoiceDetail (

    @Expose
    @SerializedName("invoice")
    val proformaInvoice: ProformaInvoice?,

    // Temp Values.
    var pdfAbsolutePath: String?,
    var tempPdfFile: File?,
    var isForUpdateInvoice: Boolean,
    var isForDuplicateInvoice: Boolean,
    var isForConvertProformaToInvoice: Boolean,

    var proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType?,
) : Serializable {

    data class ProformaInvoice (

        @Expose
        @SerializedName("id")
        val id: Long,

        @Expose
        @SerializedName("poNumber")
        val poNumber: String?,

        @Expose
        @SerializedName("invoiceNumber")
        val invoiceNumber: String?,

        @Expose
        @SerializedName("otherInfo")
        val otherInfo: String?,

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
        @SerializedName("isOtherChargesTaxable")
        val isOtherChargesTaxable: String?,

        @Expose
        @SerializedName("otherChargesTaxPercentage")
        val otherChargesTaxPercentage: Float?,

        @Expose
        @SerializedName("otherChargesTaxAmount")
        val otherChargesTaxAmount: Double?,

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
        @SerializedName("paidAmount")
        val paidAmount: Double?,

        @Expose
        @SerializedName("paymentHistory")
        val paymentHistory: String?,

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
        @SerializedName("invoiceItems")
        val invoiceItems: List<ProformaInvoiceItems>?,

        @Expose
        @SerializedName("invoiceLogs")
        val invoiceLogs: List<InvoiceLogs>?,

        @Expose
        @SerializedName("customer")
        val customer: CustomerSync.CustomerData?,

        @Expose
        @SerializedName("assignedTo")
        val assignedTo: AuthUserEntity?,
    ) : Serializable


    // -- Invoice Items.
    data class ProformaInvoiceItems (

        @Expose
        @SerializedName("id")
        val id: Long?,

        @Expose
        @SerializedName("invoiceId")
        val invoiceId: Long?,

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


    // -- Invoice Logs.
    data class InvoiceLogs (
        @Expose
        @SerializedName("id")
        val id: Long?,

        @Expose
        @SerializedName("invoiceId")
        val invoiceId: Long?,

        @Expose
        @SerializedName("amount")
        val amount: String?,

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
        val updatedAt: String?
    ) : Serializable
}
