/*
 * Holds the category form's name input and checks it. The check returns a message string rather
 * than a boolean.
 */
package com.seldavik.quotationpro.ui.category

data class CategoryFields (
    var name: String? = null
){
    class CategoryError {
        companion object {
            fun emptyName() = "Enter category name"
            fun none() = "None"
        }
    }
    override fun toString(): String {
        return "CategoryFormState(email=$name)"
    }


    /**
     * Null and empty names fail, but a name of only spaces passes. Callers detect success by
     * comparing the result with the none() text.
     */
    fun isValidForUpdate(): String{
        return when{
            (name.isNullOrEmpty()) -> CategoryError.emptyName()
            else -> CategoryError.none()
        }
    }

    private fun isNumeric(s: String): Boolean {
        return try {
            s.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }
}
