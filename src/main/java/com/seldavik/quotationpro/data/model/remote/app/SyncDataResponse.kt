/*
 * Holds the result of one sync call, with four lists that Gson fills from the JSON keys named in
 * each @SerializedName. Each list reuses a local entity type directly, so the parsed rows need no
 * separate mapping step.
 */
package com.seldavik.quotationpro.data.model.remote.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.model.local.settings.SettingsEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity

/**
 * Every list is nullable, so a key missing from the JSON leaves its field null rather than empty;
 * callers must check before iterating.
 */
data class SyncDataResponse(
    @SerializedName(value = "appSettings")
    @Expose
    val appSettings: List<SettingsEntity>?,

    @SerializedName(value = "regionList")
    @Expose
    val regionList: List<RegionEntity>?,

    @SerializedName(value = "stateList")
    @Expose
    val stateList: List<StateEntity>?,

    @SerializedName(value = "businessCategoryList")
    @Expose
    val businessCategoryList: List<BusinessCategoryEntity>?
)
