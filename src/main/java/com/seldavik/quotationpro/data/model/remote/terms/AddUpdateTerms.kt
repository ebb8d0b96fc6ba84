/*
 * Wraps one term record under the JSON key "terms" for Gson.
 */
package com.seldavik.quotationpro.data.model.remote.terms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddUpdateTerms(
    @SerializedName("terms")
    @Expose
    val termsEntity: SyncTermsResponse.TermData?
)
