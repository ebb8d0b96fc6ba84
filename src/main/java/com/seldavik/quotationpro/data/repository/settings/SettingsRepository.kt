package com.seldavik.quotationpro.data.repository.settings

import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

/**
 * Settings come back as a SettingsMap, both from the cache and from the remote fetch.
 */
interface SettingsRepository {
    //this function is used to load data from cache
    fun fetchBusinessSettingsCache(): Flow<Resource<SettingsMap>>

    //this function is used to load data from backend and cache from server
    fun fetchBusinessSettingsRemote(showLoader: Boolean = true): Flow<Resource<SettingsMap>>

    /**
     * Reads only the local table; no remote refresh happens here.
     */
    fun fetchRegionListCache(): Flow<Resource<List<RegionEntity>>>

    /**
     * The options map holds the changed settings as string pairs.
     */
    fun updateSettings(options: HashMap<String, String>): Flow<Resource<BaseResponse<BusinessSettingsResponse>>>
}
