/*
 * Computes quotation amounts and reads quotation settings from the map-backed business settings
 * held on App. The "discount_settings" and "tax_settings" strings decide which formulas
 * contribute: per-item or on-total, with the inactive one returning 0.0. A product's subtotal is
 * price times quantity, its per-item discount comes from that subtotal, and its per-item tax is
 * charged on the subtotal minus that discount. On-total discount and tax apply to a total the
 * caller supplies. Additional form fields are parsed from settings JSON, then filled with saved
 * values, then summed into an amount and tax triple.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.ui.settings.quotation.DiscountType
import com.seldavik.quotationpro.ui.settings.quotation.TaxType
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.math.RoundingMode

object QuotationUtils {

    fun isFeatureEnabled(): Boolean {
        // Only a value that parses to exactly the integer 1 enables the feature; a missing map, a
        // missing key or text such as "true" yields false.
        return App.usersBusinessSettings.appSettingsMap?.get("is_quotation_enabled")?.value?.toIntOrNull() == 1
    }

    /**
     * The input is lowercased, so any casing matches, and each of the five known statuses returns
     * its lowercase name passed through titlecaseFirstCharIfItIsLowercase; null or unknown input
     * returns null.
     */
    fun getQuotationStatus(status: String?): String? {
        return when (status?.lowercase()) {
            "new".lowercase() -> "new".lowercase().titlecaseFirstCharIfItIsLowercase()
            "revised".lowercase() -> "revised".lowercase().titlecaseFirstCharIfItIsLowercase()
            "in-progress".lowercase() -> "in-progress".lowercase().titlecaseFirstCharIfItIsLowercase()
            "approved".lowercase() -> "approved".lowercase().titlecaseFirstCharIfItIsLowercase()
            "rejected".lowercase() -> "rejected".lowercase().titlecaseFirstCharIfItIsLowercase()
            else -> null
        }
    }

    fun getQuotationStatusColor(context: Context, status: String?): Int? {
        // Matches statuses the same way as getQuotationStatus, and returns null for unknown ones
        // so the caller picks a fallback color.
        return when (status?.lowercase()) {
            "new".lowercase() -> ContextCompat.getColor(context, R.color.quotation_status_new)
            "revised".lowercase() -> ContextCompat.getColor(context, R.color.quotation_status_revised)
            "in-progress".lowercase() -> ContextCompat.getColor(context, R.color.quotation_status_in_progress)
            "approved".lowercase() -> ContextCompat.getColor(context, R.color.quotation_status_approved)
            "rejected".lowercase() -> ContextCompat.getColor(context, R.color.quotation_status_rejected)
            else -> null
        }
    }

    @JvmStatic
    fun calculateSubTotal(price: Double? = 0.0, quantity: Double? = 1.0): Double {
        // A null price gives 0.0 and a null quantity counts as 1, e.g. price 250.0 with quantity
        // null gives 250.0; the default arguments apply only when an argument is omitted, not when
        // null is passed.
        return price?.times(quantity ?: 1.0) ?: 0.0
    }

    @JvmStatic
    fun calculateProductPerItemDiscount(discountType: String, subTotal: Double, discountInPer: Float, discountAmount: Double): Double {
        // In per_item discount mode a percentage type gives subTotal*discountInPer/100 (1000.0 at
        // 10 gives 100.0); any other type returns the flat discountAmount unchanged by quantity.
        return if (isPerItemDiscountApplied()) {
            if (discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) subTotal * discountInPer / 100
            else discountAmount
        } else if (isOnTotalDiscountApplied() && isPerItemTaxAndOnTotalDiscountApplied()) {
            subTotal * discountInPer / 100
        } else {
            0.0
        }
    }

    @JvmStatic
    fun calculateProductPerItemTax(taxInPer: Float = 0f, subTotalAmount: Double = 0.0): Double {
        // Tax is a plain percentage of the amount passed in, e.g. 18 on 900.0 gives 162.0; outside
        // per_item tax mode it is 0.0.
        return if (isPerItemTaxApplied()) {
            val taxAmount = taxInPer * subTotalAmount / 100
            taxAmount
        } else {
            0.0
        }

    }

    @JvmStatic
    fun selectedProductSubTotal(productList: List<ProductEntity>): Double {
        // Sums raw price-times-quantity values before any discount or tax; an empty list gives
        // 0.0.
        var total = 0.0
        productList.forEach {
            total += calculateSubTotal(price = it.price, quantity = it.quantity)
        }
        return total
    }

    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double {
        var totalDiscount = 0.0
        // Only per_item discount mode adds anything here, so in on_total mode this returns 0.0
        // even though calculateProductPerItemDiscount would give a value for the item.
        if (QuotationUtils.isPerItemDiscountApplied()) {
            productList.forEach { product ->
                val productSubtotalAmount = calculateSubTotal(price = product.price, quantity = product.quantity)
                // Null discount percentage or amount on a product counts as 0.
                totalDiscount += calculateProductPerItemDiscount(discountType = product.discountType, subTotal = productSubtotalAmount, discountInPer = product.discountPercentage ?: 0f, discountAmount = product.discountAmount ?: 0.0)
            }
        }
        return totalDiscount
    }

    @JvmStatic
    fun discountOnTotal(totalAmount: Double = 0.0, selectedDiscountType: String, totalDiscountInPer: Float, totalDiscountAmount: Double): Double {
        return if (QuotationUtils.isOnTotalDiscountApplied()) {
            // Percentage type takes a share of totalAmount (5000.0 at 5 gives 250.0); any other
            // type returns the flat amount.
            if (selectedDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) totalAmount * totalDiscountInPer / 100
            else totalDiscountAmount
        } else {
            0.0
        }
    }

    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        var totalTax = 0.0
        // Worked case: price 500.0 and quantity 2 give 1000.0, a 10 percent discount removes
        // 100.0, and 18 percent tax on 900.0 adds 162.0.
        if (isPerItemTaxApplied()) {
            selectedProductList.forEach {
                val productSubtotalAmount = calculateSubTotal(price = it.price, quantity = it.quantity)
                val totalPerItemDiscount = calculateProductPerItemDiscount(subTotal = productSubtotalAmount, discountType = it.discountType, discountInPer = it.discountPercentage ?: 0f, discountAmount = it.discountAmount ?: 0.0)
                totalTax += calculateProductPerItemTax(taxInPer = it.taxPercentage ?: 0f, subTotalAmount = productSubtotalAmount.minus(totalPerItemDiscount))
            }
        }
        return totalTax
    }

    fun taxOnTotal(totalAmount: Double = 0.0): Double {
        val taxOnTotal = if (isOnTotalTaxApplied()) {
            // The rate comes from getTaxRateOnTotalTax, so with no "tax_rate_on_total" key a total
            // of 10000.0 gets 1800.0 from the 18 fallback.
            totalAmount * getTaxRateOnTotalTax() / 100
        } else {
            0.0
        }
        return taxOnTotal
    }

    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean = (isPerItemTaxApplied() && isOnTotalDiscountApplied())

    fun getRoundOffAmount(amount: Double): Double {
        // FLOOR drops the fraction toward negative infinity: 1234.99 becomes 1234.0 and -2.5
        // becomes -3.0.
        return amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()
    }

    fun shouldFetchBusinessSettingsFirst(): Boolean {
        // True when either settings map is null; the getters below fall back to defaults or empty
        // strings in that state.
        return App.usersBusinessSettings.quotationSettingsMap == null || App.usersBusinessSettings.appSettingsMap == null
    }

    fun getAdditionsQuotationFieldList(): List<AdditionalFormFields>? {
        // Returns null when the key is absent, its value is null or empty, or the JSON does not
        // parse as a list of fields.
        if (App.usersBusinessSettings.quotationSettingsMap?.containsKey("additional_fields") == true) {
            val data = App.usersBusinessSettings.quotationSettingsMap?.get("additional_fields")?.value
            if (!data.isNullOrEmpty()) {
                try {
                    val data = data.let {
                        val collectionType = object : TypeToken<List<AdditionalFormFields>>() {}.type
                        Gson().fromJson<List<AdditionalFormFields>>(it, collectionType)
                    }
                    // Ids are reassigned 1, 2, 3… by position, replacing any parsed id; spinner
                    // options split on "||" and are trimmed, so "Cash || Card" becomes ["Cash",
                    // "Card"].
                    data?.forEachIndexed { index, additionalFormFields ->
                        additionalFormFields.id = index + 1L
                        if (additionalFormFields.type?.lowercase() == Constants.AdditionFieldForm.ViewType.SPINNER.value) {
                            additionalFormFields.spinnerOptions = additionalFormFields.options?.split("||")?.map { it.trim() }
                        }
                    }
                    return data
                } catch (e: Exception) {
                    // Malformed field definitions yield no fields
                }
            }
        }
        return null
    }

    /**
     * Both inputs must be non-null or the result is null; matching fields are changed in place and
     * the same list instance is returned.
     */
    fun updateAdditionalFormFieldsValue(additionFieldsList: List<AdditionalFormFields>?, updateQuotationAdditionFieldsJson: String?): List<AdditionalFormFields>? {
        if (additionFieldsList == null || updateQuotationAdditionFieldsJson == null) return null
        return try {
            val gson = Gson()
            // The saved JSON must be an object keyed by field.key; Gson reads its numbers as
            // Double, so a saved 5 becomes "5.0" through toString below.
            val map = gson.fromJson(updateQuotationAdditionFieldsJson, Map::class.java) as Map<String, Any>

            additionFieldsList.forEach { field ->
                val value = map[field.key]
                // Fields with no saved entry keep the value they already had.
                value?.let {
                    // This type check is case-sensitive, unlike the lowercased one in
                    // calculateAdditionFieldsValues; such fields hold a nested JSON string and
                    // only its "amount" is kept.
                    if (field.type == Constants.AdditionFieldForm.ViewType.JSON.value && field.subType == Constants.AdditionFieldForm.SubType.CURRENCY_TAX.value) {
                        if (it is String) {
                            try {
                                val jsonObject = JsonParser.parseString(it).asJsonObject
                                val amountString = jsonObject.get("amount")?.asString
                                Log.d("updateAdditionalFormFieldsValue", "Amount for key ${field.key}: $amountString")
                                // A missing "amount" stores an empty string, which later parses as
                                // 0.0 in calculateAdditionFieldsValues.
                                field.value = amountString ?: ""
                            } catch (e: Exception) {
                                Log.e("updateAdditionalFormFieldsValue", "Error parsing JSON for key ${field.key}: ${e.message}")
                            }
                        } else {
                            Log.e("updateAdditionalFormFieldsValue", "Value for key ${field.key} is not a string: $it")
                        }
                    } else {
                        field.value = it.toString()
                    }
                }
            }

            return additionFieldsList
        } catch (e: Exception) {
            // On any failure, such as a JSON array or invalid text, null is returned, but fields
            // updated before the failure stay changed.
            Log.e("updateAdditionalFormFieldsValue", "Error: ${e.message}")
            return null
        }
    }

    /**
     * Returns (net amount, summed tax percentages, summed tax amounts), all zero for a null or
     * empty list.
     */
    fun calculateAdditionFieldsValues(additionFieldsList: ArrayList<AdditionalFormFields>?): Triple<Double, Float, Double> {
        var quotationAdditionFieldsAmount = 0.0
        var quotationAdditionFieldsTaxPercentage = 0f
        var quotationAdditionFieldsTaxAmount = 0.0

        additionFieldsList?.forEach { field ->
            if (field.type?.lowercase() == Constants.AdditionFieldForm.ViewType.JSON.value.lowercase() && field.subType?.lowercase() == Constants.AdditionFieldForm.SubType.CURRENCY_TAX.value.lowercase()) {
                // Unparsable percentage or value counts as 0.
                val taxPercentage = field.taxPercentage?.toFloatOrNull() ?: 0f
                val fieldValue = field.value?.toDoubleOrNull() ?: 0.0

                // Calculate tax
                val taxAmount = (taxPercentage * fieldValue) / 100

                // Update the amount based on the operation
                when (field.operation?.lowercase()) {
                    "plus".lowercase() -> quotationAdditionFieldsAmount += (fieldValue + taxAmount)
                    "minus".lowercase() -> quotationAdditionFieldsAmount -= (fieldValue + taxAmount)
                }
                // Percentages and tax amounts add up for every currency-tax field, even one whose
                // operation matched neither branch above. Example: 100.0 at 18 "plus" then 50.0 at
                // 5 "minus" gives amount 118.0-52.5=65.5, percentage 23, tax 20.5.
                quotationAdditionFieldsTaxPercentage += taxPercentage
                quotationAdditionFieldsTaxAmount += taxAmount
            }
        }

        return Triple(quotationAdditionFieldsAmount, quotationAdditionFieldsTaxPercentage, quotationAdditionFieldsTaxAmount)
    }

    //#DiscountSettings
    fun getDiscountSettingsValue(): String {
        val key = "discount_settings"
        // A missing map or key falls back to DiscountType's default value.
        return App.usersBusinessSettings.quotationSettingsMap?.get(key)?.value ?: DiscountType.getDefaultParamValue()
    }

    fun isDiscountSettingsAvailable(): Boolean {
        return true
    }

    fun isNoDiscountApplied(): Boolean {
        // The comparisons are exact and case-sensitive; a value matching none of the three modes
        // makes every discount formula above return 0.0.
        return isDiscountSettingsAvailable() && getDiscountSettingsValue() == "no_discount"
    }

    fun isPerItemDiscountApplied(): Boolean {
        return isDiscountSettingsAvailable() && getDiscountSettingsValue() == "per_item"
    }

    fun isOnTotalDiscountApplied(): Boolean {
        return isDiscountSettingsAvailable() && getDiscountSettingsValue() == "on_total"
    }

    //#TaxSettings
    fun getTaxSettingsValue(): String {
        val key = "tax_settings"
        // A missing map or key falls back to TaxType's default value.
        return App.usersBusinessSettings.quotationSettingsMap?.get(key)?.value ?: TaxType.getDefaultParamValue()
    }

    fun isTaxSettingsAvailable(): Boolean {
        return true
    }

    fun isNoTaxApplied(): Boolean {
        return isTaxSettingsAvailable() && getTaxSettingsValue() == "no_tax"
    }

    fun isPerItemTaxApplied(): Boolean {
        // As with discounts, an unrecognised tax value disables both the per-item and the on-total
        // tax formulas.
        return isTaxSettingsAvailable() && getTaxSettingsValue() == "per_item"
    }

    fun isOnTotalTaxApplied(): Boolean {
        return isTaxSettingsAvailable() && getTaxSettingsValue() == "on_total"
    }

    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean {
        return App.usersBusinessSettings.quotationSettingsMap?.containsKey("tax_rate_on_total") == true
    }

    fun getTaxRateOnTotalTax(): Float {
        // With the key present, a blank or unparsable value gives 0f; only an absent key gives the
        // 18f fallback.
        return if (isTaxRateOnTotalTaxSettingAvailable()) {
            val isValueEmpty = App.usersBusinessSettings.quotationSettingsMap?.get("tax_rate_on_total")?.value?.trim().orEmpty().isEmpty()
            val value = (if (!isValueEmpty) App.usersBusinessSettings.quotationSettingsMap?.get("tax_rate_on_total")?.value else null)?.toFloatOrNull() ?: 0f
            value
        } else {
            18f
        }
    }

    fun getTaxLabel(): String {
        // Delegates to AppSettingsUtils so quotations share the app-wide label.
        return AppSettingsUtils.getTaxLabel()
    }

    fun getOtherChargesLabel(): String {
        return AppSettingsUtils.getOtherChargesLabel()
    }

    fun isDisplayHSNCodeKeyAvailable(): Boolean {
        return App.usersBusinessSettings.quotationSettingsMap?.containsKey("is_display_hsn_code") == true
    }

    fun getDisplayHSNCodeValue(): String {
        // Returns the raw stored text, or an empty string when the map or key is missing.
        return App.usersBusinessSettings.quotationSettingsMap?.get("is_display_hsn_code")?.value.orEmpty()
    }

    //#HSNCodeSetting
    fun getHSNCodeLabel(): String {
        return AppSettingsUtils.getHSNCodeLabel()
    }

    fun isHSNCodeSettingAvailable(): Boolean {
        return App.usersBusinessSettings.quotationSettingsMap?.containsKey("is_display_hsn_code") == true
    }

    fun isDisplayHSNCode(): String {
        // The key check only guards the read; the result equals getDisplayHSNCodeValue in every
        // case.
        return if (isHSNCodeSettingAvailable()) {
            App.usersBusinessSettings.quotationSettingsMap?.get("is_display_hsn_code")?.value.orEmpty()
        } else {
            ""
        }
    }

    //#HeaderMessageSetting
    fun isTopMessageKeyAvailable(): Boolean {
        return App.usersBusinessSettings.quotationSettingsMap?.containsKey("top_message") == true
    }

    fun getTopMessageValue(): String {
        return App.usersBusinessSettings.quotationSettingsMap?.get("top_message")?.value.orEmpty()
    }

    fun getHeaderMessage(): String {
        // Reads the same "top_message" key as getTopMessageValue.
        return App.usersBusinessSettings.quotationSettingsMap?.get("top_message")?.value.orEmpty()
    }

    //#FooterMessageSetting
    fun isBottomMessageKeyAvailable(): Boolean {
        return App.usersBusinessSettings.quotationSettingsMap?.containsKey("bottom_message") == true
    }

    fun getBottomMessageValue(): String {
        return App.usersBusinessSettings.quotationSettingsMap?.get("bottom_message")?.value.orEmpty()
    }

    fun getFooterMessage(): String {
        // Reads the same "bottom_message" key as getBottomMessageValue.
        return App.usersBusinessSettings.quotationSettingsMap?.get("bottom_message")?.value.orEmpty()
    }

    //#BankDetailSetting
    fun isDisplayBankDetailSettingAvailable(): Boolean {
        return App.usersBusinessSettings.quotationSettingsMap?.containsKey("is_display_bank_details") == true
    }

    fun isDisplayBankDetailsKeyAvailable(): Boolean {
        return App.usersBusinessSettings.quotationSettingsMap?.containsKey("is_display_bank_details") == true
    }

    fun getDisplayBankDetailsValue(): String {
        return App.usersBusinessSettings.quotationSettingsMap?.get("is_display_bank_details")?.value.orEmpty()
    }

    fun isDisplayBankDetail(): String {
        // Returns the raw "is_display_bank_details" text, or "" when the key is absent.
        return if (isDisplayBankDetailSettingAvailable()) {
            App.usersBusinessSettings.quotationSettingsMap?.get("is_display_bank_details")?.value.orEmpty()
        } else {
            ""
        }
    }

    fun isQuotationSubjectEnabled(): Boolean {
        // Like the other flags, only a value that parses to exactly 1 counts as enabled.
        return App.usersBusinessSettings.quotationSettingsMap?.get("is_subject_enabled")?.value?.toIntOrNull() == 1
    }

    fun getPdfTemplateName(): String {
        // The default applies only when the map or key is missing; a stored empty string is
        // returned as it is.
        return App.usersBusinessSettings.quotationSettingsMap?.get("pdf_name_template")?.value ?: "{number}.pdf"
    }

    fun isQuotationTemplateSectionEnabled(): Boolean {
        return App.usersBusinessSettings.appSettingsMap?.get("is_quotation_template_section_enabled")?.value?.toIntOrNull() == 1
    }

    fun isLumpsumAmountEnabled(): Boolean {
        return App.usersBusinessSettings.quotationSettingsMap?.get("is_lumpsum_amount_enabled")?.value?.toIntOrNull() == 1
    }

    fun isFollowupSectionEnabled(): Boolean {
        return App.usersBusinessSettings.quotationSettingsMap?.get("is_follow_up_enabled")?.value?.toIntOrNull() == 1
    }

    fun isDisplayWhatsAppInListValue(): Boolean {
        // These two keys are camelCase, unlike the snake_case keys above, and must match the
        // settings map exactly.
        return App.usersBusinessSettings.quotationSettingsMap?.get("isDisplayWhatsAppInList")?.value?.toIntOrNull() == 1
    }

    fun getWhatsAppMessageForListValue(): String {
        return App.usersBusinessSettings.quotationSettingsMap?.get("whatsAppMessageForList")?.value.orEmpty()
    }
}
