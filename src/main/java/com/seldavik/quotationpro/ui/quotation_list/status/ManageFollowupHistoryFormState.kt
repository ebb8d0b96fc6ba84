/*
 * Holds the follow-up form's per-field error messages and validity flags, plus whether errors
 * should be shown.
 */
package com.seldavik.quotationpro.ui.quotation_list.status

data class ManageFollowupHistoryFormState(
    var statusError: String? = null,
    var followupDateError: String? = null,
    var isStatusFieldValid: Boolean = false,
    var isFollowupDateFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
