/*
 * Holds the editable business profile values and checks them in a fixed order, returning the
 * message for the first rule that fails. Checks stop at that first failure, so only one message is
 * reported at a time. A passing result is the text from BusinessError.none(), so callers tell
 * success from failure by comparing strings.
 */
package com.seldavik.quotationpro.ui.business

import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.extension.isValidEmail

data class BusinessFields(
    var name:String? = null,
    var email: String? = null,
    var phoneNo: String? = null,
    var taxNo: String? = null,
    var userRegionCode: String? = null,
    var categoryId: Long? = null,
    var otherCategory: String? = null,
    var stateCode:String? = null) {

    fun isValidForUpdate(): String {

        if (name.isNullOrEmpty()) {
            return BusinessError.emptyName()
        }

        if (email.isNullOrEmpty()) {
            return BusinessError.emptyEmail()
        }

        // The empty check above already returns for a null email, so the non-null assertion here
        // cannot throw.
        if (!(email?.isValidEmail()!!)) {
            return BusinessError.invalidEmail()
        }

        if (phoneNo.isNullOrEmpty()) {
            return BusinessError.emptyPhoneNo()
        }

        // The GST format is checked only when the region is "IN" and a tax number was entered. An
        // empty tax number passes for every region.
        if (!userRegionCode.isNullOrEmpty() && !taxNo.isNullOrEmpty()) {
            if (userRegionCode.equals("IN") && !GSTUtils.isValidGSTNo(taxNo)) {
                return BusinessError.invalidGSTNo()
            }
        }

        // For region "IN" a state must be selected; a null or empty region skips this rule.
        if (!userRegionCode.isNullOrEmpty() && userRegionCode.equals("IN") && stateCode.isNullOrEmpty()) {
            return BusinessError.emptyState()
        }

        // CommonUtils decides category validity from both the category id and the free-text other
        // category.
        if( !CommonUtils.isBusinessCategoryValid(categoryId = categoryId, otherCategory=otherCategory)){
            return BusinessError.emptyBusinessCategory()
        }

        return BusinessError.none()
    }

    override fun toString(): String {
        return "BusinessFormState(email=$email, password=$email)"
    }

    /**
     * Success is signalled by the text of none(), so that text must stay different from every
     * error message.
     */
    class BusinessError {

        companion object {
            fun none(): String {
                return "None"
            }
            fun emptyName(): String {
                return "You can't update user without an name"
            }
            fun emptyEmail(): String {
                return "You can't update without an email"
            }
            fun emptyPhoneNo(): String {
                return "You can't update user without phone number"
            }
            fun invalidEmail(): String {
                return "Invalid an email address"
            }
            fun emptyState(): String {
                return "Please select state"
            }
            fun invalidGSTNo(): String {
                return "GST number is invalid"
            }
            fun emptyBusinessCategory(): String {
                return "You can't update user without business category"
            }

        }
    }
}
