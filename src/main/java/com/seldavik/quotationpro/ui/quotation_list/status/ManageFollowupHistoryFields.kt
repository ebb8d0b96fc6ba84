/*
 * Holds the status and followup date entered on the form. isValidForUpdate returns a message
 * string rather than a boolean, and "None" means both fields are filled.
 */
package com.seldavik.quotationpro.ui.quotation_list.status

data class ManageFollowupHistoryFields(
    var status: String? = null,
    var followupDate: String? = null
) {
    /**
     * Status is checked first, so when both fields are empty only the status message comes back.
     */
    fun isValidForUpdate() = when {
        status.isNullOrEmpty() -> ManageFollowupHistoryError.emptyStatus()
        followupDate.isNullOrEmpty() -> ManageFollowupHistoryError.emptyFollowupDate()
        else -> ManageFollowupHistoryError.none()
    }

    class ManageFollowupHistoryError {
        companion object {
            fun none(): String = "None"
            fun emptyStatus(): String = "Choose status"
            fun emptyFollowupDate(): String = "Choose followup date"
        }
    }

    override fun toString(): String {
        return "ManageFollowupHistoryFormState(status=$status, followupDate=$followupDate)"
    }
}
