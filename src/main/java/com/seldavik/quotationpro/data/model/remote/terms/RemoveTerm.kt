/*
 * Carries one nullable term id, serialized by Gson as "term_id".
 */
package com.seldavik.quotationpro.data.model.remote.terms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveTerm(
    @SerializedName("term_id")
    @Expose
    val termId: Int?
)
