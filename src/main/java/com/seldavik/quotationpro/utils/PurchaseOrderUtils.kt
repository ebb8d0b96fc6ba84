/*
 * Works out purchase-order money amounts and reads purchase-order options from the global
 * App.usersBusinessSettings maps. The per_item, on_total and no_* checks read the discount and tax
 * setting strings, and each calculator asks them whether it should return an amount or 0.0. A
 * line's price times quantity feeds its discount, and tax is taken on what is left after that
 * discount. The total-level helpers work on totals that the caller passes in. Nothing is cached:
 * every call reads the maps again, and when a map or key is missing the checks return false, empty
 * strings or default values.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel
import com.seldavik.quotationpro.ui.settings.purchase_order.DiscountType
import com.seldavik.quotationpro.ui.settings.purchase_order.TaxType
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.math.RoundingMode

/**
 * Stateless singleton; every result depends only on its arguments and on the current business
 * settings.
 */
object PurchaseOrderUtils {

    /**
     * Check whether purchase_order flag is enabled or not
     * @return true = enabled, false = disabled
     */
    fun isFeatureEnabled(): Boolean {
        // Passes only when the key exists and its value parses as the integer 1, so a value such
        // as "true" or "yes" counts as disabled.
        return App.usersBusinessSettings.appSettingsMap?.containsKey("is_purchase_order_enabled") == true
                && App.usersBusinessSettings.appSettingsMap?.get("is_purchase_order_enabled")?.value?.toIntOrNull() == 1
    }

    fun getPurchaseOrderStatus(status: String?): String? {
        // Matching ignores case, so "APPROVED" and "approved" give the same label; any status
        // outside these five, or a null status, gives null.
        return when (status?.lowercase()) {
            "new" -> {
                "new".titlecaseFirstCharIfItIsLowercase()
            }
            "revised" -> {
                "revised".titlecaseFirstCharIfItIsLowercase()
            }
            "in-progress" -> {
                "in-progress".titlecaseFirstCharIfItIsLowercase()
            }
            "approved" -> {
                "approved".titlecaseFirstCharIfItIsLowercase()
            }
            "rejected" -> {
                "rejected".titlecaseFirstCharIfItIsLowercase()
            }
            else -> null
        }
    }

    fun getPurchaseOrderStatusColor(context: Context, status: String?): Int? {
        // Uses the same case-insensitive keys as getPurchaseOrderStatus, so a status that has a
        // label also has a color, and any other status gives null.
        return when (status?.lowercase()) {
            "new" -> {
                ContextCompat.getColor(context, R.color.quotation_status_new)
            }
            "revised" -> {
                ContextCompat.getColor(context, R.color.quotation_status_revised)
            }
            "in-progress" -> {
                ContextCompat.getColor(context, R.color.quotation_status_in_progress)
            }
            "approved" -> {
                ContextCompat.getColor(context, R.color.quotation_status_approved)
            }
            "rejected" -> {
                ContextCompat.getColor(context, R.color.quotation_status_rejected)
            }
            else -> null
        }
    }

    /**
     * A null price gives 0.0 and a null quantity counts as 1. For example, price 25 and quantity 4
     * give 100.0.
     */
    @JvmStatic
    fun calculateSubTotal(price: Double? = 0.0, quantity: Double? = 1.0): Double = price?.times(quantity ?: 1.0) ?: 0.0

