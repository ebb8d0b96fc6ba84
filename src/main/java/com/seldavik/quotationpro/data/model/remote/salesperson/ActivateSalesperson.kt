/*
 * Gson model whose salespersonId property is read and written as the JSON key userId.
 */
package com.seldavik.quotationpro.data.model.remote.salesperson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActivateSalesperson(
    @Expose
    @SerializedName("userId")
    val salespersonId: Long?
)
