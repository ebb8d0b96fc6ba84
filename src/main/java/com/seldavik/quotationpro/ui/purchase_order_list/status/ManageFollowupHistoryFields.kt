/*
 * Holds the follow-up form's status and date and checks them, returning an error text or a none
 * marker.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.status

data class ManageFollowupHistoryFields (

    var    status: String? = null,
    var   followupDate: String? = null
) {

    /**
     * Status is checked first, so with both fields empty only "Choose status" is returned; the
     * date error appears only once a status is set.
     */
    fun isValidForUpdate() : String {

        if (status.isNullOrEmpty()) {
            return ManageFollowupHistoryError.emptyStatus()
        }

        if (followupDate.isNullOrEmpty()) {
            return ManageFollowupHistoryError.emptyFollowupDate()
        }

        return ManageFollowupHistoryError.none()
    }

    override fun toString(): String {
        return "ManageFollowupHistoryFormState(status=$status, followupDate=$followupDate)"
    }

    class ManageFollowupHistoryError {

        companion object {

            fun emptyStatus() = "Choose status"

            fun emptyFollowupDate() = "Choose followup date"

            fun none() = "None"
        }
    }

}
