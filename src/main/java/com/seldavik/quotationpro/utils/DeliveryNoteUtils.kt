package com.seldavik.quotationpro.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.settings.invoice.DiscountType
import com.seldavik.quotationpro.ui.settings.invoice.TaxType
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.lang.reflect.Type
import java.math.RoundingMode
import kotlin.jvm.JvmStatic

object DeliveryNoteUtils {

    fun isFeatureEnabled(): Boolean {

        // A missing settings map or a missing key disables the feature. Only a value that parses
        // to exactly 1 enables it.
        return App.usersBusinessSettings.appSettingsMap?.let {
            if (it.containsKey("is_delivery_note_enabled")) {
                return it["is_delivery_note_enabled"]?.value?.toIntOrNull() == 1
            }
            return false
        } ?: false
    }

    fun getInvoiceStatus(invoice: InvoiceEntity?): String? {
        val status = invoice?.status
        val dueDate = invoice?.dueDate

        // An explicit paid or unpaid status, compared case-insensitively, wins over the due date.
        // A past due date marks any other status as Unpaid. A due date of 0 is treated as unset
        // and never marks it Unpaid.
        return when {
            (status?.lowercase() == "paid".lowercase()) -> "Paid"
            (status?.lowercase() == "unpaid".lowercase()) -> "Unpaid"
            (dueDate != null && dueDate != 0L && dueDate < System.currentTimeMillis()) -> "Unpaid"
            else -> null
        }
    }

    /**
     * The branches mirror getInvoiceStatus, so the colour always matches the label. Keep both in
     * step.
     */
    fun getInvoiceStatusColor(context: Context, invoice: InvoiceEntity?): Int? {
        val status = invoice?.status
        val dueDate = invoice?.dueDate

        return when {
            (status?.lowercase() == "paid".lowercase()) -> {
                ContextCompat.getColor(context, R.color.invoice_status_paid)
            }

            (status?.lowercase() == "unpaid".lowercase()) -> {
                ContextCompat.getColor(context, R.color.invoice_status_unpaid)
            }

            (dueDate != null && dueDate != 0L && dueDate < System.currentTimeMillis()) -> {
                ContextCompat.getColor(context, R.color.invoice_status_unpaid)
            }

            else -> null
        }
    }

    fun shouldShowInvoiceStatus(invoice: InvoiceEntity?): Boolean {
        val status = invoice?.status
        val dueDate = invoice?.dueDate

        return when {
            (!status.isNullOrEmpty() || (dueDate != null && dueDate < System.currentTimeMillis())) -> {
                when {
                    (status?.lowercase() == "paid".lowercase()) -> true
                    (status?.lowercase() == "unpaid".lowercase() ||
                            (dueDate != null && dueDate < System.currentTimeMillis())) -> true

                    else -> false
                }
            }

            else -> false
        }
    }


    //region Display Item
    /**
     * Computes the product Subtotal amount
     *
     * @param price The product unit price
     * @param quantity The product unit quantity
     *
     * @return the computed value of Products unit price * quantity, or 0 when the price is missing
     * */
    @JvmStatic
    fun calculateSubTotal(price: Double? = 0.0, quantity: Double? = 1.0): Double = price?.times(quantity ?: 1.0) ?: 0.0

    fun isPerItemDiscountApplied(): Boolean {

        return if (isDiscountSettingsAvailable()) getDiscountSettingsValue() == "per_item"
        else false
    }


    fun isOnTotalDiscountApplied(): Boolean {

        return if (isDiscountSettingsAvailable()) getDiscountSettingsValue() == "on_total"
        else false
    }


    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean = isPerItemTaxApplied() && isOnTotalDiscountApplied()

    /**
     * Calculates the product discount when per item discount is applied in the delivery note settings,
     * or when per item tax is combined with an on total discount; else no discount found
     *
     * @param discountType the selected discount type from the UI
     * @param subTotal product sub total amount
     * @param discountInPer the per item product discount percentage rate
     * @param discountAmount the per item product discount amount
     *
     * @return the calculated discount value
     * */
    @JvmStatic
    fun calculateProductPerItemDiscount(
        discountType: String,
        subTotal: Double,
        discountInPer: Float,
        discountAmount: Double
    ): Double {

        var discountValue = discountAmount

        if (isPerItemDiscountApplied()) {

            if (discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // A percentage discount is worked out from the subtotal, for example 10% of 200 =
                // 20. Any other type keeps discountAmount as a fixed amount.
                discountValue = (subTotal.times(discountInPer)) / 100
            }


        } else {
            // Outside per item discount, the percentage applies only when per item tax is combined
            // with an on total discount, because the second check implies the first. Every other
            // setting yields 0 here, and a fixed discountAmount is never used.
            if (!isOnTotalDiscountApplied()
                || !isPerItemTaxAndOnTotalDiscountApplied()
            ) discountValue = 0.0
            else discountValue = (subTotal.times(discountInPer)) / 100
        }

        return discountValue
    }

