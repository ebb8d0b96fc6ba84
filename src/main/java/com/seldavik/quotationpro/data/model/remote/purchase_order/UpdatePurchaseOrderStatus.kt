/*
 * Gson model wrapping one purchase order under the JSON key quotation, as the create and PDF
 * models do.
 */
package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePurchaseOrderStatus(
    @SerializedName(value = "quotation")
    @Expose
    val purchaseOrder: PurchaseOrderSync.PurchaseOrderData?
)
