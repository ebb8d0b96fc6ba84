/*
 * Declares customer operations as Flows of Resource: fetching the list from the server, and
 * adding, updating or removing a customer. Add and update take plain string maps rather than
 * RequestBody maps.
 */
package com.seldavik.quotationpro.data.repository.customer

import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer
import com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.Flow

interface CustomerRepository {
    /**
     * isSyncRunning defaults to false, so ordinary callers can leave it out.
     */
    fun getCustomerListRemote(isSyncRunning: Boolean = false): Flow<Resource<List<CustomerEntity>>>
    fun addCustomerRemote(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateCustomer>>>
    fun updateCustomerRemote(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateCustomer>>>
    fun removeCustomerRemote(customerId: Long): Flow<Resource<BaseResponse<RemoveCustomer>>>
}
