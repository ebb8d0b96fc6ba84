/*
 * Nullable, mutable holder for purchase-order filter choices, keeping each date bound as both Long
 * and String; Serializable so it fits in a Bundle.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.filter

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
):Serializable
