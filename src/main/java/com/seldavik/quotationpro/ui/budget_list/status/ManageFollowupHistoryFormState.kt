package com.seldavik.quotationpro.ui.budget_list.status

/**
 * Data validation state of the followup history form.
 */
data class ManageFollowupHistoryFormState(
    var statusError: String? = null,
    var followupDateError: String? = null,
    var isStatusFieldValid: Boolean = false,
    var isFollowupDateFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false,
)
