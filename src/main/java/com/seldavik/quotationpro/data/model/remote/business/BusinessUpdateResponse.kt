/*
 * Holds a parsed update reply with the same two JSON keys and entity types as the settings reply.
 */
package com.seldavik.quotationpro.data.model.remote.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingsEntity

/**
 * This is a plain class, not a data class, so instances compare by identity and have no copy
 * method.
 */
class BusinessUpdateResponse(

    @SerializedName("business")
    @Expose
    val business: BusinessEntity?,

    @SerializedName("businessSettings")
    @Expose
    val businessSettings: List<BusinessSettingsEntity>?

)
