/*
 * Gson model whose salespersonId property maps to the JSON key userId, matching
 * ActivateSalesperson.
 */
package com.seldavik.quotationpro.data.model.remote.salesperson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeactivateSalesperson(
    @Expose
    @SerializedName("userId")
    val salespersonId: Long?
)
