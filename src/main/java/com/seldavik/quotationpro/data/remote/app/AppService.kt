/*
 * Declares the Retrofit endpoints for device registration, sync and notifications. Each suspend
 * call returns the server's BaseResponse envelope. The three GET endpoints take a lastTimestamp
 * query value, and the form posts send their map entries as URL-encoded fields.
 */
package com.seldavik.quotationpro.data.remote.app

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.DeviceRegistration
import com.seldavik.quotationpro.data.model.remote.app.SyncDataResponse
import com.seldavik.quotationpro.data.model.remote.notification.NotificationResponse
import com.seldavik.quotationpro.data.model.remote.salesperson.SalespersonSync
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AppService {

    @FormUrlEncoded
    @POST("user/register-device")
    suspend fun registerDevice(@FieldMap options: Map<String, String>): BaseResponse<DeviceRegistration>

    /**
     * Calls the same endpoint as the overload above and adds an AUTH-TOKEN header, for calls that
     * send the token explicitly.
     */
    @FormUrlEncoded
    @POST("user/register-device")
    suspend fun registerDevice(
            @Header("AUTH-TOKEN") authToken: String,
            @FieldMap options: Map<String, String>
    ): BaseResponse<DeviceRegistration>

    /**
     * The timestamp goes into the query string, so a value of 0 is sent as ?lastTimestamp=0.
     */
    @GET("user/sync")
    suspend fun syncSalesperson(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<SalespersonSync>

    @GET("app/sync-data")
    suspend fun appSyncData(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<SyncDataResponse>

    @GET("user/notification-list")
    suspend fun getNotificationList(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<NotificationResponse>

}
