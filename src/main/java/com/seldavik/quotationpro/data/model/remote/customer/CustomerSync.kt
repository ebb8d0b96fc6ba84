/*
 * Holds a customer sync payload that Gson maps from JSON: an add section with full customer
 * records and a remove section with only customer ids. Both sections and their lists are nullable,
 * so callers must handle a payload carrying either one, both or neither. Each added record turns
 * into a local CustomerEntity through toCustomerEntity, which copies fields one to one and reworks
 * only the three timestamp strings. Every class implements Serializable, so instances can be
 * written with Java serialization.
 */
package com.seldavik.quotationpro.data.model.remote.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.utils.DateTimeUtils
import java.io.Serializable

data class CustomerSync(
    @Expose
    @SerializedName("add")
    val add: Add?,
    @Expose
    @SerializedName("remove")
    val remove: Remove?
) : Serializable {
    /**
     * Carries complete customer records, each of which can be stored locally after conversion.
     */
    data class Add(
        @Expose
        @SerializedName("customerList")
        val customerList: List<CustomerData>?,
    ) : Serializable

    /**
     * Names customers to drop only by their ids; no entity is built for these.
     */
    data class Remove(
        @Expose
        @SerializedName("customerIds")
        val customerIds: List<Long>?,
    ) : Serializable

    data class CustomerData(
        @Expose
        @SerializedName("id")
        val id: Long,
        @Expose
        @SerializedName("email")
        val email: String?,
        @Expose
        @SerializedName("name")
        val name: String?,
        @Expose
        @SerializedName("phoneNumber")
        val phoneNumber: String?,
        @Expose
        @SerializedName("addressLine1")
        val addressLine1: String?,
        @Expose
        @SerializedName("addressLine2")
        val addressLine2: String?,
        @Expose
        @SerializedName("addressLine3")
        val addressLine3: String?,
        @Expose
        @SerializedName("profilePic")
        val profilePic: String?,
        @Expose
        @SerializedName("companyName")
        val companyName: String?,
        @Expose
        @SerializedName("taxNumber")
        val taxNumber: String?,
        @Expose
        @SerializedName("panNumber")
        val panNumber: String?,
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("stateCode")
        val stateCode: String?,
        @Expose
        @SerializedName("otherInfo")
        val otherInfo: String?,
        @Expose
        @SerializedName("deliveryAddress")
        val deliveryAddress: String?,
        @Expose
        @SerializedName("addedBy")
        val addedBy: Long?,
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
    ) : Serializable {
        // All fields except the three timestamps pass through unchanged. Each non-null timestamp
        // string goes through DateTimeUtils.formatDate, and the entity stores the time value of
        // that result. A null string stays null and never reaches the parser.
        fun toCustomerEntity(): CustomerEntity {
            return CustomerEntity(
                id = this.id,
                email = this.email,
                name = this.name,
                phoneNumber = this.phoneNumber,
                addressLine1 = this.addressLine1,
                addressLine2 = this.addressLine2,
                addressLine3 = this.addressLine3,
                profilePic = this.profilePic,
                companyName = this.companyName,
                taxNumber = this.taxNumber,
                panNumber = this.panNumber,
                status = this.status,
                stateCode = this.stateCode,
                otherInfo = this.otherInfo,
                deliveryAddress = this.deliveryAddress,
                addedBy = this.addedBy,
                isDeleted = this.isDeleted,
                createdAt = this.createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt = this.updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt = this.deletedAt?.let { DateTimeUtils.formatDate(it).time },
            )
        }
    }
}
