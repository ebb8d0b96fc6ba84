/*
 * Models a Gson-parsed response holding a list of notification records and converts each record
 * into a NotificationEntity. The nested record type mirrors the JSON keys one to one. Its
 * converter copies most fields unchanged and turns the three timestamp strings into the time value
 * of what DateTimeUtils.formatDate returns.
 */
package com.seldavik.quotationpro.data.model.remote.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * The list is nullable, so callers must handle a missing notificationList key as well as an empty
 * list.
 */
data class NotificationResponse(
    @SerializedName("notificationList")
    @Expose
    val notificationList: List<NotificationData>?

) {

    /**
     * Only id is declared non-null, but Gson does not check Kotlin nullability, so a missing id is
     * not rejected when parsing.
     */
    data class NotificationData(

        @SerializedName("id")
        @Expose
        val id: Long,

        @SerializedName("fromUserId")
        @Expose
        val fromUserId: Long?,

        @SerializedName("toUserId")
        @Expose
        val toUserId: Long?,

        @SerializedName("fcmTopic")
        @Expose
        val fcmTopic: String?,

        @SerializedName("type")
        @Expose
        val type: String?,

        @SerializedName("message")
        @Expose
        val message: String?,

        @SerializedName("jsonData")
        @Expose
        val jsonData: String?,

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

        fun toNotificationEntity(): NotificationEntity {
            // A null timestamp stays null and is never passed to formatDate.
            return NotificationEntity(
                id = id,
                fromUserId = fromUserId,
                toUserId = toUserId,
                fcmTopic = fcmTopic,
                type = type,
                message = message,
                jsonData = jsonData,
                createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time},
                deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time }
            )
        }
    }
}
