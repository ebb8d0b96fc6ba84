/*
 * Holds the salesperson form's entered values as nullable, mutable strings and checks them in a
 * fixed order. The check returns one of the nested error holder's message strings, with its none()
 * text when every check passes.
 */
package com.seldavik.quotationpro.ui.salesperson

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class SalespersonFields(
    var name: String? = null,
    var email: String? = null,
    var phoneNo: String? = null,
    var address1: String? = null,
    var address2: String? = null
) {

    class SalespersonError {

        companion object {

            fun none() = "None"

            fun emptyName() = "Enter name"

            fun emptyEmail() = "Enter an email"

            fun invalidEmail() = "Invalid an email address"

            fun emptyPhoneNo() = "Enter salesperson phone number"

        }
    }

    /**
     * Only email and phone number appear in this text; name and both address lines are left out.
     */
    override fun toString(): String {
        return "SalespersonFormState(email=$email, phoneNo=$phoneNo)"
    }

    /**
     * The first failing check wins, so a blank name hides any email problem, and the address
     * fields are never checked.
     */
    fun isValidForUpdate(): String? {
        return when {
            name.isNullOrEmpty() -> SalespersonError.emptyName()
            email.isNullOrEmpty() -> SalespersonError.emptyEmail()
            // The non-null assertion is reached only after the previous branch has ruled out a
            // null or empty email.
            !email!!.isValidEmail() -> SalespersonError.invalidEmail()
            phoneNo.isNullOrEmpty() -> SalespersonError.emptyPhoneNo()
            else -> SalespersonError.none()
        }
    }

}
