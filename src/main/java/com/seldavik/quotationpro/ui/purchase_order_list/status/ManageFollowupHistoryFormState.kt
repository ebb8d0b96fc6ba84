/*
 * Plain mutable holder of per-field error texts and validity flags, all starting as null or false.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.status

data class ManageFollowupHistoryFormState (

    var    statusError: String? = null,
    var   followupDateError: String? = null,
    var isStatusFieldValid : Boolean = false,
    var isFollowupDateFieldValid : Boolean = false,
    var    isDataValid: Boolean = false,
    var    showError: Boolean = false
)
