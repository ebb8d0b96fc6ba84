package com.seldavik.quotationpro.ui.quotation_list.filter

// Defined field of names which are required to apply filter

data class FilterFields(
    var salesPersonName: String? = null,
    var salesPersonId: Long? = null,
    var quotationStatus: String? = null,
    var fromDateLong: Long? = null,
    var fromDate: String? = null,
    var toDateLong: Long? = null,
    var toDate: String? = null,
    var customerName: String? = null,
    var companyName: String? = null,
    var referenceName: String? = null,
    var salespersonReferenceName: String? = null
) : java.io.Serializable
