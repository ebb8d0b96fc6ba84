/*
 * Each permission is read from the business settings of the signed-in user on every access, so a
 * change to those settings takes effect at once; nothing is cached here.
 */
package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.utils.Constants.BusinessSettingsGroupKeys.SalesUser

/** A salesperson's permissions, from the "sales-user" settings group; "1" grants, anything else or nothing denies. */
object SalesUserUtils {

    /**
     * The value is trimmed and parsed as an integer, so " 1 " and "01" grant; "true", "yes", "2",
     * a missing key or a missing settings map deny.
     */
    private fun isEnabled(key: String): Boolean =
        App.usersBusinessSettings.salesUserSettingsMap?.get(key)?.value?.trim()?.toIntOrNull() == 1

    val isCanAccessTerms: Boolean get() = isEnabled(SalesUser.CAN_ACCESS_TERMS)
    val isCanAccessBusiness: Boolean get() = isEnabled(SalesUser.CAN_ACCESS_BUSINESS)
    val isCanAccessProduct: Boolean get() = isEnabled(SalesUser.CAN_ACCESS_PRODUCT)
    val isCanAccessInvoice: Boolean get() = isEnabled(SalesUser.CAN_ACCESS_INVOICE)
    val isCanAccessQuotationLumpsumAmount: Boolean get() = isEnabled(SalesUser.CAN_ACCESS_QUOTATION_LUMPSUM_AMOUNT)
    val isCanAccessQuotationOtherCharges: Boolean get() = isEnabled(SalesUser.CAN_ACCESS_QUOTATION_OTHER_CHARGES)
    val isCanAccessMakeQuotation: Boolean get() = isEnabled(SalesUser.CAN_MAKE_QUOTATION)

    fun shouldDisplayOtherCustomers(): Boolean = isEnabled(SalesUser.SHOULD_DISPLAY_OTHER_CUSTOMERS)

    fun canSalespersonCreateProduct(): Boolean = isEnabled(SalesUser.SHOULD_ALLOW_CREATE_PRODUCT)
}
