/*
 * Reads per-business settings held in App.usersBusinessSettings and turns them into labels, on/off
 * flags and parsed lists for the rest of the app. Each reader looks up a string value by key in
 * appSettingsMap or customSettingsMap at call time, so its result follows whatever the maps hold
 * when called. A flag counts as on only when its value parses to the integer 1. Labels fall back
 * to an empty string. JSON-backed lists come back null when the key is absent, the text is empty
 * or Gson fails to parse it. The two should-fetch checks let callers decide whether the maps must
 * be loaded before the readers are used.
 */
package com.seldavik.quotationpro.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import java.util.Locale

object AppSettingsUtils {

    /**
     * True when any of the quotation, app or invoice settings maps or business is still null;
     * customSettingsMap is not checked here, unlike shouldFetchBusinessSettingsFirst.
     */
    fun shouldFetchBusinessSettings(): Boolean{
        return (
                App.usersBusinessSettings.quotationSettingsMap == null
                || App.usersBusinessSettings.appSettingsMap == null
                || App.usersBusinessSettings.business == null
                || App.usersBusinessSettings.invoiceSettingsMap == null
                )
    }

    /**
     * Covers the three maps the readers below depend on; business and invoice settings are not
     * required here.
     */
    fun shouldFetchBusinessSettingsFirst(): Boolean {
        // If any of the required data is missing, return true
        return (
                App.usersBusinessSettings.quotationSettingsMap == null
                        || App.usersBusinessSettings.appSettingsMap == null
                        || App.usersBusinessSettings.customSettingsMap == null
                )
    }

    /**
     * A missing key and an entry whose value is null both yield "", so callers can't tell them
     * apart.
     */
    fun getTaxLabel(): String = if (App.usersBusinessSettings.appSettingsMap?.containsKey("tax_label") == true)
        App.usersBusinessSettings.appSettingsMap?.get("tax_label")?.value ?: ""
    else ""

    fun getOtherChargesLabel(): String = if (App.usersBusinessSettings.appSettingsMap?.containsKey("other_charges_label") == true)
        App.usersBusinessSettings.appSettingsMap?.get("other_charges_label")?.value ?: ""
    else ""

    fun getHSNCodeLabel(): String = if (App.usersBusinessSettings.appSettingsMap?.containsKey("hsn_code_label") == true)
        App.usersBusinessSettings.appSettingsMap?.get("hsn_code_label")?.value ?: ""
    else ""

    /**
     * "1" gives true; "0", "true", " 1" or any non-numeric value give false, because toIntOrNull
     * returns null or a different number.
     */
    fun shouldDisplayProductImage(): Boolean {
        return if (App.usersBusinessSettings.appSettingsMap?.containsKey("is_product_image_enabled") == true) {
            val value = App.usersBusinessSettings.appSettingsMap?.get("is_product_image_enabled")?.value
            value?.toIntOrNull() == 1
        } else {
            false
        }
    }


    /**
     * Reads customSettingsMap, not appSettingsMap as the product image flag does.
     */
    fun shouldDisplayProductPrice(): Boolean {
        return if (App.usersBusinessSettings.customSettingsMap?.containsKey("should_display_product_price_enabled") == true) {
            val value = App.usersBusinessSettings.customSettingsMap?.get("should_display_product_price_enabled")?.value
            value?.toIntOrNull() == 1
        } else {
            false
        }
    }

    /**
     * Skips the containsKey check; the ?. chain already turns a missing key into false, the same
     * result as the guarded form.
     */
    fun shouldDisplayAdditionalProductFields(): Boolean {
        val value = App.usersBusinessSettings.customSettingsMap?.get("should_display_product_additionalFields_enabled")?.value

        return value?.toIntOrNull() == 1
    }

    /**
     * Returns null for a missing key, empty text or JSON that Gson rejects; otherwise it returns
     * the parsed list with ids and spinner options filled in.
     */
    fun getAdditionsProductFieldList(): List<AdditionalFormFields>? {
        if (App.usersBusinessSettings.customSettingsMap?.containsKey("additional_product_fields") == true) {
            val addtionalFormFieldsStr = App.usersBusinessSettings.customSettingsMap?.get("additional_product_fields")?.value
            if (!addtionalFormFieldsStr.isNullOrEmpty()) {
                val type = object : TypeToken<List<AdditionalFormFields>>() {}.type
                val list = try {
                    Gson().fromJson<List<AdditionalFormFields>>(addtionalFormFieldsStr, type)
                } catch (e: Exception) {
                    null
                }
                // Ids are assigned by position starting at 1, so three fields get ids 1, 2 and 3,
                // and reordering the JSON changes them.
                list?.forEachIndexed { index, fields ->
                    fields.id = index+1L
                    // Only the field's type is lowercased; the constant's value is compared as it
                    // stands.
                    if (fields.type?.lowercase(Locale.ROOT) == Constants.AdditionFieldForm.ViewType.SPINNER.value) {
                        // Options "Red || Blue||Green" split on "||" and are trimmed to Red, Blue,
                        // Green; null options leave spinnerOptions null.
                        fields.spinnerOptions = fields.options?.split("||")?.map { it.trim() }
                    }
                }
                return list
            }
        }

        return null
    }

    /**
     * Parsed afresh on every call with a new Gson instance, and the result is not cached.
     */
    fun getSupportedLanguagesList(): List<SupportedLanguagesCurrencyFields>? {
        if (App.usersBusinessSettings.customSettingsMap?.containsKey("supported_languages") == true ) {
            val supportedLanguageFieldsJson = App.usersBusinessSettings.customSettingsMap?.get("supported_languages")?.value
            if (!supportedLanguageFieldsJson.isNullOrEmpty()) {
                val type = object : TypeToken<List<SupportedLanguagesCurrencyFields>>() {}.type
                return try {
                    Gson().fromJson<List<SupportedLanguagesCurrencyFields>>(supportedLanguageFieldsJson, type)
                } catch (e: Exception) {
                    null
                }
            }
        }
        return null
    }

    /**
     * Same parsing and null rules as getSupportedLanguagesList, under a different key.
     */
    fun getSupportedCurrencyList(): List<SupportedLanguagesCurrencyFields>? {
        if (App.usersBusinessSettings.customSettingsMap?.containsKey("supported_currency") == true) {
            val supportedCurrencyFieldsJson = App.usersBusinessSettings.customSettingsMap?.get("supported_currency")?.value
            if (!supportedCurrencyFieldsJson.isNullOrEmpty()) {
                val type = object : TypeToken<List<SupportedLanguagesCurrencyFields>>() {}.type
                return try {
                    Gson().fromJson<List<SupportedLanguagesCurrencyFields>>(supportedCurrencyFieldsJson, type)
                } catch (e: Exception) {
                    null
                }
            }
        }
        return null
    }

    fun shouldDisplayReferenceName(): Boolean {
        return (App.usersBusinessSettings.appSettingsMap?.get("isDisplayReferenceName")?.value?.toIntOrNull() == 1)
    }

    fun shouldDisplaySalesPersonName(): Boolean {
        return (App.usersBusinessSettings.appSettingsMap?.get("isDisplaySalesPersonName")?.value?.toIntOrNull() == 1)
    }

    /**
     * True when either the reference name flag or the salesperson name flag is 1.
     */
    fun shouldDisplayReferenceSection(): Boolean {
        return (shouldDisplayReferenceName() || shouldDisplaySalesPersonName())
    }
}
