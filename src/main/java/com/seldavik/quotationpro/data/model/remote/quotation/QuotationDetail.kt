/*
 * Holds one quotation as it arrives from the server as JSON and is read by Gson, along with a few
 * local fields used for its PDF. The outer wrapper reads a single "quotation" object, and
 * Quotation carries header totals, status, dates and flags, plus nested lists of QuotationItems
 * and QuotationLogs and the embedded customer and assigned user. Every JSON-backed property is
 * nullable, so a missing key gives null instead of a parse failure. Each class implements
 * Serializable so the whole tree can be written with Java serialization.
 */
package com.seldavik.quotationpro.data.model.remote.quotation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
import java.io.File
import java.io.Serializable

data class QuotationDetail(@SerializedName("quotation") @Expose val quotation: Quotation?,
                           var pdfAbsolutePath: String?,
                           var tempPdfFile: File?,
                           var responseFor: QuotationDetailActivity.ResponseFor) : Serializable {

    /**
     * Monetary totals are kept as the server sends them and are not recomputed here, so
     * subTotalAmount, totalTaxAmount, totalDiscountAmount, otherCharges and roundOffAmount may not
     * add up to totalAmount if the server rounds differently. Flags come in mixed types:
     * isLumpsumAmount is an Int, isArchived and isDeleted are Bytes, and isOtherChargesTaxable is
     * a String, so each must be compared in its own type. termsIds and the scope id fields stay
     * raw strings and are not split here. customer_name and salesUser_name use snake_case keys
     * that differ from their property names. pdfFileName and customer are vars, so they can be
     * replaced after parsing, which also changes equals and hashCode.
     */
    data class Quotation(@SerializedName("id") @Expose val id: Long?,
                         @SerializedName("subject") @Expose val subject: String?,
                         @SerializedName("referenceName") @Expose val referenceName: String?,
                         @SerializedName("salesPersonName") @Expose val salesPersonName: String?,
                         @SerializedName("isLumpsumAmount") @Expose val isLumpsumAmount: Int?,
                         @SerializedName("quotationNumber") @Expose val quotationNumber: String?,
                         @SerializedName("templateId") @Expose val templateId: Int?,
                         @SerializedName("businessId") @Expose val businessId: Long?,
                         @SerializedName("customerId") @Expose val customerId: Long?,
                         @SerializedName("assignedToId") @Expose val assignedToId: Long?,
                         @SerializedName("termsIds") @Expose val termsIds: String?,
                         @SerializedName("companyScopeIds") @Expose val companyScopeIds: String?,
                         @SerializedName("customerScopeIds") @Expose val customerScopeIds: String?,
                         @SerializedName("taxPercentage") @Expose val taxPercentage: Float?,
                         @SerializedName("totalTaxAmount") @Expose val totalTaxAmount: Double?,
                         @SerializedName("subTotalAmount") @Expose val subTotalAmount: Double?,
                         @SerializedName("totalAmount") @Expose val totalAmount: Double?,
                         @SerializedName("roundOffAmount") @Expose val roundOffAmount: Double?,
                         @SerializedName("discountType") @Expose val discountType: String?,
                         @SerializedName("discountPercentage") @Expose val discountPercentage: Float?,
                         @SerializedName("totalDiscountAmount") @Expose val totalDiscountAmount: Double?,
                         @SerializedName("otherCharges") @Expose val otherCharges: Double?,
                         @SerializedName("otherChargesLabel") @Expose val otherChargesLabel: String?,
                         @SerializedName("isOtherChargesTaxable") @Expose val isOtherChargesTaxable: String?,
                         @SerializedName("otherChargesTaxPercentage") @Expose val otherChargesTaxPercentage: Float?,
                         @SerializedName("otherChargesTaxAmount") @Expose val otherChargesTaxAmount: Double?,
                         @SerializedName("pdfFileUrl") @Expose val pdfFileUrl: String?,
                         @SerializedName("pdfFileName") @Expose var pdfFileName: String?,
                         @SerializedName("status") @Expose val status: String?,
                         @SerializedName("statusText") @Expose val statusText: String?,
                         @SerializedName("statusAttachment") @Expose val statusAttachment: String?,
                         @SerializedName("statusUpdatedById") @Expose val statusUpdatedById: Long?,
                         @SerializedName("quotationDate") @Expose val quotationDate: String?,
                         @SerializedName("followupDate") @Expose val followupDate: String?,
                         @SerializedName("isArchived") @Expose val isArchived: Byte?,
                         @SerializedName("archivedInfo") @Expose val archivedInfo: String?,
                         @SerializedName("isDeleted") @Expose val isDeleted: Byte?,
                         @SerializedName("createdAt") @Expose val createdAt: String?,
                         @SerializedName("updatedAt") @Expose val updatedAt: String?,
                         @SerializedName("deletedAt") @Expose val deletedAt: String?,
                         @SerializedName("customer_name") @Expose val customerName: String?,
                         @SerializedName("salesUser_name") @Expose val salesUserName: String?,
                         @SerializedName("quotationItems") @Expose val quotationItems: MutableList<QuotationItems?>?,
                         @SerializedName("quotationLogs") @Expose val quotationLogs: MutableList<QuotationLogs?>?,
                         @SerializedName("customer") @Expose var customer: CustomerSync.CustomerData?,
                         @SerializedName("assignedTo") @Expose val assignedTo: AuthUserEntity?,
                         @SerializedName("quotationSettings") @Expose val quotationSettings: String?,
                         @SerializedName("additionalFields") @Expose val additionalFields: String?) : Serializable

    /**
     * Each line item keeps the per-line quantity, price, tax, discount and amounts exactly as
     * received, and no field is derived from another in this class. The list that holds items
     * allows null elements, so a JSON null inside the array becomes a null entry that callers must
     * skip. additionalFields is the only var and stays a raw string.
     */
    data class QuotationItems(@SerializedName("id") @Expose val id: Long?,
                              @SerializedName("quotationId") @Expose val quotationId: Long?,
                              @SerializedName("productId") @Expose val productId: Long?,
                              @SerializedName("description") @Expose val description: String?,
                              @SerializedName("quantity") @Expose val quantity: Double?,
                              @SerializedName("price") @Expose val price: Double?,
                              @SerializedName("taxPercentage") @Expose val taxPercentage: Float?,
                              @SerializedName("taxAmount") @Expose val taxAmount: Double?,
                              @SerializedName("discountType") @Expose val discountType: String?,
                              @SerializedName("discountPercentage") @Expose val discountPercentage: Float?,
                              @SerializedName("discountAmount") @Expose val discountAmount: Double?,
                              @SerializedName("amount") @Expose val amount: Double?,
                              @SerializedName("totalAmount") @Expose val totalAmount: Double?,
                              @SerializedName("additionalFields") @Expose var additionalFields: String?,
                              @SerializedName("createdAt") @Expose val createdAt: String?) : Serializable

    data class QuotationLogs(@SerializedName("id") @Expose val id: Long?,
                             @SerializedName("quotationId") @Expose val quotationId: Long?,
                             @SerializedName("status") @Expose val status: String?,
                             @SerializedName("statusText") @Expose val statusText: String?,
                             @SerializedName("statusAttachment") @Expose val statusAttachment: String?,
                             @SerializedName("statusUpdatedById") @Expose val statusUpdatedById: Long?,
                             @SerializedName("followupDate") @Expose val followupDate: String?,
                             @SerializedName("pdfFileName") @Expose val pdfFileName: String?,
                             @SerializedName("createdAt") @Expose val createdAt: String?,
                             @SerializedName("updatedAt") @Expose val updatedAt: String?,
                             var salesPersonName: String?
    ) : Serializable
}
