/*
 * Mutable, all-optional filter criteria, with each date bound kept both as a number and as text;
 * Serializable so it can be passed as an Intent extra.
 */
package com.seldavik.quotationpro.ui.budget_list.filter

import java.io.Serializable

data class FilterFields(
    var salesPersonName: String? = null,
    var salesPersonId: Long? = null,
    var quotationStatus: String? = null,
    var fromDateLong: Long? = null,
    var fromDate: String? = null,
    var toDateLong: Long? = null,
    var toDate: String? = null,
    var customerName: String? = null,
    var companyName: String? = null
): Serializable
