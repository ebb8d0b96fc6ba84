/*
 * Lists notifications newest first by id, skipping ids of zero or below, and reports the highest
 * id stored.
 */
package com.seldavik.quotationpro.data.local.dao.notification

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity

@Dao
interface NotificationDao: BaseDao<NotificationEntity> {

    @Query("Select * from notification where id > 0 order by id desc")
    suspend fun getNotificationList() : List<NotificationEntity>

    /**
     * Takes the max over every row, including ids the list query skips.
     */
    @Query("Select max(id) from notification")
    suspend fun getLastIdNotificationAdded(): Long

    @Query("DELETE FROM notification")
    suspend fun nukeTable()
}
