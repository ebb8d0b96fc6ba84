/*
 * Reads invoice settings from the shared App.usersBusinessSettings maps and works out invoice
 * amounts and status details from them. The discount and tax helpers check the stored
 * discount_settings and tax_settings modes first, so a per-item or on-total amount comes out as
 * zero when its mode is not active. Line amounts are price times quantity. Per-item tax is charged
 * on a line's subtotal after that line's discount. Status helpers turn an invoice's status text or
 * a past due date into a label, a colour or a show flag. Payment history is parsed from JSON into
 * paid-info entries that can be summed.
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
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.settings.invoice.DiscountType
import com.seldavik.quotationpro.ui.settings.invoice.TaxType
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.math.RoundingMode

object InvoiceUtils {

    /**
     * Returns true only when the app settings map exists, holds "is_invoice_enabled", and that
     * value parses as the integer 1. A missing map, a missing key, or text such as "yes" that does
     * not parse all give false.
     */
    fun isFeatureEnabled(): Boolean {
        if (App.usersBusinessSettings.appSettingsMap != null) {
            if (App.usersBusinessSettings.appSettingsMap!!.containsKey("is_invoice_enabled")) {
                App.usersBusinessSettings.appSettingsMap?.get("is_invoice_enabled")?.value?.toIntOrNull()
                    ?.let {
                        return it == 1
                    }
                return false
            }
            return false
        }
        return false
    }

    /**
     * Status text is compared case-insensitively, and an explicit paid or unpaid value wins over
     * the due date. A null invoice, or one with another status and no past due date, yields null.
     */
    fun getInvoiceStatus(invoice: InvoiceEntity?): String? {
        if (invoice?.status?.lowercase() == "paid".lowercase()) {
            return "Paid"
        }
        if (invoice?.status?.lowercase() == "unpaid".lowercase()) {
            return "Unpaid"
        }
        // A dueDate of 0 is treated as unset, so it never marks the invoice overdue.
        if (invoice?.dueDate != null && invoice.dueDate != 0L && invoice.dueDate!! < System.currentTimeMillis()) {
            return "Unpaid"
        }
        return null
    }

    /**
     * Follows the same branches as getInvoiceStatus, so each label has one colour. Null means the
     * caller gets no colour.
     */
    fun getInvoiceStatusColor(context: Context, invoice: InvoiceEntity?): Int? {
        if (invoice?.status?.lowercase() == "paid".lowercase()) {
            return ContextCompat.getColor(context, R.color.invoice_status_paid)
        }
        if (invoice?.status?.lowercase() == "unpaid".lowercase()) {
            return ContextCompat.getColor(context, R.color.invoice_status_unpaid)
        }
        if (invoice?.dueDate != null && invoice.dueDate != 0L && invoice.dueDate!! < System.currentTimeMillis()) {
            return ContextCompat.getColor(context, R.color.invoice_status_unpaid)
        }
        return null
    }

    /**
     * Returns true for a paid or unpaid status, or for any due date earlier than now. Any other
     * non-empty status with no past due date gives false.
     */
    fun shouldShowInvoiceStatus(invoice: InvoiceEntity?): Boolean {
        // Nothing to show without a status unless the invoice is already overdue
        if (invoice?.status.isNullOrEmpty() && !(invoice?.dueDate != null && invoice.dueDate!! < System.currentTimeMillis())) {
            return false
        }
        if (invoice?.status?.lowercase() == "paid".lowercase()) {
            return true
        }
        if (invoice?.status?.lowercase() == "unpaid".lowercase()) {
            return true
        }
        if (invoice?.dueDate != null && invoice.dueDate!! < System.currentTimeMillis()) {
            return true
        }
        return false
    }

    /**
     * A null price gives 0 and a null quantity counts as 1. For example, price 250 with no
     * quantity gives 250.
     */
    @JvmStatic
    fun calculateSubTotal(price: Double? = 0.0, quantity: Double? = 1.0): Double =
        price?.let { it * (quantity ?: 1.0) } ?: 0.0

    /**
     * The percentage is used either in per-item mode with the percentage type, or when the
     * discount is on the total while tax is per item. In the second case the type is ignored. A
     * fixed discountAmount applies only in per-item mode with a non-percentage type. Example:
     * subtotal 500 at 10 percent gives 50.
     */
    @JvmStatic
    fun calculateProductPerItemDiscount(
        discountType: String,
        subTotal: Double,
        discountInPer: Float,
        discountAmount: Double,
    ): Double = if (isPerItemDiscountApplied() && discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
        || isOnTotalDiscountApplied() && isPerItemTaxAndOnTotalDiscountApplied()
    ) (subTotal * discountInPer) / 100 else if (isPerItemDiscountApplied()) discountAmount else 0.0

    /**
     * Tax is taxInPer percent of the amount passed in, or 0 outside per-item tax mode. Example: 18
     * percent of 450 gives 81.
     */
    @JvmStatic
    fun calculateProductPerItemTax(
        taxInPer: Float = 0F,
        subTotalAmount: Double = 0.0,
    ): Double = if (isPerItemTaxApplied()) (taxInPer * subTotalAmount) / 100 else 0.0


    /**
     * Adds up the raw line subtotals with no discount or tax. An empty list gives 0.
     */
    @JvmStatic
    fun selectedProductSubTotal(productList: MutableList<ProductEntity>): Double {
        var subTotal: Double = 0.0
        for (productEntity in productList) {
            subTotal += calculateSubTotal(productEntity.price, productEntity.quantity)
        }
        return subTotal
    }

    /**
     * Stays at 0 unless the per-item discount mode is active. Each product's discount is worked
     * out from its own subtotal, with missing percentage or amount values counted as zero.
     */
    @JvmStatic
    fun discountPerItem(productList: MutableList<ProductEntity>): Double {
        var subTotalDis: Double = 0.0
        if (isPerItemDiscountApplied()) {
            for (productEntity in productList) {
                val subTotalItemWise: Double =
                    calculateSubTotal(productEntity.price, productEntity.quantity)
                subTotalDis += calculateProductPerItemDiscount(
                    productEntity.discountType,
                    subTotalItemWise,
                    productEntity.discountPercentage ?: 0F,
                    productEntity.discountAmount ?: 0.0
                )
            }
        }
        return subTotalDis
    }

    /**
     * In on_total mode this returns a percentage of totalAmount or the fixed amount, depending on
     * selectedDiscountType; otherwise it returns 0. Example: 1000 at 5 percent gives 50.
     */
    @JvmStatic
    fun discountOnTotal(
        totalAmount: Double=0.0,
        selectedDiscountType: String,
        totalDiscountInPer: Float,
        totalDiscountAmount: Double,
    ): Double = if (isOnTotalDiscountApplied()) {
        if (selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) (totalAmount * totalDiscountInPer) / 100 else totalDiscountAmount
    } else 0.0


    /**
     * For each product the line discount is taken off before tax is applied. Example: price 100,
     * quantity 5, 10 percent discount and 18 percent tax give a subtotal of 500, a discount of 50,
     * and tax of 81 on the remaining 450. When the discount is on the total, each line's
     * discountPercentage still lowers its taxable amount, through the second branch of
     * calculateProductPerItemDiscount.
     */
    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        var taxTotal: Double = 0.0
        if (isPerItemTaxApplied()) {
            for (productEntity in selectedProductList) {
                val subTotalItemWise: Double =
                    calculateSubTotal(productEntity.price, productEntity.quantity)
                val disTotal = calculateProductPerItemDiscount(
                    productEntity.discountType,
                    subTotalItemWise,
                    productEntity.discountPercentage ?: 0F,
                    productEntity.discountAmount ?: 0.0
                )

                taxTotal += calculateProductPerItemTax(
                    productEntity.taxPercentage ?: 0F,
                    subTotalItemWise - disTotal
                )
            }
        }
        return taxTotal
    }

    /**
     * Uses the rate from getTaxRateOnTotalTax, so 2000 at a rate of 18 gives 360. Outside on_total
     * tax mode it returns 0.
     */
    fun taxOnTotal(totalAmount: Double =0.0): Double =
        if (isOnTotalTaxApplied()) (totalAmount * getTaxRateOnTotalTax()) / 100 else 0.0

    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean =
        isPerItemTaxApplied() && isOnTotalDiscountApplied()


    /**
     * Rounds down to a whole number, so 149.99 becomes 149.0 and -2.5 becomes -3.0.
     */
    fun getRoundOffAmount(amount: Double): Double =
        amount.toBigDecimal()
            .setScale(0, RoundingMode.FLOOR)
            .toDouble()


    /**
     * Returns true when either settings map is still null, meaning the helpers here would fall
     * back to defaults or empty values.
     */
    fun shouldFetchBusinessSettingsFirst(): Boolean =
        App.usersBusinessSettings.invoiceSettingsMap == null || App.usersBusinessSettings.appSettingsMap == null

    //----------------------------------------------------
    //Invoice Settings
    //-------------------------------
    // Discount settings
    //----------------------------------------------------
    fun getDiscountSettingsValue(): String =
        App.usersBusinessSettings.invoiceSettingsMap?.get("discount_settings")?.value
            ?: DiscountType.getDefaultParamValue()

    /**
     * A missing discount_settings key falls back to the DiscountType default, and the availability
     * check always passes. So these three checks depend only on the stored string, and at most one
     * of them is true.
     */
    fun isNoDiscountApplied(): Boolean =
        if (isDiscountSettingsAvailable()) getDiscountSettingsValue() == "no_discount" else false

    fun isPerItemDiscountApplied(): Boolean =
        if (isDiscountSettingsAvailable()) getDiscountSettingsValue() == "per_item" else false

    fun isOnTotalDiscountApplied(): Boolean =
        if (isDiscountSettingsAvailable()) getDiscountSettingsValue() == "on_total" else false

