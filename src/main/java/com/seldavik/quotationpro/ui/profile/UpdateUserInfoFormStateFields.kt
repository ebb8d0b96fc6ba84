/*
 * Holds the name, email and contact number inputs and checks them in order, returning the first
 * failing rule's message, or "None" when every check passes.
 */
package com.seldavik.quotationpro.ui.profile

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class UpdateUserInfoFormStateFields(
    var name: String? = null,
    var email: String? = null,
    var contactNumber : String? = null
) {

    fun isValidForUpdateUser() =
        when {
            name.isNullOrEmpty() -> UpdateUserInfoError.emptyName()
            email.isNullOrEmpty()-> UpdateUserInfoError.emptyEmail()
            // The earlier branch has excluded null and empty email, so the assertion holds before
            // the isValidEmail extension runs.
            !email!!.isValidEmail() -> UpdateUserInfoError.invalidEmail()
            // The contact number is only checked for presence, not for format.
            contactNumber.isNullOrEmpty() -> UpdateUserInfoError.emptyContactNumber()
            else -> UpdateUserInfoError.none()
        }

    /**
     * The text includes name and email but not contactNumber.
     */
    override fun toString(): String =
        "UpdateUserInfoFormState(name=$name, email=$email)"

    class UpdateUserInfoError {
        companion object {
            fun none(): String = "None"
            fun emptyName(): String = "You can't update user without an name"
            fun emptyEmail(): String = "You can't update user without an email"
            fun invalidEmail(): String = "Invalid an email address"
            fun emptyContactNumber(): String = "You can't update user without phone number"
        }
    }
}