    /**
     * Calculates the product Tax only if per item tax is applied in the delivery note settings
     *
     * @param taxInPer the value of product Tax Percentage rate
     * @param subTotalAmount product sub total amount
     *
     * @return the calculated tax value or 0 if per item tax is not applied
     * */
    @JvmStatic
    fun calculateProductPerItemTax(
        taxInPer: Float = 0f,
        subTotalAmount: Double = 0.0
    ): Double {

        // The percentage is taken of the amount given, for example 18% of 180 = 32.4. Any other
        // tax setting returns 0.
        return if (isPerItemTaxApplied()) {

            (taxInPer * subTotalAmount) / 100
        } else 0.0
    }

    /**
     * Calculates the Total of the selected product items from the selected product item list, each products total = product item [price] * product item [quantity]
     *
     * @param productList a List of product items
     *
     * @return the computed Sub Total value of each selected product item, i.e., product unit Price * Quantity
     * */
    @JvmStatic
    fun selectedProductSubTotal(productList: List<ProductEntity>): Double {
        // An empty list gives 0. A product with no price adds 0, and a missing quantity counts as
        // 1.
        var totalSubTotalAmount = 0.0
        productList.forEach { product ->
            totalSubTotalAmount += calculateSubTotal(product.price, product.quantity)
        }

        return totalSubTotalAmount
    }

    /**
     * Discount calculation is done only if per item discount is applied, else no discount found
     *
     * @param productList a List of product items
     *
     * @return the summed discount of all product items
     * */
    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double {
        var totalDiscountAmount = 0.0

        // Under any other discount setting the sum stays 0, even if the products carry discounts.
        if (isPerItemDiscountApplied()) {

            productList.forEach { product ->
                val subTotalAmount = calculateSubTotal(product.price, product.quantity)
                val discountType = product.discountType
                // A missing percentage or amount counts as 0, so such items add no discount.
                val discountPercentage = product.discountPercentage ?: 0f
                val discountAmount = product.discountAmount ?: 0.0

                totalDiscountAmount += calculateProductPerItemDiscount(
                    discountType,
                    subTotalAmount, discountPercentage, discountAmount
                )
            }
        }

        return totalDiscountAmount
    }

    /**
     * Tax calculation is done only if per item tax is applied, else no tax found
     *
     * @param selectedProductList a List of product items
     *
     * @return the computed Tax value
     * */
    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        var totalProductTaxAmount = 0.0

        // Under any other tax setting the sum stays 0. An empty list also gives 0.
        if (isPerItemTaxApplied()) {
            selectedProductList.forEach { product ->
                val subTotalAmount = calculateSubTotal(product.price, product.quantity)
                val discountType = product.discountType
                val discountPercentage = product.discountPercentage ?: 0f
                val discountAmount = product.discountAmount ?: 0.0

                val discountValue = calculateProductPerItemDiscount(
                    discountType, subTotalAmount, discountPercentage, discountAmount
                )
                val taxValue = product.taxPercentage ?: 0f

                // Tax is charged on the subtotal after the item's discount. For example, price 100
                // × quantity 2 = 200, less a 10% discount of 20 gives 180, and 18% tax on that is
                // 32.4.
                totalProductTaxAmount += calculateProductPerItemTax(
                    taxValue,
                    subTotalAmount.minus(discountValue)
                )
            }
        }

