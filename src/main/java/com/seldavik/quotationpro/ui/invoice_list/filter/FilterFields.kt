/*
 * Holds invoice-list filter criteria, keeping each date as both a Long and a String, and is
 * Serializable so it can travel as one object.
 */
package com.seldavik.quotationpro.ui.invoice_list.filter

import java.io.Serializable

data class FilterFields(
    var salesPersonName: String? = null,
    var salesPersonId: Long? = null,
    var status: String? = null,
    var fromDateLong: Long? = null,
    var fromDate: String? = null,
    var toDateLong: Long? = null,
    var toDate: String? = null,
    var customerName: String? = null,
    var companyName: String? = null
) : Serializable
