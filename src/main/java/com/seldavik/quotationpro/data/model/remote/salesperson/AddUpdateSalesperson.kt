/*
 * Gson model wrapping one salesperson record, which travels under the JSON key user.
 */
package com.seldavik.quotationpro.data.model.remote.salesperson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddUpdateSalesperson(
    @Expose
    @SerializedName("user")
    val salesperson: SalespersonSync.Salesperson?
)
