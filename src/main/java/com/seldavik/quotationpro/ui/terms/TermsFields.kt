/*
 * Holds the entered term text and returns a validation message, where the "None" message means the
 * text passed.
 */
package com.seldavik.quotationpro.ui.terms

data class TermsFields(
    var name: String? = null,
) {
    class TermsError {
        companion object {
            fun emptyName(): String = "Please enter term and condition"
            fun none(): String = "None"
        }
    }

    /**
     * Null and empty text fail, but whitespace-only text passes because only isNullOrEmpty is
     * checked.
     */
    fun isValidForUpdate(): String {
        if (name.isNullOrEmpty()) {
            return TermsError.emptyName()
        } else {
            return TermsError.none()
        }
    }

    override fun toString(): String = "TermsFormState(name=$name)"
}
