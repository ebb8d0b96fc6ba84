/*
 * Carries a single category id read from the "categoryId" key, which is null when the key is
 * absent.
 */
package com.seldavik.quotationpro.data.model.remote.category

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveCategory(

    @SerializedName("categoryId")
    @Expose
    val categoryId: Long?
)
