/*
 * Holds a business's settings grouped by document kind, each as a string-keyed map of
 * BusinessSettingsEntity, plus the business record and subscription plans keyed by Int; every
 * property is nullable and defaults to null.
 */
package com.seldavik.quotationpro.data.model.local.business

import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity

import java.io.Serializable
import java.util.HashMap

/**
 * App and sales-user settings must be HashMap instances, while the other maps accept any Map.
 */
data class SettingsMap(
    var appSettingsMap: HashMap<String, BusinessSettingsEntity>? = null,
    var quotationSettingsMap: Map<String, BusinessSettingsEntity>? = null,
    var purchaseOrderSettingsMap: Map<String, BusinessSettingsEntity>? = null,
    var invoiceSettingsMap: Map<String, BusinessSettingsEntity>? = null,
    var deliveryNoteSettingsMap: Map<String, BusinessSettingsEntity>? = null,
    var proformaInvoiceSettingsMap: Map<String, BusinessSettingsEntity>? = null,
    var budgetSettingsMap: Map<String, BusinessSettingsEntity>? = null,
    var customSettingsMap: Map<String, BusinessSettingsEntity>? = null,
    var salesUserSettingsMap: HashMap<String, BusinessSettingsEntity>? = null,
    var business : BusinessEntity?=null,
    var subscriptionPlanMap: Map<Int, SubscriptionPlanEntity>? = null
) : Serializable