    /**
     * Returns the discount for one line and depends on the current discount and tax modes.
     */
    @JvmStatic
    fun calculateProductPerItemDiscount(discountType: String, subTotal: Double, discountInPer: Float, discountAmount: Double): Double {
        var productDiscountAmount = discountAmount
        // In per_item mode a percentage discount scales with the line total (subTotal 200 at 10%
        // gives 20.0), while any other type returns the flat discountAmount unchanged, so quantity
        // does not multiply it.
        productDiscountAmount = when (isPerItemDiscountApplied()) {
            true -> when (discountType) {
                MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                    (subTotal * discountInPer) / 100
                }
                else -> {
                    discountAmount
                }
            }
            // With on_total discount and per_item tax, the line discount is always taken as a
            // percentage, whatever discountType says, so that per-line tax is worked out on the
            // reduced amount. In every other mode the result is 0.0.
            false -> when (isOnTotalDiscountApplied()) {
                true -> when (isPerItemTaxAndOnTotalDiscountApplied()) {
                    true -> {
                        (subTotal * discountInPer)/100
                    }
                    false -> {
                        0.0
                    }
                }
                false -> 0.0
            }
        }
        return productDiscountAmount
    }

    /**
     * Both defaults are zero, so calling with no arguments returns 0.0 in any mode.
     */
    @JvmStatic
    fun calculateProductPerItemTax(taxInPer: Float = 0.0f, subTotalAmount: Double = 0.0): Double {
        return when (isPerItemTaxApplied()) {
            true -> {
                (subTotalAmount * taxInPer) / 100
            }
            else -> {
                0.0
            }
        }
    }

    /**
     * Adds calculateSubTotal for each product without applying discount or tax; an empty list
     * gives 0.0.
     */
    @JvmStatic
    fun selectedProductSubTotal(productList: List<ProductEntity>): Double {
        var productSubTotal = 0.0
        productList.forEach {
            productSubTotal += calculateSubTotal(it.price, it.quantity)
        }
        return productSubTotal
    }

    /**
     * Outside per_item discount mode the list is not read at all and the result is 0.0.
     */
    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double {
        var productDiscountAmount: Double
        productDiscountAmount = when (isPerItemDiscountApplied()) {
            true -> {
                var discountSum = 0.0
                productList.forEach { product ->
                    val productSubTotal = calculateSubTotal(product.price, product.quantity)
                    // A null percentage or amount is passed as zero, so a product with no discount
                    // data adds nothing to the sum.
                    val discount = calculateProductPerItemDiscount(
                        product.discountType,
                        productSubTotal,
                        product.discountPercentage ?: 0f,
                        product.discountAmount ?: 0.0
                    )
                    discountSum += discount
                }
                discountSum
            }
            else -> {
                0.0
            }
        }

        return productDiscountAmount
    }

    /**
     * totalAmount is supplied by the caller, so whether it already includes per-item tax or extra
     * charges depends on the caller.
     */
    @JvmStatic
    fun discountOnTotal(totalAmount: Double = 0.0, selectedDiscountType: String, totalDiscountInPer: Float, totalDiscountAmount: Double): Double {
        var onTotalDiscount: Double = totalDiscountAmount
        // Percentage type: 1000 at 5% gives 50.0; any other type returns totalDiscountAmount as it
        // is. Outside on_total mode the result is 0.0.
        onTotalDiscount = when (isOnTotalDiscountApplied()) {
            true -> {
                if (selectedDiscountType == MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    (totalAmount * totalDiscountInPer) / 100
                } else {
                    totalDiscountAmount
                }
            }
            else -> {
                0.0
            }
        }
        return onTotalDiscount
    }

    /**
    * @param selectedProductList list of selected product
    * @return Double returns Product per tax amount for all selected products
    **/
    fun taxPerItem(selectedProductList: java.util.ArrayList<ProductEntity>): Double {
        // Each line is taxed on its own total minus its own discount, so this matches what
        // calculateProductPerItemDiscount gives in the current mode.
        var productPerProductTax: Double
        productPerProductTax = when (isPerItemTaxApplied()) {
            true -> {
                var taxSum = 0.0
                selectedProductList.forEach { product ->
                    val productSubTotal = calculateSubTotal(product.price, product.quantity)
                    val discount = calculateProductPerItemDiscount(product.discountType, productSubTotal, product.discountPercentage ?: 0f, product.discountAmount ?: 0.0)
                    // Worked example: price 50, quantity 2 gives 100; a 10% discount leaves 90; an
                    // 18% tax then gives 16.2 for that line.
                    val tax = calculateProductPerItemTax(product.taxPercentage ?: 0f, productSubTotal - discount)
                    taxSum += tax
                }
                taxSum
            }
            else -> {
                0.0
            }
        }
        return productPerProductTax
    }

    /**
     * @param totalAmount product total amount
     * @return Double returns tax amount on the total
    **/
    fun taxOnTotal(totalAmount: Double = 0.0): Double {
        // Returns 0.0 outside on_total tax mode; inside it, the rate comes from
        // getTaxRateOnTotalTax, so a total of 1000 at rate 18 gives 180.0.
        var taxRate = 0.0
        if (isOnTotalTaxApplied()) {
            taxRate = (totalAmount * (getTaxRateOnTotalTax())) / 100
        }
        return taxRate
    }


    /**
     * functon to  check on item tax and total discount are applied simultaneously or not
     */
    fun isPerItemTaxAndOnTotalDiscountApplied() = isPerItemTaxApplied() && isOnTotalDiscountApplied()

    /**
     * FLOOR always rounds toward negative infinity, so 12.7 becomes 12.0 and -12.3 becomes -13.0,
     * not -12.0.
     */
    fun getRoundOffAmount(amount: Double): Double = amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()

    /**
     * function to return if business settings need to be fetched from server or no,
     * @return true to fetch from server, false, Otherwise.
     */
    fun shouldFetchBusinessSettingsFirst(): Boolean = App.usersBusinessSettings.appSettingsMap == null

    /**
     * Returns null when the key is missing or its value is null or empty; otherwise the JSON
     * string is parsed into the field list.
     */
    fun getAdditionsPurchaseOrderFieldList(): List<AdditionalFormFields>? {
        var listAdditionalFieldForms: List<AdditionalFormFields>? = null

        if (App.usersBusinessSettings.customSettingsMap?.containsKey("additional_fields") == true) {
            val additionFieldSettings = App.usersBusinessSettings.customSettingsMap?.get("additional_fields")?.value

            if (!additionFieldSettings.isNullOrEmpty()) {
                // The TypeToken keeps the List element type, so Gson creates AdditionalFormFields
                // objects and not generic maps; malformed JSON makes Gson throw, and this function
                // does not catch it.
                val type = object : TypeToken<List<AdditionalFormFields>>() {}.type
                listAdditionalFieldForms = Gson().fromJson(additionFieldSettings, type)
                // Ids are given by position starting at 1, so reordering the stored JSON changes
                // which id each field gets.
                listAdditionalFieldForms?.forEachIndexed { index, field ->
                    field.id = index + 1L
                    //For Spinner
                    if (field.type?.lowercase() == Constants.AdditionFieldForm.ViewType.SPINNER.value) {
                        // Options are split on "||" and trimmed, so "Red || Blue" gives ["Red",
                        // "Blue"]; a null options value leaves spinnerOptions null.
                        val options = field.options?.split("||")?.map { it.trim() }
                        field.spinnerOptions = options
                    }
                }
            }
        }
        return listAdditionalFieldForms
    }

    /**
     * function to provide additional fields total amount,
     */

    fun calculateAdditionFieldsValues(additionFieldsList: ArrayList<AdditionalFormFields>?): Triple<Double, Float, Double> {
        // Fields whose subType is not currencyTax are skipped completely; a null list returns
        // three zeros.
        var totalAdditionalFieldsAmount = 0.0
        var taxPercentage = 0f
        var totalTaxAmount = 0.0
        additionFieldsList?.forEachIndexed { _, additionalFormFields ->
            val additionalFieldTypes = additionalFormFields.subType?.lowercase()
            // The subType is lowercased and compared with "currencytax", so the match ignores
            // case.
            if (additionalFieldTypes == "currencyTax".lowercase()) {
                val additionalFieldTaxPercentage = additionalFormFields.taxPercentage?.toFloatOrNull() ?: 0f
                val additionalFieldTaxAmount = additionalFormFields.value?.toDoubleOrNull() ?: 0.0
                val calculateTaxAmount = (additionalFieldTaxPercentage * additionalFieldTaxAmount) / 100 // calculate additional field tax amount
                // The field value and its tax move together: value 100 with tax 18 adds 118.0 for
                // "plus" and subtracts 118.0 for "minus". Any other operation leaves the running
                // amount unchanged but still counts the tax below.
                totalAdditionalFieldsAmount = when (additionalFormFields.operation?.lowercase()) {
                    "plus" -> totalAdditionalFieldsAmount + additionalFieldTaxAmount + calculateTaxAmount
                    "minus" -> totalAdditionalFieldsAmount - (additionalFieldTaxAmount + calculateTaxAmount)
                    else -> totalAdditionalFieldsAmount
                } // calculate additional field subtotal amount (+/-) based on operation
                // Percentages are added, not averaged, so two fields at 5% and 12% report 17.
                taxPercentage += additionalFieldTaxPercentage // calculate total additional field tax percentage
                totalTaxAmount += calculateTaxAmount  // calculate total additional field tax amount
            }
        }
        return Triple(totalAdditionalFieldsAmount, taxPercentage, totalTaxAmount)
    }

    /*
    * Retrieve discount settings value from purchase order settings
     */
    fun getDiscountSettingsValue() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.get("discount_settings")?.value
            ?: DiscountType.getDefaultParamValue()


    /**
    * @return true if "no discount" applied
     */
    fun isNoDiscountApplied() = when (isDiscountSettingsAvailable()) {
        // isDiscountSettingsAvailable always returns true, so these checks depend only on the
        // stored discount_settings string or the DiscountType default.
        true -> getDiscountSettingsValue() == "no_discount"
        else -> false
    }

    /**
    * @return true if "per item" discount applied and selected
     */
    fun isPerItemDiscountApplied() =
        when (isDiscountSettingsAvailable()) {
            // At most one of the three discount checks can be true at a time, because each
            // compares the same single value.
            true -> getDiscountSettingsValue() == "per_item"
            else -> false
        }

    /**
    * @returns true if "On Total" discount applied and selected
     */
    fun isOnTotalDiscountApplied() = when (isDiscountSettingsAvailable()) {
        true -> getDiscountSettingsValue() == "on_total"
        else -> false
    }

    /*
    *  Retrieve tax settings value from purchase order settings
    */
    fun getTaxSettingsValue() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.get("tax_settings")?.value
            ?: TaxType.getDefaultParamValue()

    /*
   * @return true if no tax applied
    */
    fun isNoTaxApplied() =
        when (isTaxSettingsAvailable()) {
            true -> getTaxSettingsValue() == "no_tax"
            else -> false
        }

    /*
   * @return true if per item tax applied
    */
    fun isPerItemTaxApplied() =
        when (isTaxSettingsAvailable()) {
            // Like the discount checks, the three tax checks compare one tax_settings value, so
            // only one mode applies at a time.
            true -> getTaxSettingsValue() == "per_item"
            else -> false
        }

    /*
   * @return true if On Total tax applied
    */
    fun isOnTotalTaxApplied() =
        when (isTaxSettingsAvailable()) {
            true -> getTaxSettingsValue() == "on_total"
            else -> false
        }

    /**
    * @return true if tax_rate_on_total is available in purchase order settings
    */
    fun isTaxRateOnTotalTaxSettingAvailable() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.containsKey("tax_rate_on_total") == true


    /**
    * @return tax rate on total from purchase order settings, 18.0f when the setting is missing
    */
    fun getTaxRateOnTotalTax(): Float {

        return when (isTaxRateOnTotalTaxSettingAvailable()) {
            // A key that is present but blank gives 0f, and so does a value that does not parse as
            // a number, so a present setting never falls back to the default.
            true -> when (App.usersBusinessSettings.purchaseOrderSettingsMap?.get("tax_rate_on_total")?.value?.trim().isNullOrEmpty()) {
                true -> 0f
                else -> App.usersBusinessSettings.purchaseOrderSettingsMap?.get("tax_rate_on_total")?.value?.toFloatOrNull() ?: 0f
            }
            else -> 18.0f
        }
    }
    /**
     * These three labels are delegated to AppSettingsUtils, so they follow the app-wide settings
     * and not the purchase-order map.
     */
    fun getTaxLabel(): String = AppSettingsUtils.getTaxLabel()

    fun getOtherChargesLabel(): String = AppSettingsUtils.getOtherChargesLabel()

    fun getHSNCodeLabel(): String = AppSettingsUtils.getHSNCodeLabel()

    fun isHSNCodeSettingAvailable() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.containsKey("is_display_hsn_code") == true

    fun isDisplayHSNCodeKeyAvailable() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.containsKey("is_display_hsn_code") == true

    fun getDisplayHSNCodeValue() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.get("is_display_hsn_code")?.value ?: ""

    fun isDisplayHSNCode() = when (isHSNCodeSettingAvailable()) {
        // Returns the raw stored string, not a Boolean; the result is an empty string when the key
        // or its value is missing.
        true -> App.usersBusinessSettings.purchaseOrderSettingsMap?.get("is_display_hsn_code")?.value ?: ""
        else -> ""
    }

    fun isTopMessageKeyAvailable() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.containsKey("top_message") == true

    fun getTopMessageValue() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.get("top_message")?.value ?: ""

    /**
    * @return Top Message (Header) settings
    */
    fun getHeaderMessage() = when (isTopMessageKeyAvailable()) {
        // A key whose value is null gives an empty string, so callers never receive null.
        true -> App.usersBusinessSettings.purchaseOrderSettingsMap?.get("top_message")?.value ?: ""
        else -> ""
    }

    fun isBottomMessageKeyAvailable() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.containsKey("bottom_message") == true

    fun getBottomMessageValue() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.get("bottom_message")?.value ?: ""

    fun getFooterMessage() = when (isBottomMessageKeyAvailable()) {
        // Same rule as the header: missing key or null value gives an empty string.
        true -> App.usersBusinessSettings.purchaseOrderSettingsMap?.get("bottom_message")?.value ?: ""
        else -> ""
    }

    fun isDisplayBankDetailSettingAvailable() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.containsKey("is_display_bank_details") == true

    fun isDisplayBankDetailsKeyAvailable() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.containsKey("is_display_bank_details") == true

    fun getDisplayBankDetailsValue() =
        App.usersBusinessSettings.purchaseOrderSettingsMap?.get("is_display_bank_details")?.value ?: ""

    fun isDisplayBankDetail() = when (isDisplayBankDetailSettingAvailable()) {
        // Returns the stored text as it is; the caller decides how to read the string.
        true -> App.usersBusinessSettings.purchaseOrderSettingsMap?.get("is_display_bank_details")?.value ?: ""
        else -> ""
    }

    /**
     * Fixed to true, so the discount and tax mode checks never take their false branches.
     */
    fun isDiscountSettingsAvailable() = true
    fun isTaxSettingsAvailable() = true

    /**
    * @return true if is_subject_enabled flag is 1 (true) else return false
     */
    fun isPurchaseOrderSubjectEnabled() =
        when (App.usersBusinessSettings.purchaseOrderSettingsMap?.containsKey("is_subject_enabled")) {
            // As with isFeatureEnabled, only a value that parses to the integer 1 enables the
            // subject; a missing map makes the when fall through to false.
            true -> App.usersBusinessSettings.purchaseOrderSettingsMap?.get("is_subject_enabled")?.value?.toIntOrNull() == 1
            else -> false
        }

    /**
     * function to return pdf name template, default value is "{number}.pdf"
     */
    fun getPdfTemplateName(): String {
        // The default is used only when the key is missing or its value is null; a stored empty
        // string is returned as it is.
        return if (App.usersBusinessSettings.purchaseOrderSettingsMap?.containsKey("pdf_name_template") == true) {
            App.usersBusinessSettings.purchaseOrderSettingsMap?.get("pdf_name_template")?.value ?: "{number}.pdf"
        } else {
            "{number}.pdf"
        }
    }

}