//-------------------------------------
    // Tax settings
    //---------------------

    fun getTaxSettingsValue(): String =
        App.usersBusinessSettings.invoiceSettingsMap?.get("tax_settings")?.value
            ?: TaxType.getDefaultParamValue()


    /**
     * Follows the same pattern as the discount checks, with TaxType's default used when
     * tax_settings is missing.
     */
    fun isNoTaxApplied(): Boolean =
        if (isTaxSettingsAvailable()) getTaxSettingsValue() == "no_tax" else false

    fun isPerItemTaxApplied(): Boolean =
        if (isTaxSettingsAvailable()
        ) getTaxSettingsValue() == "per_item"
        else false

    fun isOnTotalTaxApplied(): Boolean =
        if (isTaxSettingsAvailable()) getTaxSettingsValue() == "on_total" else false

//-------------------------------------
    // Tax rate on total tax
    //--------------------

    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean =
        App.usersBusinessSettings.invoiceSettingsMap?.containsKey("tax_rate_on_total") == true

    /**
     * A missing key gives 18. A key that is present but blank or not a number gives 0. Otherwise
     * the value is parsed, so "12.5" gives 12.5.
     */
    fun getTaxRateOnTotalTax(): Float =
        if (isTaxRateOnTotalTaxSettingAvailable()) {
            if (App.usersBusinessSettings.invoiceSettingsMap?.get("tax_rate_on_total")?.value?.trim()
                    .isNullOrEmpty()
            ) 0f
            else App.usersBusinessSettings.invoiceSettingsMap?.get("tax_rate_on_total")?.value?.toFloatOrNull()
                ?: 0f
        } else 18F

    /**
     * Label lookups are handed to AppSettingsUtils unchanged.
     */
    fun getTaxLabel(): String =
        AppSettingsUtils.getTaxLabel()

    fun getOtherChargesLabel(): String =
        AppSettingsUtils.getOtherChargesLabel()

    fun getHSNCodeLabel(): String =
        AppSettingsUtils.getHSNCodeLabel()

