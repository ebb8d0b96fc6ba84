/*
 * Pairs a language or currency code with its display label.
 */
package com.seldavik.quotationpro.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SupportedLanguagesCurrencyFields(
    @Expose @SerializedName("code") val code: String?,
    @Expose @SerializedName("label") val label: String?
) : Serializable {
    /**
     * Views that render toString, such as an ArrayAdapter, show the label, and a missing label
     * appears as empty text.
     */
    override fun toString(): String {
        return label ?: ""
    }
}
