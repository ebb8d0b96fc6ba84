/*
 * Declares the customer endpoints as suspend Retrofit calls: a sync keyed by lastTimestamp,
 * form-encoded create and update that share the AddUpdateCustomer reply, and removal by id. Paths
 * are relative to the client's base URL under the CUSTOMER prefix.
 */
package com.seldavik.quotationpro.data.remote.customer

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Service interface for customer endpoints.
 */
interface CustomerService {

    @GET("$CUSTOMER/sync")
    suspend fun getCustomerList(
        @Query("lastTimestamp") lastTimestamp: Long,
    ): BaseResponse<CustomerSync>

    @FormUrlEncoded
    @POST("$CUSTOMER/create")
    suspend fun addCustomer(
        @FieldMap options: Map<String,String>
    ): BaseResponse<AddUpdateCustomer>

    /**
     * The form encoding is the same as in addCustomer, and there is no separate id parameter, so
     * anything identifying the record travels inside the map.
     */
    @FormUrlEncoded
    @POST("$CUSTOMER/update")
    suspend fun updateCustomer(
        @FieldMap options: Map<String,String>
    ): BaseResponse<AddUpdateCustomer>

    @FormUrlEncoded
    @POST("$CUSTOMER/remove")
    suspend fun removeCustomer(
        @Field("id")  customerId: Long
    ): BaseResponse<RemoveCustomer>

    companion object {
        const val CUSTOMER = "customer"
    }
}
