package com.seldavik.quotationpro.data.model.remote.salesperson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Holds one sync payload: an admin flag, the salespersons to add and the ids to remove. Every
 * field is nullable, so callers must handle a missing section, and an empty list also means there
 * is nothing to add or remove. The top-level isAdmin is an Int, while each Salesperson carries its
 * own isAdmin as a Byte.
 */
data class SalespersonSync(
    @Expose
    @SerializedName("isAdmin")
    val isAdmin: Int?,

    @Expose
    @SerializedName("add")
    val add: Add?,

    @Expose
    @SerializedName("remove")
    val remove: Remove?
) {
    /**
     * The Kotlin name salespersonList differs from the JSON key "userList", so the property can be
     * renamed freely, but changing the SerializedName string stops the list from being read.
     */
    data class Add(

        @Expose
        @SerializedName("userList")
        val salespersonList: List<Salesperson>?,
    )

    /**
     * These ids are Int, while Salesperson.id and the entity id are Long, so matching removals
     * against stored rows needs a conversion.
     */
    data class Remove(

        @Expose
        @SerializedName("userIds")
        val salespersonIds: List<Int>?,
    )

    /**
     * Mirrors one user record from the JSON field by field. Only id is non-nullable, and every
     * other field may be absent.
     */
    data class Salesperson(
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
        @SerializedName("designation")
        val designation: String?,

        @Expose
        @SerializedName("parentId")
        val parentId: Long?,

        @Expose
        @SerializedName("planId")
        val planId: Int?,

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("regionCode")
        val regionCode: String?,

        @Expose
        @SerializedName("isAdmin")
        val isAdmin: Byte?,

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
        // Copies every field unchanged, except the three timestamps. For each of those, a non-null
        // string becomes the .time of what DateTimeUtils.formatDate returns, and a null string
        // stays null without being parsed.
        fun toSalespersonEntity(): SalespersonEntity =
            SalespersonEntity(
                id = id,
                email = email,
                name = name,
                phoneNumber = phoneNumber,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                addressLine3 = addressLine3,
                profilePic = profilePic,
                designation = designation,
                parentId = parentId,
                planId = planId,
                status = status,
                regionCode = regionCode,
                isAdmin = isAdmin,
                isDeleted = isDeleted,
                createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time },
            )
    }
}
