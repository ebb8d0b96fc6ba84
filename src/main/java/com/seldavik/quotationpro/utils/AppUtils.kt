package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.App

/**
 * isAuthUserCanAccessFeature lets admins through first; for everyone else each known feature
 * string maps to a SalesUserUtils check, and any string not listed returns true.
 */
object AppUtils {

    /**
     * A utility function to check if the authenticated user has access to a specific feature.
     * It returns `true` if the user is an admin or if the user has access to the given feature.
     *
     * @param feature The feature you want to check access for (as a String constant).
     * @return `true` if the user has access to the feature, `false` otherwise.
     */
    fun isAuthUserCanAccessFeature(feature: String): Boolean {
        // Return true if the user is an admin
        if (isAdmin()) return true

        // Check access based on the provided feature
        return when (feature) {
            "canAccessQuotationOtherCharges" -> SalesUserUtils.isCanAccessQuotationOtherCharges
            "canAccessBusiness" -> SalesUserUtils.isCanAccessBusiness
            "canMakeQuotation" -> SalesUserUtils.isCanAccessMakeQuotation
            "shouldDisplayOtherCustomers" -> SalesUserUtils.shouldDisplayOtherCustomers()
            "canAccessInvoice" -> SalesUserUtils.isCanAccessInvoice
            "canAccessQuotationLumpsumAmount" -> SalesUserUtils.isCanAccessQuotationLumpsumAmount
            "canAccessTerms" -> SalesUserUtils.isCanAccessTerms
            "shouldAllowCreateProduct" -> SalesUserUtils.canSalespersonCreateProduct()
            "canAccessProduct" -> SalesUserUtils.isCanAccessProduct
            else -> true
        }
    }

    /**
     * A null authUserInstance or a null isAdmin counts as not admin.
     */
    private fun isAdmin(): Boolean = run {
        if (App.getAuthUserInstance()?.isAdmin != null) {
            // Only a value that converts to 1 marks the user as admin.
            App.getAuthUserInstance()?.isAdmin?.toInt() == 1
        } else{
            false
        }
    }
}
