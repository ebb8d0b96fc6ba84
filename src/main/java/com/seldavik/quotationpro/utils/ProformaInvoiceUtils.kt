/*
 * Reads proforma-invoice flags and settings from the app-wide maps in App.usersBusinessSettings,
 * and computes invoice status, payment totals and line and total amounts. Settings getters look up
 * string values by key in proformaInvoiceSettingsMap and fall back to a default or an empty string
 * when the map, key or value is missing. The amount helpers chain together: calculateSubTotal
 * feeds calculateProductPerItemDiscount, and the discounted amount becomes the base for
 * calculateProductPerItemTax. discountOnTotal and taxOnTotal apply to a total the caller supplies.
 * Each discount and tax helper re-reads the current settings, so results follow any change to
 * those maps.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ProformaInvoicePaidInfo
import com.seldavik.quotationpro.ui.settings.proforma_invoice.DiscountType
import com.seldavik.quotationpro.ui.settings.proforma_invoice.TaxType
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.math.RoundingMode

object ProformaInvoiceUtils {

    /**
     * True only when appSettingsMap exists, holds the key, and its value parses as the integer 1;
     * a value such as "true" or "1.0" fails toIntOrNull and gives false.
     */
    val isFeatureEnabled: Boolean
        get() {
            return if (
                App.usersBusinessSettings.appSettingsMap != null &&
                App.usersBusinessSettings.appSettingsMap!!.containsKey("is_proforma_invoice_enabled")
            ) {
                ((App.usersBusinessSettings.appSettingsMap)?.getOrElse(
                    "is_proforma_invoice_enabled",
                    { null }
                )?.value?.toIntOrNull() == 1)
            } else false
        }

    fun getInvoiceStatus(invoice: InvoiceEntity?): String? {
        // An explicit status wins and is compared case-insensitively. With no recognised status, a
        // nonzero due date already in the past is reported as Unpaid; anything else, including a
        // null invoice, gives null.
        return if (invoice?.status?.lowercase() == "paid".lowercase()) "Paid"
        else if (invoice?.status?.lowercase() == "unpaid".lowercase()) "Unpaid"
        else if (!(invoice?.dueDate == 0L || invoice?.dueDate == null) && invoice.dueDate!! < System.currentTimeMillis()) "Unpaid"
        else null
    }

    /**
     * Uses the same branch order as getInvoiceStatus, so the color matches the label that method
     * returns; null means no status color.
     */
    fun getInvoiceStatusColor(context: Context, invoice: InvoiceEntity?): Int? {
        return if (invoice?.status?.lowercase() == "paid".lowercase()) ContextCompat.getColor(
            context,
            R.color.invoice_status_paid
        )
        else if (invoice?.status?.lowercase() == "unpaid".lowercase()) ContextCompat.getColor(
            context,
            R.color.invoice_status_unpaid
        )
        else if (!(invoice?.dueDate == 0L || invoice?.dueDate == null) && invoice.dueDate!! < System.currentTimeMillis()) ContextCompat.getColor(
            context,
            R.color.invoice_status_unpaid
        )
        else null
    }

    /**
     * True for a paid or unpaid status in any letter case, or for a due date earlier than now. An
     * unrecognised non-empty status with no past due date gives false, and a zero due date passes
     * the date check here.
     */
    fun shouldShowInvoiceStatus(invoice: InvoiceEntity?): Boolean {
        return ((!(invoice?.status).isNullOrEmpty() || (invoice?.dueDate != null && invoice.dueDate!! < System.currentTimeMillis()))
            && (invoice?.status?.lowercase() == "paid".lowercase()
            || invoice?.status?.lowercase() == "unpaid".lowercase()
            || invoice?.dueDate != null && invoice.dueDate!! < System.currentTimeMillis()))
    }

    /**
     * A null appSettingsMap means business settings are not loaded yet, so callers should fetch
     * them before relying on the getters in this object.
     */
    fun shouldFetchBusinessSettingsFirst(): Boolean {
        return App.usersBusinessSettings.appSettingsMap == null
    }

    /**
     * Falls back to DiscountType's default when the map, key or value is missing; the result is
     * matched against no_discount, per_item and on_total below.
     */
    fun getDiscountSettingsValue(): String {
        return App.usersBusinessSettings.proformaInvoiceSettingsMap?.get("discount_settings")?.value
            ?: DiscountType.getDefaultParamValue()
    }

    fun isDiscountSettingsAvailable(): Boolean {
        // Always true, so the discount checks below depend only on the stored setting value.
        return true
    }

    fun isNoDiscountApplied(): Boolean {
        return (isDiscountSettingsAvailable()
            && getDiscountSettingsValue() == "no_discount")
    }

    fun isPerItemDiscountApplied(): Boolean {
        return (isDiscountSettingsAvailable()
            && getDiscountSettingsValue() == "per_item")
    }

    fun isOnTotalDiscountApplied(): Boolean {
        return (isDiscountSettingsAvailable()
            && getDiscountSettingsValue() == "on_total")
    }

    /**
     * Falls back to TaxType's default when the map, key or value is missing; the result is matched
     * against no_tax, per_item and on_total below.
     */
    fun getTaxSettingsValue(): String {
        return App.usersBusinessSettings.proformaInvoiceSettingsMap?.get("tax_settings")?.value
            ?: TaxType.getDefaultParamValue()
    }

    fun isTaxSettingsAvailable(): Boolean {
        // Always true, so the tax checks below depend only on the stored setting value.
        return true
    }

    fun isNoTaxApplied(): Boolean {
        return (isTaxSettingsAvailable() && getTaxSettingsValue() == "no_tax")
    }

    fun isPerItemTaxApplied(): Boolean {
        return (isTaxSettingsAvailable()
            && getTaxSettingsValue() == "per_item")
    }

    fun isOnTotalTaxApplied(): Boolean {
        return (isTaxSettingsAvailable()
            && getTaxSettingsValue() == "on_total")
    }

    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean {
        return (App.usersBusinessSettings.proformaInvoiceSettingsMap != null
            && App.usersBusinessSettings.proformaInvoiceSettingsMap!!
            .containsKey("tax_rate_on_total"))
    }

    /**
     * Three outcomes: an absent key gives 18, a present key whose value is blank or not a number
     * gives 0, and otherwise the parsed value, so "12.5" gives 12.5.
     */
    fun getTaxRateOnTotalTax(): Float {
        return if (isTaxRateOnTotalTaxSettingAvailable()) {
            val taxRate = App.usersBusinessSettings.proformaInvoiceSettingsMap
                ?.get("tax_rate_on_total")?.value
            if (!(taxRate?.trim().isNullOrEmpty())) {
                taxRate?.toFloatOrNull() ?: 0f
            } else {
                0f
            }
        } else {
            18f
        }
    }

    val taxLabel: String
        get() = AppSettingsUtils.getTaxLabel()

    val otherChargesLabel: String
        get() = AppSettingsUtils.getOtherChargesLabel()

    fun getHSNCodeLabel(): String {
        return AppSettingsUtils.getHSNCodeLabel()
    }

    fun isHSNCodeSettingAvailable(): Boolean {
        return (App.usersBusinessSettings.proformaInvoiceSettingsMap != null
            && App.usersBusinessSettings.proformaInvoiceSettingsMap!!
            .containsKey("is_display_hsn_code"))
    }

    val isDisplayHSNCodeKeyAvailable: Boolean
        get() = App.usersBusinessSettings.proformaInvoiceSettingsMap != null && App.usersBusinessSettings.proformaInvoiceSettingsMap!!
            .containsKey("is_display_hsn_code")

    val displayHSNCodeValue: String
        get() = App.usersBusinessSettings.proformaInvoiceSettingsMap?.get(
            "is_display_hsn_code"
        )?.value
            ?: ""

    /**
     * Gives an empty string both when the key is absent and when its value is null; the value
     * itself is passed through unparsed.
     */
    val isDisplayHSNCode: String
        get() = if (isHSNCodeSettingAvailable()) {
            App.usersBusinessSettings.proformaInvoiceSettingsMap?.get(
                "is_display_hsn_code"
            )?.value ?: ""
        } else ""

    fun isTopMessageKeyAvailable(): Boolean {
        return (App.usersBusinessSettings.proformaInvoiceSettingsMap != null
            && App.usersBusinessSettings.proformaInvoiceSettingsMap!!
            .containsKey("top_message"))
    }

    fun getTopMessageValue(): String {
        return App.usersBusinessSettings.proformaInvoiceSettingsMap?.get(
            "top_message"
        )?.value
            ?: ""
    }

    /**
     * Same result as getTopMessageValue: a missing map, a missing key and a null value all give an
     * empty string.
     */
    val headerMessage: String
        get() = if (App.usersBusinessSettings.proformaInvoiceSettingsMap != null
            && App.usersBusinessSettings.proformaInvoiceSettingsMap!!
                .containsKey("top_message")
        ) {
            App.usersBusinessSettings.proformaInvoiceSettingsMap?.get(
                "top_message"
            )?.value ?: ""
        } else ""

    fun isBottomMessageKeyAvailable(): Boolean {
        return (App.usersBusinessSettings.proformaInvoiceSettingsMap != null
            && App.usersBusinessSettings.proformaInvoiceSettingsMap!!
            .containsKey("bottom_message"))
    }

    fun getBottomMessageValue(): String {
        return App.usersBusinessSettings.proformaInvoiceSettingsMap?.get(
            "bottom_message"
        )?.value
            ?: ""
    }

    /**
     * Same result as getBottomMessageValue: a missing map, a missing key and a null value all give
     * an empty string.
     */
    val footerMessage: String
        get() = if (App.usersBusinessSettings.proformaInvoiceSettingsMap != null
            && App.usersBusinessSettings.proformaInvoiceSettingsMap!!
                .containsKey("bottom_message")
        ) {
            App.usersBusinessSettings.proformaInvoiceSettingsMap?.get(
                "bottom_message"
            )?.value ?: ""
        } else ""

    val isDisplayBankDetailSettingAvailable: Boolean
        get() = App.usersBusinessSettings.proformaInvoiceSettingsMap != null && App.usersBusinessSettings.proformaInvoiceSettingsMap!!.containsKey(
            "is_display_bank_details"
        )

    val isDisplayBankDetailsKeyAvailable: Boolean
        get() = App.usersBusinessSettings.proformaInvoiceSettingsMap != null && App.usersBusinessSettings.proformaInvoiceSettingsMap!!
            .containsKey("is_display_bank_details")

    val displayBankDetailsValue: String
        get() = App.usersBusinessSettings.proformaInvoiceSettingsMap?.get(
            "is_display_bank_details"
        )?.value
            ?: ""

    /**
     * Empty when the key is absent or its value is null; otherwise the raw string, unparsed.
     */
    val isDisplayBankDetail: String
        get() {
            return if (isDisplayBankDetailSettingAvailable) {
                App.usersBusinessSettings.proformaInvoiceSettingsMap?.get(
                    "is_display_bank_details"
                )?.value ?: ""
            } else ""
        }

    /**
     * Parses the stored JSON array of payments. Null or empty input and any parse failure all give
     * null rather than an empty list, so callers must handle null.
     */
    fun getPaidInfoList(paymentHistory: String?): ArrayList<ProformaInvoicePaidInfo>? {
        return try {
            if (!paymentHistory.isNullOrEmpty()) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ProformaInvoicePaidInfo entries instead of untyped maps.
                val type = object : TypeToken<ArrayList<ProformaInvoicePaidInfo>>() {}.type
                Gson().fromJson<ArrayList<ProformaInvoicePaidInfo>>(paymentHistory, type)
            } else {
                null
            }

        } catch (ex: Exception) {
            null

        }
    }

    /**
     * Sums payment amounts and counts both a null list and null amounts as zero; for example,
     * amounts 100.0, null and 50.5 give 150.5.
     */
    fun calculateTotalPaidInfoAmount(paidInfoList: ArrayList<ProformaInvoicePaidInfo>?): Double {
        var totalPaidInfoAmount = 0.toDouble()
        paidInfoList?.forEachIndexed { _, it ->
            totalPaidInfoAmount += if (it.amount != null) {
                it.amount!!
            } else {
                0.toDouble()
            }
        }
        return totalPaidInfoAmount
    }

    /**
     * Returns the naming pattern with its {number} placeholder still unfilled; the caller performs
     * the substitution.
     */
    fun getPdfTemplateName(): String {
        return App.usersBusinessSettings.proformaInvoiceSettingsMap?.get("pdf_name_template")?.value
            ?: "{number}.pdf"
    }

    fun getRoundOffAmount(amount: Double): Double {
        // Rounds down to a whole number: 99.99 becomes 99.0, and a negative value such as -2.5
        // becomes -3.0.
        return amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()
    }

    @JvmStatic
    fun calculateSubTotal(price: Double? = 0.0, quantity: Double? = 1.0): Double {
        // A null price gives 0.0 and a null quantity counts as 1; for example, price 50.0 with
        // quantity 3.0 gives 150.0.
        return price?.times(quantity ?: 1.0) ?: 0.0
    }

    @JvmStatic
    fun calculateProductPerItemDiscount(
        discountType : String,
        subTotal: Double,
        discountInPer: Float,
        discountAmount: Double
    ): Double {
        // Under a per_item discount, the product's own type chooses between a percentage and a
        // fixed amount. Under an on_total discount with per_item tax, the percentage is applied to
        // each product whatever its type, which gives taxPerItem a discounted base. In every other
        // case there is no item discount.
        return if (isPerItemDiscountApplied()) {
            if(discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type){
                (subTotal.times(discountInPer)).div(100.0)
            }else {
                discountAmount
            }
        } else if(isOnTotalDiscountApplied() && isPerItemTaxAndOnTotalDiscountApplied()){
            (subTotal.times(discountInPer)).div(100.0)
        } else{
            0.0
        }
    }

    @JvmStatic
    fun calculateProductPerItemTax(taxInPer: Float = 0f, subTotalAmount: Double = 0.0): Double {
        // The tax is a percentage of the amount passed in, which taxPerItem supplies after the
        // item discount; for example, 18 percent of 180.0 is 32.4.
        return if (isPerItemTaxApplied()) {
            (taxInPer.times(subTotalAmount)) / 100
        } else 0.0
    }

    @JvmStatic
    fun selectedProductSubTotal(productList : List<ProductEntity>): Double{
        var selectedProductSubTotal = 0.0

        for (product in productList){
            val subTotalAmount = calculateSubTotal(product.price, product.quantity)
            selectedProductSubTotal += subTotalAmount
        }

        return selectedProductSubTotal
    }

    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double{
        var selectedProductTotalPerItemDiscount = 0.0
        // Sums only under the per_item setting, so the on_total branch of
        // calculateProductPerItemDiscount is never reached from here; any other setting or an
        // empty list gives 0.0.
        if(isPerItemDiscountApplied()){
            for (product in productList){
                val subTotalAmount = calculateSubTotal(product.price, product.quantity)
                val productDiscount = calculateProductPerItemDiscount(
                    product.discountType,
                    subTotalAmount,
                    product.discountPercentage ?: 0.0f,
                    product.discountAmount ?: 0.0
                )
                selectedProductTotalPerItemDiscount += productDiscount
            }
        }
        return selectedProductTotalPerItemDiscount
    }

    @JvmStatic
    fun discountOnTotal(
        totalAmount: Double = 0.0,
        selectedDiscountType: String,
        totalDiscountInPer: Float,
        totalDiscountAmount: Double
    ): Double {
        // The percentage type takes a share of totalAmount, so 10 percent of 500.0 gives 50.0. Any
        // other type returns the fixed amount unchanged, and without the on_total setting the
        // result is 0.0.
        return if (isOnTotalDiscountApplied()) {
            if (selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type){
                (totalAmount * totalDiscountInPer) / 100
            } else{
                totalDiscountAmount
            }
        } else 0.0
    }

    /**
     * For each product, takes its subtotal, subtracts its item discount, then taxes the result at
     * the product's own rate. For example, price 100.0, quantity 2.0, a 10 percent discount and 18
     * percent tax give 200.0, then 180.0, then 32.4.
     */
    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        var taxPerItem = 0.0
        if (isPerItemTaxApplied()){
            for (product in selectedProductList) {
                val subTotalPrice =
                    ProformaInvoiceUtils.calculateSubTotal(product.price, product.quantity)
                val discountPerItem = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                    product.discountType,
                    subTotalPrice,
                    product.discountPercentage ?: 0.0f,
                    product.discountAmount ?: 0.0
                )
                val afterDiscountPrice = subTotalPrice - discountPerItem
                val perItemTax = ProformaInvoiceUtils.calculateProductPerItemTax(
                    product.taxPercentage?:0f,
                    afterDiscountPrice
                )
                taxPerItem += perItemTax
            }

        }
        return taxPerItem
    }

    fun taxOnTotal(totalAmount: Double = 0.0): Double {
        // Uses the stored on-total rate, so with the key absent, 18 percent of 1000.0 gives 180.0;
        // without the on_total setting the result is 0.0.
        return if (isOnTotalTaxApplied()) (totalAmount * getTaxRateOnTotalTax()) / 100
        else 0.0
    }

    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean {
        // This combination lets calculateProductPerItemDiscount spread the on-total discount
        // percentage over products before the per-item tax is taken.
        return isPerItemTaxApplied() && isOnTotalDiscountApplied()
    }
}
