/*
 * Models a term sync payload: an add section holding full term records and a remove section
 * holding only term ids, either of which may be absent. Each TermData converts itself into the
 * local TermsEntity, turning its date strings into the time values DateTimeUtils.formatDate
 * yields.
 */
package com.seldavik.quotationpro.data.model.remote.terms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

data class SyncTermsResponse(
    @SerializedName("add")
    @Expose
    val add: Add?,
    @SerializedName("remove")
    @Expose
    val remove: Remove?
) {
    data class Add(
        @SerializedName("termsList")
        @Expose
        val termsList: List<TermData>?,
    )

    data class Remove(
        @SerializedName("termsIds")
        @Expose
        val termsIds: List<Int>?
    )

    /**
     * Only id is declared non-null; every other field may be missing from the JSON, and isDeleted
     * arrives as a numeric Byte flag.
     */
    data class TermData(
        @SerializedName("id")
        @Expose
        val id: Int,
        @SerializedName("businessId")
        @Expose
        val businessId: Long?,
        @SerializedName("type")
        @Expose
        val type: String?,
        @SerializedName("text")
        @Expose
        val text: String?,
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
        /**
         * Copies id, businessId, type, text and isDeleted unchanged; each null date string stays
         * null, and any other is parsed by DateTimeUtils.formatDate, keeping the result's time
         * value.
         */
        fun toTermEntity(): TermsEntity {
            return TermsEntity(
                id = id,
                businessId = businessId,
                type = type,
                text = text,
                isDeleted = isDeleted,
                createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time }
            )
        }
    }
}
