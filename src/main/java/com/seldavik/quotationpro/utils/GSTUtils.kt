package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity

/** GST rules, which apply only to a business whose region is India ("IN"). */
object GSTUtils {

    /**
     * Two digits, five capital letters, four digits, one letter, 1–9 or a letter, a literal Z,
     * then a digit or letter: 15 characters in all.
     */
    private val GST_NUMBER = Regex("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$")

    /**
     * Read on every access, so a change to the business settings takes effect at once.
     */
    private val isIndianBusiness: Boolean
        get() = App.usersBusinessSettings.business?.regionCode == "IN"

    /** A 15-character GSTIN: state code, PAN, entity number, "Z", check character. */
    fun isValidGSTNo(gstNo: String?): Boolean = gstNo != null && GST_NUMBER.matches(gstNo)

    /** True when the business is Indian and the customer's state code is missing. */
    fun isCustomerStateCodeRequired(stateCode: String?): Boolean = isIndianBusiness && stateCode.isNullOrEmpty()

    /**
     * A null customer counts as having no state code, so it is required for an Indian business.
     */
    fun isCustomerStateCodeRequired(customer: CustomerEntity?): Boolean = isCustomerStateCodeRequired(customer?.stateCode)

    /** True when the signed-in user's business is Indian and has no GST number yet. */
    val isGSTNumberRequiredForAuthUser: Boolean
        get() = isIndianBusiness && App.usersBusinessSettings.business?.taxNumber.isNullOrEmpty()
}
