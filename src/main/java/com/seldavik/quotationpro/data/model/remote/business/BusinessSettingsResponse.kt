/*
 * Gson fills this from a JSON reply, mapping the "business" and "businessSettings" keys straight
 * onto the local entity types.
 */
package com.seldavik.quotationpro.data.model.remote.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingsEntity

/**
 * Either field stays null when its key is missing; business is a var and can be reassigned after
 * parsing.
 */
data class BusinessSettingsResponse(

    @SerializedName("business")
    @Expose
    var business: BusinessEntity?,

    @SerializedName("businessSettings")
    @Expose
    val businessSettings: List<BusinessSettingsEntity>?

)
