/*
 * Holds optional follow-up filter values: salesperson name and id, quotation status, customer and
 * company; Serializable so it can be passed between screens.
 */
package com.seldavik.quotationpro.ui.budget_followup

import java.io.Serializable

data class FollowupFilterFields(
        var salesPersonName: String? = null,
        var salesPersonId: Long? = null,
        var quotationStatus: String? = null,
        var customerName: String? = null,
        var companyName: String? = null
) : Serializable
