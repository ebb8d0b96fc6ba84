package com.seldavik.quotationpro.data.repository.app

import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.DeviceRegistration
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Defines the contract for app-related data operations.
 * This interface encapsulates the logic for communicating with data sources
 * related to fetching application-specific data.
 */
interface AppRepository {
    /**
     * Fetches the list of states from cache.
     * @return A Flow emitting a [Resource] of a list of [StateEntity] objects, reflecting loading, success, or error states.
     */
    fun fetchStateListCache(): Flow<Resource<List<StateEntity>>>

    /**
     * Emits the device registration result wrapped in a Resource, so callers see loading and error
     * states as well as the server's BaseResponse.
     */
    fun registerDevice(): Flow<Resource<BaseResponse<DeviceRegistration>>>

    /**
     * Fetches app settings from the remote source as a flat map of string keys to string values.
     */
    fun fetchAppSettingsRemote(): Flow<Resource<Map<String, String>>>

    /**
     * Fetches notifications remotely, returned as local NotificationEntity objects.
     */
    fun getNotificationListRemote(): Flow<Resource<List<NotificationEntity>>>
}