//-----------------------------------------------------------------------
    // is_display_hsn_code
    //-----------------------

    fun isHSNCodeSettingAvailable(): Boolean =
        App.usersBusinessSettings.invoiceSettingsMap?.containsKey("is_display_hsn_code") == true

    /**
     * Checks the same key as isHSNCodeSettingAvailable.
     */
    fun isDisplayHSNCodeKeyAvailable(): Boolean =
        App.usersBusinessSettings.invoiceSettingsMap?.containsKey("is_display_hsn_code") == true

    fun getDisplayHSNCodeValue(): String =
        App.usersBusinessSettings.invoiceSettingsMap?.get("is_display_hsn_code")?.value
            ?: ""

    /**
     * Returns the raw stored string, not a boolean, and an empty string when the key or value is
     * missing.
     */
    fun isDisplayHSNCode(): String =
        if (isHSNCodeSettingAvailable())
            App.usersBusinessSettings.invoiceSettingsMap?.get("is_display_hsn_code")?.value
                ?: ""
        else ""

//-----------------------------------------------------------------------
    // Top message
    //-----------------------

    fun isTopMessageKeyAvailable(): Boolean =
        App.usersBusinessSettings.invoiceSettingsMap?.containsKey("top_message") == true


    fun getTopMessageValue(): String =
        App.usersBusinessSettings.invoiceSettingsMap?.get("top_message")?.value
            ?: ""

    /**
     * Gives the same result as getTopMessageValue: the stored top message, or an empty string.
     */
    fun getHeaderMessage(): String {
        return if (App.usersBusinessSettings.invoiceSettingsMap?.containsKey("top_message") == true)
            App.usersBusinessSettings.invoiceSettingsMap?.get("top_message")?.value
                ?: ""
        else ""
    }

    //-----------------------------------------------------------------------
    // Bottom message
    //-----------------------

    fun isBottomMessageKeyAvailable(): Boolean =
        App.usersBusinessSettings.invoiceSettingsMap?.containsKey("bottom_message") == true


    fun getBottomMessageValue(): String =
        App.usersBusinessSettings.invoiceSettingsMap?.get("bottom_message")?.value
            ?: ""

    /**
     * Gives the same result as getBottomMessageValue, with an empty string when the message is
     * missing.
     */
    fun getFooterMessage(): String {
        return if (App.usersBusinessSettings.invoiceSettingsMap?.containsKey("bottom_message") == true)
            App.usersBusinessSettings.invoiceSettingsMap?.get("bottom_message")?.value
                ?: ""
        else ""
    }

    //-----------------------------------------------------------------------
    // is_display_bank_details
    //-----------------------
    fun isDisplayBankDetailSettingAvailable(): Boolean =
        App.usersBusinessSettings.invoiceSettingsMap?.containsKey("is_display_bank_details") == true

    fun isDisplayBankDetailsKeyAvailable(): Boolean =
        App.usersBusinessSettings.invoiceSettingsMap?.containsKey("is_display_bank_details") == true

    fun getDisplayBankDetailsValue(): String =
        App.usersBusinessSettings.invoiceSettingsMap?.get("is_display_bank_details")?.value
            ?: ""

    /**
     * Like isDisplayHSNCode, this returns the stored string as is, or an empty string.
     */
    fun isDisplayBankDetail(): String =
        if (isDisplayBankDetailSettingAvailable())
            App.usersBusinessSettings.invoiceSettingsMap?.get("is_display_bank_details")?.value
                ?: ""
        else ""


    //----------------------------------------------------
    //Payment/Paid info
    //-----------------------------------------------------------------------
    fun getPaidInfoList(paymentHistory: String?): ArrayList<InvoicePaidInfo>? {
        // Returns null for null or empty input, and for any exception thrown while Gson parses the
        // JSON list.
        try {
            if (paymentHistory.isNullOrEmpty()) return null
            val type = object : TypeToken<ArrayList<InvoicePaidInfo>>() {}.type
            return Gson().fromJson(
                paymentHistory,
                type
            )
        } catch (e: Exception) {
            return null
        }
    }

    fun calculateTotalPaidInfoAmount(paidInfoList: ArrayList<InvoicePaidInfo>?): Double {
        // Entries with a null amount count as zero, and a null list sums to 0.
        return paidInfoList?.sumOf { it.amount ?: 0.0 } ?: 0.0
    }

    //-----------------------------------------------------------------------
    //pdf_name_template
    //-----------------------
    fun getPdfTemplateName(): String {
        // The "{number}.pdf" default is used both when the key is missing and when its value is
        // null.
        return if (App.usersBusinessSettings.invoiceSettingsMap?.containsKey("pdf_name_template") == true) {
            App.usersBusinessSettings.invoiceSettingsMap?.get("pdf_name_template")?.value
                ?: "{number}.pdf"
        } else {
            "{number}.pdf"
        }
    }

    /**
     * Both always return true, so the mode checks above never take their false branch.
     */
    fun isDiscountSettingsAvailable(): Boolean = true
    fun isTaxSettingsAvailable(): Boolean = true
}
