/*
 * Declares the Retrofit endpoints for salespeople, which live under the user path. They cover a
 * sync keyed by timestamp, form-encoded create and update calls built from caller-supplied field
 * maps, and activate and deactivate calls by id. Every call suspends and returns a BaseResponse
 * wrapper.
 */
package com.seldavik.quotationpro.data.remote.salesperson

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.salesperson.ActivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.SalespersonSync

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SalespersonService {
    companion object {
        const val USER = "user"
    }

    /**
     * The timestamp goes unchanged into the lastTimestamp query, so passing 0 requests
     * user/sync?lastTimestamp=0.
     */
    @GET("user/sync")
    suspend fun syncSalesperson(@Query("lastTimestamp") timestamp: Long): BaseResponse<SalespersonSync>

    @POST("user/create")
    @FormUrlEncoded
    suspend fun createSalesperson(@FieldMap options: Map<String, String>): BaseResponse<AddUpdateSalesperson>

    @POST("user/update")
    @FormUrlEncoded
    suspend fun updateSalesperson(@FieldMap options: Map<String, String>): BaseResponse<AddUpdateSalesperson>

    /**
     * The id is posted as the form field userId, unlike the plain id field used in the other
     * services.
     */
    @POST("user/activate")
    @FormUrlEncoded
    suspend fun activateSalesperson(@Field("userId") id: Long): BaseResponse<ActivateSalesperson>

    @POST("user/deactivate")
    @FormUrlEncoded
    suspend fun deactivateSalesperson(@Field("userId") id: Long): BaseResponse<DeactivateSalesperson>
}
