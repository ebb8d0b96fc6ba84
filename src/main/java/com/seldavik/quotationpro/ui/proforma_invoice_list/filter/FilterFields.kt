/*
 * Holds optional filter values for a list, every one nullable and mutable; being Serializable, the
 * whole set can be serialized as one object.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.filter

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
