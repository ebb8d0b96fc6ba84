/*
 * Declares the salesperson data contract: a locally cached map keyed by Long id, a server sync,
 * and create, update, activate and deactivate requests. Every method returns a Flow of Resource,
 * so callers collect the flow to get the outcome.
 */
package com.seldavik.quotationpro.data.repository.salesperson

import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.salesperson.ActivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson
import com.seldavik.quotationpro.data.remote.Resource

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface SalespersonRepository {
    //this function is used to load data from cache
    fun getSalespersonsMapCache(): Flow<Resource<Map<Long, SalespersonEntity>>>

    //this function is used to sync data from backend and cache from server
    fun syncSalesperson(isSyncRunning: Boolean = false): Flow<Resource<List<SalespersonEntity>>>

    /**
     * Create and update take the same string-to-string option map and return the same
     * AddUpdateSalesperson response type.
     */
    fun createSalesperson(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateSalesperson>>>

    fun updateSalesperson(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateSalesperson>>>

    fun activateSalesperson(salespersonId: Long): Flow<Resource<BaseResponse<ActivateSalesperson>>>

    fun deactivateSalesperson(salespersonId: Long): Flow<Resource<BaseResponse<DeactivateSalesperson>>>
}