        return totalProductTaxAmount
    }
    //endregion

    //region Display Price Calculation


    /**
     * Calculates the discount on the total amount when on total discount is applied, else 0
     *
     * @param totalAmount the amount which has to be discounted
     * @param selectedDiscountType the discount type selected in the choice chip
     * @param totalDiscountInPer the value of the discount percentage
     * @param totalDiscountAmount the value of the discount amount
     *
     * @return the discount value
     * */
    @JvmStatic
    fun discountOnTotal(
        totalAmount: Double = 0.00,
        selectedDiscountType: String,
        totalDiscountInPer: Float,
        totalDiscountAmount: Double
    ): Double {
        var discountValue = totalDiscountAmount

        //when key is overall/on total
        if (isOnTotalDiscountApplied()) {
            if (selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // The percentage is taken of totalAmount, for example 5% of 1000 = 50. Otherwise
                // the fixed totalDiscountAmount is returned unchanged.
                discountValue = (totalAmount * totalDiscountInPer) / 100
            }
        } else {
            // Any setting other than on total discards the passed discount.
            discountValue = 0.0
        }

        return discountValue
    }

    /**
     * Computes the tax on the total amount when on total tax is applied, else 0
     *
     * @param totalAmount the amount for which tax has to be computed
     *
     * @return the computed tax value
     * */
    fun taxOnTotal(totalAmount: Double = 0.00): Double {

        // The rate comes from getTaxRateOnTotalTax, so a missing tax_rate_on_total key taxes at
        // 18%. For example, 18% of 500 = 90.
        return if (isOnTotalTaxApplied()) {
            (totalAmount * getTaxRateOnTotalTax()) / 100
        }else 0.0

    }

    fun getRoundOffAmount(amount: Double): Double {
        // FLOOR always rounds down rather than to nearest, so 99.99 becomes 99 and -1.5 becomes
        // -2.
        return amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()
    }

    //endregion

    //region BUSINESS SETTINGS

    fun shouldFetchBusinessSettingsFirst(): Boolean {
        // The check is true while either settings map has not been loaded. Getters read from these
        // maps and silently fall back to defaults until then.
        return App.usersBusinessSettings.deliveryNoteSettingsMap == null || App.usersBusinessSettings.appSettingsMap == null
    }

    //region DISCOUNT SETTINGS
    fun isDiscountSettingsAvailable(): Boolean {
        // This always returns true, so the else branches of its callers are never taken.
        return true

    }

    fun getDiscountSettingsValue(): String {

        // When the map or key is missing, the DiscountType default is used, so the checks against
        // per_item and on_total still compare against that default.
        return App.usersBusinessSettings.deliveryNoteSettingsMap?.get("discount_settings")?.value
            ?: DiscountType.getDefaultParamValue()
    }

    fun isNoDiscountApplied(): Boolean {

        return if (isDiscountSettingsAvailable()) {

            getDiscountSettingsValue() == "no_discount"
        } else {
            false
        }
    }


    //endregion

    fun isTaxSettingsAvailable(): Boolean {
        // This always returns true, so the else branches of its callers are never taken.
        return true

    }

    //region TAX SETTINGS
    fun getTaxSettingsValue(): String {

        // When the map or key is missing, the TaxType default is used.
        return App.usersBusinessSettings.deliveryNoteSettingsMap?.get("tax_settings")?.value
            ?: TaxType.getDefaultParamValue()
    }

    fun isNoTaxApplied(): Boolean {

        return if (isTaxSettingsAvailable()) {

            getTaxSettingsValue() == "no_tax"
        } else {
            false
        }
    }

    fun isPerItemTaxApplied(): Boolean {

        return if (isTaxSettingsAvailable()) {

            getTaxSettingsValue() == "per_item"
        } else {
            false
        }
    }

    fun isOnTotalTaxApplied(): Boolean {

        return if (isTaxSettingsAvailable()) {

            getTaxSettingsValue() == "on_total"
        } else {
            false
        }
    }

    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean {
        // Only key presence is checked here. Its value may still be blank.
        return App.usersBusinessSettings.deliveryNoteSettingsMap?.containsKey("tax_rate_on_total") == true
    }

    fun getTaxRateOnTotalTax(): Float {

        return if (isTaxRateOnTotalTaxSettingAvailable()){
            // Whitespace-only values are treated as blank, so they yield 0 and not a parse
            // attempt.
            if (App.usersBusinessSettings.deliveryNoteSettingsMap?.get("tax_rate_on_total")?.value?.trim().isNullOrEmpty()){
                0f
            }else {
                App.usersBusinessSettings.deliveryNoteSettingsMap?.get(
                    "tax_rate_on_total"
                )?.value?.toFloatOrNull()
                    ?: 0f
            }
        }else {
            // When the key is absent the rate falls back to 18, but a present blank or non-numeric
            // value gives 0.
            18f
        }
    }


    fun getTaxLabel(): String {
        return AppSettingsUtils.getTaxLabel()
    }

    fun getOtherChargesLabel(): String {
        return AppSettingsUtils.getOtherChargesLabel()
    }

    //endregion

    //region HSN CODE
    fun getHSNCodeLabel(): String {
        return AppSettingsUtils.getHSNCodeLabel()
    }

    fun isHSNCodeSettingAvailable(): Boolean {
        // Only key presence is checked here, the same as isDisplayHSNCodeKeyAvailable.
        return App.usersBusinessSettings.deliveryNoteSettingsMap?.containsKey("is_display_hsn_code") == true

    }

    fun isDisplayHSNCodeKeyAvailable(): Boolean {


        return App.usersBusinessSettings.deliveryNoteSettingsMap?.containsKey("is_display_hsn_code") == true
    }

    fun getDisplayHSNCodeValue(): String {

        return App.usersBusinessSettings.deliveryNoteSettingsMap?.get("is_display_hsn_code")?.value
            ?: ""
    }

    /**
     * The raw stored string is returned, not a boolean, and it is empty when the key is absent.
     */
    fun isDisplayHSNCode(): String {

        return if (isHSNCodeSettingAvailable()) {

            getDisplayHSNCodeValue()
        } else {
            ""
        }
    }

    //endregion

    //region TOP MESSAGE
    fun isTopMessageKeyAvailable(): Boolean {

        return App.usersBusinessSettings.deliveryNoteSettingsMap?.containsKey("top_message") == true
    }

    fun getTopMessageValue(): String {

        return App.usersBusinessSettings.deliveryNoteSettingsMap?.get("top_message")?.value
            ?: ""
    }

    fun getHeaderMessage(): String {

        // An absent key and an absent value both give an empty string.
        return if (isTopMessageKeyAvailable()) {

            getTopMessageValue()
        } else {
            ""
        }
    }
    //endregion

    //region BOTTOM MESSAGE
    fun isBottomMessageKeyAvailable(): Boolean {

        return App.usersBusinessSettings.deliveryNoteSettingsMap?.containsKey("bottom_message") == true
    }

    fun getBottomMessageValue(): String {

        return App.usersBusinessSettings.deliveryNoteSettingsMap?.get("bottom_message")?.value
            ?: ""
    }

    fun getFooterMessage(): String {

        // An absent key and an absent value both give an empty string.
        return if (isBottomMessageKeyAvailable()) {

            getBottomMessageValue()
        } else {
            ""
        }
    }
    //endregion

    //region DISPLAY BANK DETAIL
    fun isDisplayBankDetailSettingAvailable(): Boolean {

        return App.usersBusinessSettings.deliveryNoteSettingsMap?.containsKey("is_display_bank_details") == true
    }

    fun isDisplayBankDetailsKeyAvailable(): Boolean {


        return App.usersBusinessSettings.deliveryNoteSettingsMap?.containsKey("is_display_bank_details") == true
    }

    fun getDisplayBankDetailsValue(): String {

        return App.usersBusinessSettings.deliveryNoteSettingsMap?.get("is_display_bank_details")?.value
            ?: ""
    }

    /**
     * The raw stored string is returned, not a boolean, and it is empty when the key is absent.
     */
    fun isDisplayBankDetail(): String {

        return if (isDisplayBankDetailSettingAvailable()) {

            getDisplayBankDetailsValue()
        } else {
            ""
        }
    }

    //endregion


    //region PAYMENT HISTORY
    fun getPaidInfoList(paymentHistory: String?): ArrayList<InvoicePaidInfo>? {

        var paidInfoList: ArrayList<InvoicePaidInfo>? = null

        if (!paymentHistory.isNullOrEmpty()) {
            try {
                // A TypeToken subclass is needed so Gson sees the element type despite generic
                // erasure. A plain ArrayList class would not give it.
                val type: Type = object : TypeToken<ArrayList<InvoicePaidInfo>>() {}.type
                paidInfoList = Gson().fromJson<ArrayList<InvoicePaidInfo>>(paymentHistory, type)
            } catch (e: Exception) {
                paidInfoList = null
            }
        }

        return paidInfoList
    }

    fun calculateTotalPaidInfoAmount(paidInfoList: ArrayList<InvoicePaidInfo>?): Double {
        var totalPaidAmount = 0.0

        // A null list totals 0, and entries with no amount add 0.
        paidInfoList?.forEachIndexed { _, invoicePaidInfo ->
            totalPaidAmount += (invoicePaidInfo.amount ?: 0.0)
        }

        return totalPaidAmount
    }
    //endregion

    fun getPdfTemplateName(): String {
        // A missing map, a missing key and a null value all give "{number}.pdf".
        return App.usersBusinessSettings.deliveryNoteSettingsMap?.let {
            if (it.containsKey("pdf_name_template")) {
                // A present key with a null value also falls back to the default name.
                return@let it["pdf_name_template"]?.value ?: "{number}.pdf"
            }
            return@let "{number}.pdf"
        } ?: "{number}.pdf"


    }




}
//endregion
