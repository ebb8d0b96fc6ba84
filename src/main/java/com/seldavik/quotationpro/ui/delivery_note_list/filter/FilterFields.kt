/*
 * Holds the optional delivery-note filter criteria, which Serializable lets go into a Bundle or
 * Intent.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.filter

import java.io.Serializable

/**
 * Dates are kept both as text and as Long values.
 */
data class FilterFields(
    var salesPersonName: String? = null,
    var salesPersonId: Long? = null,
    var status: String? = null,
    var fromDateLong: Long? = null,
    var fromDate: String? = null,
    var toDateLong: Long? = null,
    var toDate: String? = null,
    var customerName: String? = null,
    var companyName: String? = null,
): Serializable
