/*
 * Turns the business settings held in App.usersBusinessSettings (appSettingsMap, budgetSettingsMap
 * and customSettingsMap) into feature flags, labels, follow-up status lookups and quotation
 * amounts. Discount and tax each have a mode string read from budgetSettingsMap, and that string
 * decides which calculation helpers return a value. The per-item helpers walk a product list:
 * subtotal is price times quantity, then the item's discount, then tax on the discounted subtotal.
 * The on-total helpers apply a percentage or a fixed amount to a total that the caller supplies.
 * Nothing is cached, so every call reads the settings as they are at that moment.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingsEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetViewModel
import com.seldavik.quotationpro.ui.settings.budget.DiscountType
import com.seldavik.quotationpro.ui.settings.budget.TaxType
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.RoundingMode

object BudgetUtils {

    fun isFeatureEnabled() : Boolean {
        // True only when the value parses as the integer 1. A missing map, a missing key, or text
        // such as "true" or "1.0" all give false.
        return App.usersBusinessSettings.appSettingsMap?.get("is_budget_module_enabled")?.value?.toIntOrNull() == 1
    }

    //For Follow Up section Setting
    fun getStatusList(): List<String>? {
        // Returns null when the map or the key is absent. Malformed JSON gives an empty list
        // instead, because parseJson catches the error.
        val jsonString = App.usersBusinessSettings.budgetSettingsMap?.get("allowedFollowupStatus")?.value
        return jsonString?.let { parseJson(it) }
    }

    /**
     * Collects each object's "label" in array order. If any element is not a JSON object, the
     * whole result becomes an empty list, and labels already collected are discarded.
     */
    private fun parseJson(jsonString: String): List<String> {
        return try {
            val jsonArray = JSONArray(jsonString)
            val list = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val label = jsonObject.optString("label")
                list.add(label)
            }
            list
        } catch (e: JSONException) {
            emptyList()
        }
    }

    /**
     * Reverse lookup from label to key, using an exact, case-sensitive match. If the settings key
     * is absent, the result is null even for "New", because the built-in entries are only added
     * inside the let block. Malformed JSON throws JSONException to the caller rather than
     * returning null.
     */
    fun getKeyFromBudgetStatus(statusLabel: String?): String? {
        if (statusLabel == null) return null
        val jsonArray = App.usersBusinessSettings.budgetSettingsMap?.get("allowedFollowupStatus")?.value
        jsonArray?.let {
            val jsonArray = JSONArray(jsonArray)
            // These two entries exist only in this local array, so getStatusList and
            // getLabelFromBudgetStatus never see them. They are appended after the configured
            // entries, and the loop returns the first match, so a configured entry with the same
            // label wins.
            val obj = JSONObject()
            obj.put("key", "new")
            obj.put("label", "New")
            obj.put("color", "#8FB022")
            val obj2 = JSONObject()
            obj2.put("key", "revised")
            obj2.put("label", "Revised")
            obj2.put("color", "#F2C548")
            jsonArray.put(obj)
            jsonArray.put(obj2)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val value = jsonObject.optString("label")
                if (value == statusLabel) {
                    return jsonObject.optString("key")
                }
            }
        }
        return null
    }

    /**
     * Same lookup as getKeyFromBudgetStatus, but matched on "key" and returning the whole object
     * so callers can read label and color. For example, "revised" with no configured match returns
     * the appended object whose color is "#F2C548".
     */
    fun getObjectFromBudgetStatus(statusKey: String?): JSONObject? {
        if (statusKey == null) return null
        val jsonArray = App.usersBusinessSettings.budgetSettingsMap?.get("allowedFollowupStatus")?.value
        jsonArray?.let {
            val jsonArray = JSONArray(jsonArray)
            val obj = JSONObject()
            obj.put("key", "new")
            obj.put("label", "New")
            obj.put("color", "#8FB022")
            val obj2 = JSONObject()
            obj2.put("key", "revised")
            obj2.put("label", "Revised")
            obj2.put("color", "#F2C548")
            jsonArray.put(obj)
            jsonArray.put(obj2)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val value = jsonObject.optString("key")
                if (value == statusKey) {
                    return jsonObject
                }
            }
        }
        return null
    }

    @Throws(JSONException::class)
    fun getLabelFromBudgetStatus(statusKey: String?): String? {
        // Resolves key to label using only the configured entries, so "new" and "revised" resolve
        // only if the settings contain them. @Throws exposes the JSONException from a malformed
        // array to Java callers.
        if (statusKey == null) return null
        val jsonArray = App.usersBusinessSettings.budgetSettingsMap?.get("allowedFollowupStatus")?.value
        jsonArray?.let {
            val jsonArray = JSONArray(jsonArray)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val value = jsonObject.optString("key")
                if (value == statusKey) {
                    return jsonObject.optString("label")
                }
            }
        }
        return null
    }

    fun getQuotationStatus(status: String?): String? {
        // Matches case-insensitively against five fixed statuses. For example, "APPROVED" becomes
        // "approved" and is then passed through titlecaseFirstCharIfItIsLowercase. Null or any
        // other text returns null.
        with(status){
            if (this?.lowercase() == "new".lowercase()) {
                return "new".lowercase().titlecaseFirstCharIfItIsLowercase()
            }
            if (this?.lowercase() == "revised".lowercase()) {
                return "revised".lowercase().titlecaseFirstCharIfItIsLowercase()
            }
            if (this?.lowercase() == "in-progress".lowercase()) {
                return "in-progress".lowercase().titlecaseFirstCharIfItIsLowercase()
            }
            if (this?.lowercase() == "approved".lowercase()) {
                return "approved".lowercase().titlecaseFirstCharIfItIsLowercase()
            }
            if (this?.lowercase() == "rejected".lowercase()) {
                return "rejected".lowercase().titlecaseFirstCharIfItIsLowercase()
            }
            return null
        }
    }

    fun getQuotationStatusColor(context: Context, status: String?): Int?{
        // Same five-way case-insensitive match, returning the resolved color int from the app's
        // resources. Unknown or null status gives null, so callers must supply their own fallback.
        with(status){
            if (this?.lowercase() == "new".lowercase()) {
                return ContextCompat.getColor(context, R.color.quotation_status_new)
            }
            if (this?.lowercase() == "revised".lowercase()) {
                return ContextCompat.getColor(context, R.color.quotation_status_revised)
            }
            if (this?.lowercase() == "in-progress".lowercase()) {
                return ContextCompat.getColor(context, R.color.quotation_status_in_progress)
            }
            if (this?.lowercase() == "approved".lowercase()) {
                return ContextCompat.getColor(context, R.color.quotation_status_approved)
            }
            if (this?.lowercase() == "rejected".lowercase()) {
                return ContextCompat.getColor(context, R.color.quotation_status_rejected)
            }
            return null
        }
    }

    /**
     * A null quantity counts as 1 and a null price gives 0. For example, price 250.0 with quantity
     * null gives 250.0, and price null gives 0.0.
     */
    @JvmStatic
    fun calculateSubTotal(price: Double? = 0.0, quantity: Double? = 1.0) =
        (price?.times((quantity ?: 1.0))) ?: 0.0

    /**
     * In per_item discount mode, the PERCENTAGE type gives subtotal times percent over 100
     * (subtotal 500 at 10 gives 50). Any other type returns discountAmount unchanged, even if it
     * exceeds the subtotal. In on_total discount mode with per_item tax, the item's share is
     * always taken from discountInPer, whatever discountType says. Every other combination gives
     * 0.
     */
    @JvmStatic
    fun calculateProductPerItemDiscount(
        discountType: String,
        subTotal: Double,
        discountInPer: Float,
        discountAmount: Double
    ): Double {
        return if (BudgetUtils.isPerItemDiscountApplied()) {
            if (discountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
               (subTotal * discountInPer) / 100
            } else {
                discountAmount
            }
        } else if (BudgetUtils.isOnTotalDiscountApplied()
            && BudgetUtils.isPerItemTaxAndOnTotalDiscountApplied()
        ) {
            (subTotal * discountInPer) / 100
        } else {
            0.0
        }
    }

    /**
     * Returns 0 unless the tax mode is per_item. For example, 18 percent on 450.0 gives 81.0.
     */
    @JvmStatic
    fun calculateProductPerItemTax(taxInPer: Float = 0.0f, subTotalAmount: Double = 0.0): Double {
        return if (BudgetUtils.isPerItemTaxApplied()) {
            (taxInPer * subTotalAmount) / 100
        } else {
            0.0
        }
    }

    @JvmStatic
    fun selectedProductSubTotal(productList: List<ProductEntity>): Double{
        var subTotalAmount = 0.0
        productList.forEach {product->
            subTotalAmount += calculateSubTotal(product.price, product.quantity)
        }
        return  subTotalAmount
    }

    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double{
        var disAmt = 0.0
        if(isPerItemDiscountApplied()){
            productList.forEach { product->
                val subTotalAmount = calculateSubTotal(product.price, product.quantity)
                disAmt += calculateProductPerItemDiscount(product.discountType, subTotalAmount, product.discountPercentage ?: 0.0f, product.discountAmount ?: 0.0)
            }
        }
        return disAmt
    }

    @JvmStatic
    fun discountOnTotal(totalAmount: Double = 0.0, selectedDiscountType: String, totalDiscountInPer: Float, totalDiscountAmount: Double): Double{
        var disAmt = 0.0
        if (isOnTotalDiscountApplied()){
            when(selectedDiscountType){
                MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                    disAmt = (totalAmount * totalDiscountInPer) / 100
                }

                else -> {
                    disAmt = totalDiscountAmount
                }
            }

        }
        return disAmt
    }

    /**
     * Taxes each item on its subtotal minus its own discount, so the discount is applied before
     * tax. For example, price 100 with quantity 5, a 10 percent per-item discount and 18 percent
     * tax gives subtotal 500, discount 50 and tax 81. With an on_total discount, the base is the
     * item's percentage share instead.
     */
    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double{
        var taxAmt = 0.0
        if (isPerItemTaxApplied()){
            selectedProductList.forEach {
                val subTotalAmt = calculateSubTotal(it.price, it.quantity)
                val discountAmt = calculateProductPerItemDiscount(it.discountType, subTotalAmt, it.discountPercentage ?: 0.0f, it.discountAmount ?: 0.0)

                taxAmt += calculateProductPerItemTax(it.taxPercentage ?: 0.0f, subTotalAmt - discountAmt) }
        }
        return taxAmt
    }

    /**
     * Uses getTaxRateOnTotalTax. For example, a total of 1000 at the default 18 gives 180.
     */
    fun taxOnTotal(totalAmount: Double = 0.0): Double{
        return if (isOnTotalTaxApplied()){
            (totalAmount * getTaxRateOnTotalTax()) / 100
        }else{
            0.0
        }
    }

    /**
     * Note: Return true if product wise tax and total amount discount are
     * applied
     */
    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean {
        return BudgetUtils.isPerItemTaxApplied() && BudgetUtils.isOnTotalDiscountApplied()
    }

    /**
     * FLOOR at zero decimals rounds toward negative infinity, so 99.99 becomes 99.0 and -2.5
     * becomes -3.0.
     */
    fun getRoundOffAmount(amount: Double): Double{
        return amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()
    }

    /**
     * Checks only the budget and app maps; customSettingsMap is not tested here.
     */
    fun shouldFetchBusinessSettingsFirst() = App.usersBusinessSettings.budgetSettingsMap == null
            || App.usersBusinessSettings.appSettingsMap == null

    /**
     * Parses the "additional_fields" JSON with Gson. It returns null when the map, the key or the
     * value is missing or empty, or when parsing throws any exception.
     */
    fun getAdditionsQuotationFieldList(): List<AdditionalFormFields>? {
        App.usersBusinessSettings.customSettingsMap?.let { additionalFomFields->
            if (additionalFomFields.containsKey("additional_fields")){
                val additionFieldsStr = additionalFomFields["additional_fields"]?.value
                if (!additionFieldsStr.isNullOrEmpty()){
                    try {
                        Log.i("GEGKGJEG", "additionFieldsStr: $additionFieldsStr")
                        // The TypeToken subclass carries the List element type, which Gson needs
                        // because generic types are erased at runtime.
                        val additionFieldsType = object : TypeToken<List<AdditionalFormFields>>() {}.type
                        val additionFieldsList = Gson().fromJson<List<AdditionalFormFields>>(additionFieldsStr, additionFieldsType)

                        additionFieldsList?.forEachIndexed { index, additionalFormFields ->
                            additionalFormFields.id = index+1L
                            if (additionalFormFields.type?.lowercase() == Constants.AdditionFieldForm.ViewType.SPINNER.value ){
                                // Splits on the literal "||" and trims each option, so "Red ||
                                // Blue" becomes ["Red", "Blue"].
                                additionalFormFields.spinnerOptions = additionalFormFields.options?.split("||")?.map { it.trim() }
                            }
                        }
                        return additionFieldsList
                    }catch (e: Exception){
                        return null
                    }

                }
                return null
            }
            return null
        } ?: return null
    }

    /**
     * Only fields whose subType is "currencytax" (any case) count, and unparsable numbers count as
     * 0. A value of 200 at 10 percent with "plus" adds 220 to the total and 20 to the tax. "minus"
     * subtracts the same amount. Any other operation leaves the total unchanged but still adds to
     * the tax sums. A null list gives (0.0, 0f, 0.0).
     */
    fun calculateAdditionFieldsValues(additionFieldsList: ArrayList<AdditionalFormFields>?): Triple<Double,Float, Double>{
        var totalAmount = 0.0
        var taxPercentage = 0.0f
        var taxAmount = 0.0
        additionFieldsList?.forEach {
            if (it.subType?.lowercase() == "currencytax"){
                val taxIn = it.taxPercentage?.toFloatOrNull() ?: 0.0f
                val amount = it.value?.toDoubleOrNull() ?: 0.0
                val tax = (taxIn * amount)/100
                when(it.operation?.lowercase()){
                    "plus" ->{
                        totalAmount += (amount + tax)
                    }

                    "minus" ->{
                        totalAmount -= (amount + tax)
                    }
                }
                // Percentages are summed, not averaged, so fields at 5 and 12 report 17.
                taxPercentage += taxIn
                taxAmount += tax
            }
        }
        return Triple(totalAmount,taxPercentage, taxAmount)
    }

    /**
     * ------------------------ Discount Settings --------------------------
     */

    fun getDiscountSettingsValue(): String{
        // Falls back to DiscountType.getDefaultParamValue() when the map or the key is absent.
        return App.usersBusinessSettings.budgetSettingsMap?.get("discount_settings")?.value ?: DiscountType.getDefaultParamValue()
    }

    fun isDiscountSettingsAvailable(): Boolean{
        return true
    }

    /**
     * The three discount predicates compare strings exactly. A value that matches none of them
     * makes all three false, and every discount helper then returns 0.
     */
    fun isNoDiscountApplied(): Boolean{
        return if (isDiscountSettingsAvailable()) {
            getDiscountSettingsValue() == "no_discount"
        } else{
            false
        }
    }

    fun isPerItemDiscountApplied(): Boolean{
        return if (isDiscountSettingsAvailable()) {
            getDiscountSettingsValue() == "per_item"
        } else {
            false
        }
    }

    fun isOnTotalDiscountApplied(): Boolean{
        return if (isDiscountSettingsAvailable()) {
            getDiscountSettingsValue() == "on_total"
        } else {
            false
        }
    }

    /**
     * ------------------------- Tax Settings --------------------------
     */

    fun getTaxSettingsValue(): String{
        // Falls back to TaxType.getDefaultParamValue(). The tax predicates below use exact matches
        // in the same way as the discount ones.
        return App.usersBusinessSettings.budgetSettingsMap?.get("tax_settings")?.value ?: TaxType.getDefaultParamValue()
    }

    fun isTaxSettingsAvailable(): Boolean{
        return true
    }

    fun isNoTaxApplied(): Boolean{
        return if (isTaxSettingsAvailable()) {
            getTaxSettingsValue() == "no_tax"
        } else {
            false
        }
    }

    fun isPerItemTaxApplied(): Boolean{
        return if (isTaxSettingsAvailable()) {
            getTaxSettingsValue() == "per_item"
        } else {
            false
        }
    }

    fun isOnTotalTaxApplied(): Boolean{
        return if (isTaxSettingsAvailable()) {
            getTaxSettingsValue() == "on_total"
        } else {
            false
        }
    }

    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean{
        return true
    }

    fun getTaxRateOnTotalTax(): Float{
        // Stays at 18 when the key is missing or blank, or when the value does not parse. For
        // example, "12.5" gives 12.5 while "abc" gives 18.
        var taxRateOnTotal = 18.0f
        if (isTaxRateOnTotalTaxSettingAvailable()){
            val budgetSettings = App.usersBusinessSettings.budgetSettingsMap
            if (!budgetSettings?.get("tax_rate_on_total")?.value?.trim().isNullOrEmpty()){
                taxRateOnTotal = budgetSettings?.get("tax_rate_on_total")?.value?.toFloatOrNull() ?: 18.0f
            }
        }
        return  taxRateOnTotal
    }

    fun getTaxLabel(): String {
        return AppSettingsUtils.getTaxLabel()
    }

    fun getOtherChargesLabel(): String {
        return AppSettingsUtils.getOtherChargesLabel()
    }

    /**
     * ------------------------- HSN Code Settings --------------------------
     */

    fun getHSNCodeLabel(): String {
        return AppSettingsUtils.getHSNCodeLabel()
    }

    /**
     * ------------------------- HSN Code Settings --------------------------
     */

    fun isHSNCodeSettingAvailable(): Boolean{
        // Tests only that the key exists, whatever its value.
        return App.usersBusinessSettings.budgetSettingsMap?.containsKey("is_display_hsn_code") == true
    }

    /**
     * Returns the raw setting text rather than a Boolean. The result is empty when the key or its
     * value is absent, so callers must interpret the string.
     */
    fun isDisplayHSNCode(): String{
        val isHSNCode = isHSNCodeSettingAvailable()
        return if (isHSNCode){
            "${App.usersBusinessSettings.budgetSettingsMap?.get("is_display_hsn_code")?.value ?: ""}"
        }else{
            ""
        }
    }

    /**
     * ------------------------- Message Settings --------------------------
     */

    fun getHeaderMessage(): String{
        // Both messages default to an empty string when unset.
        return App.usersBusinessSettings.budgetSettingsMap?.get("top_message")?.value ?: ""
    }

    fun getFooterMessage(): String{
        return App.usersBusinessSettings.budgetSettingsMap?.get("bottom_message")?.value ?: ""
    }

    /**
     * ------------------------- isDisplayBankDetails Settings --------------------------
     */

    fun isDisplayBankDetailSettingAvailable(): Boolean{
        //is_display_bank_details
        return App.usersBusinessSettings.budgetSettingsMap?.containsKey("is_display_bank_details") == true
    }

    /**
     * ------------------------- isDisplayBankDetails Settings --------------------------
     */

    fun isDisplayBankDetail(): String{
        // Same rule as isDisplayHSNCode: the raw value, or an empty string when the key or its
        // value is absent.
        val isBankDetail = isDisplayBankDetailSettingAvailable()
        return if (isBankDetail){
            "${App.usersBusinessSettings.budgetSettingsMap?.get("is_display_bank_details")?.value ?: ""}"
        }else{
            ""
        }
    }

    /**
     * ------------------------- Quotation Subject Settings --------------------------
     */

    fun isQuotationSubjectEnabled() : Boolean {
        // Enabled only when the value parses as the integer 1.
        return App.usersBusinessSettings.budgetSettingsMap?.get("is_subject_enabled")?.value?.toIntOrNull() == 1
    }

    /**
     * ------------------------- PDF Name Template Settings --------------------------
     */

    fun getPdfTemplateName() : String {
        // Returns the stored template text, placeholders included, or "{number}.pdf" when unset.
        return App.usersBusinessSettings.budgetSettingsMap?.get("pdf_name_template")?.value ?: "{number}.pdf"
    }

    /**
     * ------------------------- Quotation Template Section Setting --------------------------
     */

    fun isQuotationTemplateSectionEnabled() : Boolean {
        // Reads appSettingsMap rather than budgetSettingsMap, like isFeatureEnabled.
        return App.usersBusinessSettings.appSettingsMap?.get("is_quotation_template_section_enabled")?.value?.toIntOrNull() == 1
    }

    /**
     * ------------------------- Lumpsum Amount Section Setting --------------------------
     */

    fun isLumpsumAmountEnabled() : Boolean {
        // Only the integer 1 enables it; a missing key disables it.
        return App.usersBusinessSettings.budgetSettingsMap?.get("is_lumpsum_amount_enabled")?.value?.toIntOrNull() == 1
    }

    /**
     * ------------------------- Follow Up Section Setting --------------------------
     */

    fun isFollowupSectionEnabled() : Boolean {
        // Only the integer 1 enables it; any other value or a missing key leaves it off.
        return App.usersBusinessSettings.budgetSettingsMap?.get("is_follow_up_enabled")?.value?.toIntOrNull() == 1
    }
}
