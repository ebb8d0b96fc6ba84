/*
 * Holds the optional, mutable follow-up filter values: salesperson, quotation status, customer,
 * company and reference names; Serializable so it can be passed around whole.
 */
package com.seldavik.quotationpro.ui.quotation_followup

import java.io.Serializable

data class FollowupFilterFields(
    var salesPersonName: String? = null,
    var salesPersonId: Long? = null,
    var quotationStatus: String? = null,
    var customerName: String? = null,
    var companyName: String? = null,
    var referenceName: String? = null,
    var salespersonReferenceName: String? = null
) : Serializable
