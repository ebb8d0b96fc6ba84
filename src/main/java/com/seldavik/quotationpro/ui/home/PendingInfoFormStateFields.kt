/*
 * Validates pending user info and returns an error message string, or "None" when it passes. Each
 * check is skipped when its flag shows the value is already verified or valid.
 */
package com.seldavik.quotationpro.ui.home

import com.seldavik.quotationpro.utils.CommonUtils

data class PendingInfoFormStateFields(
    var contactNumber: String? = null,
    var categoryId: Long? = null,
    var otherCategory: String? = null,
    val isAuthPhoneVerified: Boolean,
    val isValidBusinessCategory: Boolean,
) {
    /**
     * Checks run in order, so when both fail only the contact-number message is returned.
     */
    fun isValidInfo(): String {
        if (!isAuthPhoneVerified  && contactNumber.isNullOrEmpty())
            return PendingInfoError.emptyContactNumber()

        if (!isValidBusinessCategory && !CommonUtils.isBusinessCategoryValid(categoryId, otherCategory))
            return PendingInfoError.emptyBusinessCategory()

        return PendingInfoError.none()
    }

    /**
     * Returns a fixed string, so printing an instance shows no field values, including the contact
     * number.
     */
    override fun toString(): String = "PendingInfoFormState()"

    class PendingInfoError {
        companion object {
            fun none() = "None"

            fun emptyContactNumber() = "You can't update user without phone number"

            fun emptyBusinessCategory() = "You can't update user without business category"
        }
    }
}
