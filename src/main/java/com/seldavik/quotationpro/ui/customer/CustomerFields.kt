/*
 * Holds a customer form's entries and checks them before saving, returning a message string
 * instead of throwing. isValidForUpdate runs its checks in a fixed order and stops at the first
 * failure, and CustomerError supplies the messages, with "None" meaning every check passed.
 */
package com.seldavik.quotationpro.ui.customer

import com.seldavik.quotationpro.ui.customer.ManageCustomerActivity.Type
import com.seldavik.quotationpro.utils.GSTUtils

data class CustomerFields constructor(
    var name: String? = null,
    var companyName: String? = null,
    var email: String? = null,
    var phoneNo: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var address3: String? = null,
    var taxNumber: String? = null,
    var stateCode: String? = null,
    var type: Type? = null
) {

    fun isValidForUpdate(): String {

        // Either name is enough, and a name made only of spaces is not empty, so it passes.
        if (name.isNullOrEmpty() && companyName.isNullOrEmpty()) {
            return CustomerError.emptyName()
        }

        // The tax number is optional, so it is validated only when its trimmed value is not empty.
        if (taxNumber?.trim().isNullOrEmpty().not()) {
            if (!GSTUtils.isValidGSTNo(taxNumber)) return CustomerError.invalidGSTNo()
        }

        // Even when GSTUtils reports that a state code is required, only a form opened from the
        // invoice-creation screen fails here.
        if (GSTUtils.isCustomerStateCodeRequired(stateCode)) {
            if (type == Type.FROM_CREATE_INVOICE_SCREEN) {
                return CustomerError.emptyState()
            }
        }

        return CustomerError.none()
    }

    override fun toString(): String {
        return "CustomerFormState(email=$email, phoneNo=$phoneNo)"
    }

    class CustomerError {
        companion object {
            fun emptyName(): String {
                return "Enter customer name or company name"
            }

            fun emptyPhoneNo(): String {
                return "Enter customer phone number"
            }

            fun emptyState(): String {
                return "Please select state"
            }

            fun invalidGSTNo(): String {
                return "GST number is invalid"
            }

            fun none(): String {
                return "None"
            }
        }
    }
}
