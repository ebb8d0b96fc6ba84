package com.seldavik.quotationpro.data.model.local.notification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The table name comes from the companion constant, so changing TABLE_NAME renames the table in
 * the Room schema.
 */
@Entity(tableName = NotificationEntity.TABLE_NAME)
data class NotificationEntity(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @SerializedName("fromUserId")
    @Expose
    @ColumnInfo(name = COLUMN_FROM_USER_ID)
    val fromUserId: Long?,

    @SerializedName("toUserId")
    @Expose
    @ColumnInfo(name = COLUMN_TO_USER_ID)
    val toUserId: Long?,

    @SerializedName("fcmTopic")
    @Expose
    @ColumnInfo(name = COLUMN_FCM_TOPIC)
    val fcmTopic: String?,

    @SerializedName("type")
    @Expose
    @ColumnInfo(name = COLUMN_TYPE)
    val type: String?,

    @SerializedName("message")
    @Expose
    @ColumnInfo(name = COLUMN_MESSAGE)
    val message: String?,

    @SerializedName("jsonData")
    @Expose
    @ColumnInfo(name = COLUMN_JSON_DATA)
    val jsonData: String?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: Long?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: Long?,

    @SerializedName("deletedAt")
    @Expose
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?

) {
    companion object {
        const val TABLE_NAME: String = "notification"
        const val COLUMN_ID: String = "id"
        const val COLUMN_FROM_USER_ID: String = "from_user_id"
        const val COLUMN_TO_USER_ID: String = "to_user_id"
        const val COLUMN_FCM_TOPIC: String = "fcm_topic"
        const val COLUMN_TYPE: String = "type"
        const val COLUMN_MESSAGE: String = "message"
        const val COLUMN_JSON_DATA: String = "json_data"
        const val COLUMN_CREATED_AT: String = "created_at"
        const val COLUMN_UPDATED_AT: String = "updated_at"
        const val COLUMN_DELETED_AT: String = "deleted_at"
    }
}
