/*
 * Holds the followup form's chosen status and date, and reports the first missing field as a
 * message string, or "None" when both are filled.
 */
package com.seldavik.quotationpro.ui.budget_list.status

data class ManageFollowupHistoryFields(var status: String? = null, var followupDate: String? = null) {
    class ManageFollowupHistoryError {
        companion object {
            fun emptyStatus(): String = "Choose status"
            fun emptyFollowupDate(): String = "Choose followup date"
            fun none(): String = "None"
        }
    }

    /**
     * Status is checked before the date, so if both are null or empty only the status message is
     * returned.
     */
    fun isValidForUpdate(): String = when {
        status.isNullOrEmpty() -> ManageFollowupHistoryError.emptyStatus()
        followupDate.isNullOrEmpty() -> ManageFollowupHistoryError.emptyFollowupDate()
        else -> ManageFollowupHistoryError.none()
    }

    override fun toString(): String =
        "ManageFollowupHistoryFormState(status=$status, followupDate=$followupDate)"
}
