/*
 * Drives the settings screen under Robolectric as a logged-in user would: it opens each document
 * kind's settings from its entry, changes values through text fields and bottom sheets, saves, and
 * then checks that three places agree. Those places are the server's business row and grouped
 * settings, the app-wide cached App.usersBusinessSettings, and the utility functions that compute
 * the next document's amounts. Each test makes its own owner on the local server, so tests share
 * only that server and the cached settings object. A save is detected by counting update-settings
 * requests, so the count must be read before the save button is pressed. One test checks the label
 * parsers alone, without any screen.
 */
package com.seldavik.quotationpro

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetViewModel
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel
import com.seldavik.quotationpro.ui.settings.ColumnSettingsActivity
import com.seldavik.quotationpro.ui.settings.SettingsViewModel
import com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel
import com.seldavik.quotationpro.ui.settings.DateAndCurrencySettings
import com.seldavik.quotationpro.ui.settings.budget.BudgetSettings
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsActivity
import com.seldavik.quotationpro.ui.settings.custom.DisplayTotal
import com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettings
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettings
import com.seldavik.quotationpro.ui.settings.quotation.DateFormat
import com.seldavik.quotationpro.ui.settings.quotation.DiscountType
import com.seldavik.quotationpro.ui.settings.quotation.DisplayBankInfo
import com.seldavik.quotationpro.ui.settings.quotation.DisplayHSNCode
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettings
import com.seldavik.quotationpro.ui.settings.quotation.TaxType
import com.seldavik.quotationpro.ui.settings.invoice.DiscountType as InvoiceDiscountType
import com.seldavik.quotationpro.ui.settings.invoice.TaxType as InvoiceTaxType
import com.seldavik.quotationpro.ui.settings.invoice.DisplayHSNCode as InvoiceHSNCode
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettings
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel
import com.seldavik.quotationpro.ui.settings.delivery_note.DisplayHSNCode as DnHsn
import com.seldavik.quotationpro.ui.settings.delivery_note.TaxType as DnTax
import com.seldavik.quotationpro.ui.settings.delivery_note.DiscountType as DnDiscount
import com.seldavik.quotationpro.ui.settings.delivery_note.DisplayBankInfo as DnBank
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings jobs from the app's start: Home's settings card, then each entry, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class DocumentSettingsJobsTest {

    @Before
    fun startServer() {
        // Only reads the property, so the local server exists before any test posts to it; the
        // value is not kept.
        LocalServer.server
    }

    /** The settings the server holds for this user's business: the business row and each group's key → value. */
    private fun serverSettings(token: String): Pair<JsonObject, Map<String, String?>> {
        // Posts to business/settings with the user's token and unwraps the data object; the
        // business row is returned as raw JSON and the settings list is flattened into a map.
        val data = JsonParser.parseString(LocalServer.post("business/settings", token)).asJsonObject["data"].asJsonObject
        // Each entry's key is its group, a dot and its key, so group quotation with key
        // tax_settings becomes quotation.tax_settings; if two entries share both, associate keeps
        // the last one.
        val values = data["businessSettings"].asJsonArray.map { it.asJsonObject }.associate {
            // A JSON null value becomes Kotlin null instead of failing inside asString.
            it["group"].asString + "." + it["key"].asString to it["value"].takeUnless { v -> v.isJsonNull }?.asString
        }
        return data["business"].asJsonObject to values
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden; requireViewById throws
     * for an id missing from the layout, which fails the test instead of passing as hidden.
     */
    private fun Activity.isShown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    /**
     * Waits until the server has seen at least one more update-settings request than the [before]
     * count.
     */
    private fun waitForSave(before: Int) = waitUntil { saves() > before }

    /**
     * Counts every matching request the server has logged since it started, across tests, so
     * callers compare against a count read just before saving, never against a fixed number.
     */
    private fun saves() = LocalServer.server.requests().count { it.startsWith("POST /business/update-settings") }

    /** Types a document kind's prefix and next number into its settings [screen], saves, and waits for the save to reach the server. */
    private fun saveNumbering(screen: Activity, prefix: String, number: String) {
        screen.requireViewById<EditText>(R.id.inputPrefixNumber).setText(prefix)
        screen.requireViewById<EditText>(R.id.inputSerialNumber).setText(number)
        // Read after typing and before the click, so the save awaited is the one this click
        // causes.
        val before = saves()
        screen.requireViewById<View>(R.id.btnSave).performClick()
        waitForSave(before)
    }

    @Test
    fun salesUserSeesOnlyAccountAndLogout() {
        val (ownerEmail, ownerPassword) = LocalServer.newOwner()
        // The nanosecond stamp keeps the email unique when several tests create users on the same
        // server.
        val email = "sales-${System.nanoTime()}@example.com"
        // The sales user is created with the owner's token, so it belongs to that owner's
        // business.
        LocalServer.newSalesUser(token(ownerEmail, ownerPassword), email, "sales123", "name" to "Sam Sales")

        val settings = openSettings(email, "sales123")
        assertTrue(settings.isShown(R.id.llMyAccount))
        assertTrue(settings.isShown(R.id.llLogout))
        // Every business, document, support and subscription entry must be hidden for a sales
        // user.
        for (id in listOf(R.id.llBusinessInfo, R.id.llManageSalesperson,
                R.id.llQuotationSettings, R.id.llInvoiceSettings, R.id.llPurchaseOrderSettings,
                R.id.llProformaInvoiceSettings, R.id.llDeliveryNoteSettings, R.id.llBudgetSettings, R.id.llCustomHeading,
                R.id.llDateSettings, R.id.llContactMe, R.id.llRateUs, R.id.llShareApp, R.id.llSubscriptionSettings))
            // The row's resource entry name is the failure message, so a visible row is named in
            // the report.
            assertTrue(settings.resources.getResourceEntryName(id), !settings.isShown(id))
    }

    @Test
    fun quotationPrefixAndOnTotalTaxAreStoredAndUsed() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llQuotationSettings).performClick()
        // The tax and numbering fields below are only typed after the form shows its loaded
        // default prefix Quote-, so the form has been filled from the loaded settings first.
        val screen = open<QuotationSettings>(nextScreen())
        answered(ViewModelProvider(screen)[SettingsViewModel::class.java].businessSettingsResult)
        waitUntil { screen.requireViewById<EditText>(R.id.inputPrefixNumber).text.toString() == "Quote-" }
        // Opens the tax type sheet; pickInSheet then chooses on-total tax in it, which is what
        // makes the rate field below meaningful.
        screen.requireViewById<View>(R.id.llTaxType).performClick()
        screen.pickInSheet(R.id.labelOnTotalTax)
        screen.requireViewById<EditText>(R.id.inputTaxInPer).setText("12")
        saveNumbering(screen, "QT-", "41")
        // The server save is seen first, then the cached business settings; the utility checks run
        // only after the cache shows the new prefix.
        waitUntil { App.usersBusinessSettings.business?.quotationPrefix == "QT-" }

        val (business, values) = serverSettings(token(email, password))
        assertEquals("QT-", business["quotationPrefix"].asString)
        assertEquals(41L, business["quotationNumber"].asLong)
        // The chosen sheet label is stored as on_total and the typed rate as the string 12.
        assertEquals("on_total", values["quotation.tax_settings"])
        assertEquals("12", values["quotation.tax_rate_on_total"])
        // The discount was never touched, so the stored value is the default no_discount.
        assertEquals("no_discount", values["quotation.discount_settings"])
        // The next quotation computes its tax on the total at the stored rate.
        assertTrue(QuotationUtils.isOnTotalTaxApplied())
        // 100 at the stored 12% on total gives 12.
        assertEquals(12.0, QuotationUtils.taxOnTotal(100.0), 0.001)
    }

    @Test
    fun columnLabelsAreStoredAndShownInSettings() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llCustomHeading).performClick()
        // The intent is kept so the test can hand a result back to the settings screen as if the
        // column screen had finished with it.
        val intent = nextScreen()
        val screen = open<ColumnSettingsActivity>(intent)
        // Tax is the default label; waiting for it means the loaded labels are in place before new
        // ones are typed.
        waitUntil { screen.requireViewById<EditText>(R.id.inputTaxLabel).text.toString() == "Tax" }
        screen.requireViewById<EditText>(R.id.inputTaxLabel).setText("VAT")
        screen.requireViewById<EditText>(R.id.inputOtherChargesLabel).setText("Freight")
        val before = saves()
        screen.requireViewById<View>(R.id.btnSave).performClick()
        waitForSave(before)
        // The cached app settings must show VAT before the server is read and the result is
        // delivered.
        waitUntil { AppSettingsUtils.getTaxLabel() == "VAT" }

        val (_, values) = serverSettings(token(email, password))
        assertEquals("VAT", values["app.tax_label"])
        assertEquals("Freight", values["app.other_charges_label"])
        // An OK result carrying the reset-list extra is delivered to the settings screen; after
        // it, the heading summary there must list the new labels.
        shadowOf(settings).receiveResult(intent, Activity.RESULT_OK,
            Intent().putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true))
        // The summary lists the tax label, HSN Code and the other-charges label in that order,
        // separated by commas.
        waitUntil { settings.requireViewById<TextView>(R.id.labelCustomHeading).text.contains("VAT, HSN Code, Freight") }
    }

    @Test
    fun customDisplayTotalIsStored() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llCustomSettings).performClick()
        val screen = open<CustomSettingsActivity>(nextScreen())
        // Yes is the default display-total choice shown before it is switched to No.
        waitUntil { screen.requireViewById<TextView>(R.id.labelSelectedDisplayTotalType).text.toString() == "Yes" }
        screen.requireViewById<View>(R.id.llDisplayTotalType).performClick()
        screen.pickInSheet(R.id.labelNo)
        val before = saves()
        screen.requireViewById<View>(R.id.btnSave).performClick()
        waitForSave(before)
        // The cached custom group keeps the choice as the string 0, the same value the server
        // stores.
        waitUntil { App.usersBusinessSettings.customSettingsMap?.get("is_display_total")?.value == "0" }

        val (_, values) = serverSettings(token(email, password))
        assertEquals("0", values["custom.is_display_total"])
    }

    @Test
    fun dateFormatAndCurrencyAreStored() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llDateSettings).performClick()
        val screen = open<DateAndCurrencySettings>(nextScreen())
        answered(ViewModelProvider(screen)[SettingsViewModel::class.java].businessSettingsResult)
        // USD is the currency shown before the change and serves as the marker that the settings
        // have loaded.
        waitUntil { screen.requireViewById<TextView>(R.id.labelSelectedCurrency).text.startsWith("USD") }
        screen.requireViewById<View>(R.id.llDateFormat).performClick()
        // The third date format label is the pattern yyyy-MM-dd, as the server check below shows.
        screen.pickInSheet(R.id.labelDateFormat3)
        screen.requireViewById<View>(R.id.llCurrency).performClick()
        // The currency sheet is a searchable list rather than fixed labels, so the test filters it
        // to one entry and clicks that row.
        screen.pickInSheet(R.id.inputSearch)
        val sheet = sheet(screen, BaseBottomSheet::class.java).requireView()
        sheet.requireViewById<EditText>(R.id.inputSearch).setText("INR")
        // The list filters asynchronously, so the test waits until exactly one currency matches
        // INR.
        waitUntil { sheet.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).adapter?.itemCount == 1 }
        val list = sheet.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        // Measuring and laying out the list in a 1000 by 1000 box creates its row views, so
        // getChildAt(0) returns the single match.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).requireViewById<View>(R.id.container).performClick()
        // The screen's label changes as soon as the row is clicked, before anything is saved.
        assertTrue(screen.requireViewById<TextView>(R.id.labelSelectedCurrency).text.startsWith("INR"))
        val before = saves()
        screen.requireViewById<View>(R.id.btnSave).performClick()
        waitForSave(before)

        val (business, values) = serverSettings(token(email, password))
        assertEquals("yyyy-MM-dd", values["app.date_format"])
        // Choosing INR also stores the business region IN and the locale en-IN, not only the
        // currency.
        assertEquals("IN", business["regionCode"].asString)
        assertEquals("en-IN", values["app.locale_code"])
        // The cached app group is checked last, after the server already holds the new format.
        waitUntil { App.usersBusinessSettings.appSettingsMap?.get("date_format")?.value == "yyyy-MM-dd" }
    }

    @Test
    fun supportEntriesOpen() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llContactMe).performClick()
        // Each entry's started intent is taken in click order: contact opens the app's own screen,
        // rate opens a store link and share goes through the system chooser.
        assertEquals(ContactUsActivity::class.java.name, nextIntent().component!!.className)
        settings.requireViewById<View>(R.id.llRateUs).performClick()
        assertTrue(nextIntent().data.toString().endsWith("details?id=app.quotationmaker.ats2000"))
        settings.requireViewById<View>(R.id.llShareApp).performClick()
        assertEquals(Intent.ACTION_CHOOSER, nextIntent().action)
    }

    /** The labels the settings screens show map to the values stored, and back; unknown ones to the fallbacks. */
    @Test
    fun settingsParsersMapLabelsToStoredValuesAndBack() {
        // Display-to-param matching is exact and case sensitive: lowercase per item gives an empty
        // string, not per_item.
        assertEquals(listOf("no_tax", "per_item", "on_total", ""),
            listOf("No Tax", "Per Item", "On Total", "per item").map { TaxType.convertDisplayToParamValue(it) })
        // A null stored value gives an empty label.
        assertEquals(listOf("No Tax", "Per Item", "On Total", ""),
            listOf("no_tax", "per_item", "on_total", null).map { TaxType.convertParamToDisplayValue(it) })
        assertEquals("per_item", TaxType.getDefaultParamValue())
        assertEquals(listOf("no_discount", "per_item", "on_total", ""),
            listOf("No Discount", "Per Item", "On Total", "").map { DiscountType.convertDisplayToParamValue(it) })
        // An unknown stored value such as none gives an empty label.
        assertEquals(listOf("No Discount", "Per Item", "On Total", ""),
            listOf("no_discount", "per_item", "on_total", "none").map { DiscountType.convertParamToDisplayValue(it) })
        assertEquals("no_discount", DiscountType.getDefaultParamValue())
        // The invoice parsers are separate enums but use the same labels and stored values as the
        // quotation ones.
        assertEquals("on_total", InvoiceTaxType.convertDisplayToParamValue("On Total"))
        assertEquals("Per Item", InvoiceDiscountType.convertParamToDisplayValue("per_item"))
        assertEquals("on_total", InvoiceDiscountType.convertDisplayToParamValue("On Total"))
        // Only labels are accepted as display input, so passing a stored value such as on_total
        // gives an empty string.
        assertEquals("", InvoiceDiscountType.convertDisplayToParamValue("on_total"))
        assertEquals(1.toByte(), InvoiceHSNCode.convertDisplayToParamValue("Yes"))

        // The HSN display parser falls back to 0 for any label other than Yes, so Maybe stores 0.
        assertEquals(listOf<Byte?>(1, 0, 0), listOf("Yes", "No", "Maybe").map { DisplayHSNCode.convertDisplayToParamValue(it) })
        // Only the strings 1 and 0 map to labels; 2 and x both give an empty label.
        assertEquals(listOf("Yes", "No", "", ""), listOf("1", "0", "2", "x").map { DisplayBankInfo.convertParamToDisplayValue(it) })
        assertEquals("No", DisplayHSNCode.getDefaultDisplayValue())
        assertEquals("Yes", DisplayBankInfo.getDefaultDisplayValue())
        // DisplayTotal differs from the HSN parser: an empty label gives null instead of 0.
        assertEquals(listOf<Byte?>(1, 0, null), listOf("Yes", "No", "").map { DisplayTotal.convertDisplayToParamValue(it) })
        assertEquals(listOf("Yes", "No", ""), listOf("1", "0", null).map { DisplayTotal.convertParamToDisplayValue(it) })
        // Date format labels are the patterns themselves; a pattern not in the list, like d/M/y,
        // gives an empty label.
        assertEquals("yyyy-MM-dd", DateFormat.convertDisplayToParamValue("yyyy-MM-dd"))
        assertEquals("", DateFormat.convertParamToDisplayValue("d/M/y"))

        assertEquals("Per Item", DnTax.convertParamToDisplayValue("per_item"))
        assertEquals("On Total", DnTax.convertParamToDisplayValue("on_total"))
        assertEquals("No Tax", DnTax.convertParamToDisplayValue("no_tax"))
        // The delivery note parser knows the same three tax values as the quotation one; gst gives
        // an empty label.
        assertEquals("", DnTax.convertParamToDisplayValue("gst"))
        assertEquals("No Discount", DnDiscount.convertParamToDisplayValue("no_discount"))
        assertEquals("", DnDiscount.convertParamToDisplayValue(null))
        assertEquals("Yes", DnBank.convertParamToDisplayValue("1"))
        // Stored bank info must be the digit 1; the word yes gives an empty label.
        assertEquals("", DnBank.convertParamToDisplayValue("yes"))
        assertEquals(1.toByte(), DnHsn.convertDisplayToParamValue("Yes"))
        // As with the quotation HSN parser, any label other than Yes stores 0.
        assertEquals(0.toByte(), DnHsn.convertDisplayToParamValue("Maybe"))
        assertEquals("No", DnHsn.convertParamToDisplayValue("0"))
        assertEquals("No", DnHsn.getDefaultDisplayValue())
        assertEquals("Yes", DnBank.getDefaultDisplayValue())
        // The tax sheet shows the quotation enum's labels; each screen's parser must read them.
        assertEquals(TaxType.values().map { it.displayValue }, DnTax.values().map { it.displayValue })
    }

    @Test
    fun budgetPrefixAndPerItemDiscountAreStoredAndUsed() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llBudgetSettings).performClick()
        val screen = open<BudgetSettings>(nextScreen())
        answered(ViewModelProvider(screen)[SettingsViewModel::class.java].businessSettingsResult)
        // Budget- is the default prefix shown once the form has loaded.
        waitUntil { screen.requireViewById<EditText>(R.id.inputPrefixNumber).text.toString() == "Budget-" }
        screen.requireViewById<View>(R.id.llDiscountType).performClick()
        screen.pickInSheet(R.id.labelPerItemDiscount)
        saveNumbering(screen, "BG-", "7")
        waitUntil { App.usersBusinessSettings.business?.budgetPrefix == "BG-" }

        val (business, values) = serverSettings(token(email, password))
        assertEquals("BG-", business["budgetPrefix"].asString)
        assertEquals(7L, business["budgetNumber"].asLong)
        assertEquals("per_item", values["budget.discount_settings"])
        // Only the discount was changed, so tax_settings keeps its stored per_item.
        assertEquals("per_item", values["budget.tax_settings"])
        // The next budget takes each item's own discount.
        assertEquals(20.0, BudgetUtils.calculateProductPerItemDiscount(MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type, 200.0, 10f, 0.0), 0.001)
    }

    @Test
    fun purchaseOrderPrefixAndOnTotalDiscountAreStoredAndUsed() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llPurchaseOrderSettings).performClick()
        val screen = open<PurchaseOrderSettings>(nextScreen())
        answered(ViewModelProvider(screen)[PurchaseOrderSettingsViewModel::class.java].businessSettingsResult)
        // Purchase orders have no prefix marker here; the default tax label No Tax shows that the
        // form has loaded.
        waitUntil { screen.requireViewById<TextView>(R.id.labelSelectedTaxType).text.toString() == "No Tax" }
        screen.requireViewById<View>(R.id.llDiscountType).performClick()
        screen.pickInSheet(R.id.labelOnTotalDiscount)
        saveNumbering(screen, "PUR-", "12")
        waitUntil { App.usersBusinessSettings.business?.poPrefix == "PUR-" }

        val (business, values) = serverSettings(token(email, password))
        assertEquals("PUR-", business["poPrefix"].asString)
        assertEquals(12L, business["poNumber"].asLong)
        assertEquals("on_total", values["purchase_order.discount_settings"])
        // The tax type was not changed, so no_tax remains stored.
        assertEquals("no_tax", values["purchase_order.tax_settings"])
        // The next purchase order takes its discount off the total.
        assertEquals(20.0, PurchaseOrderUtils.discountOnTotal(200.0, MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type, 10f, 0.0), 0.001)
    }

    @Test
    fun proformaInvoicePrefixAndOnTotalTaxAreStoredAndUsed() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llProformaInvoiceSettings).performClick()
        val screen = open<ProformaInvoiceSettings>(nextScreen())
        answered(ViewModelProvider(screen)[ProformaInvoiceSettingsViewModel::class.java].businessSettingsResult)
        // PI- is the default proforma prefix shown once loaded.
        waitUntil { screen.requireViewById<EditText>(R.id.inputPrefixNumber).text.toString() == "PI-" }
        screen.requireViewById<View>(R.id.llTaxType).performClick()
        screen.pickInSheet(R.id.labelOnTotalTax)
        screen.requireViewById<EditText>(R.id.inputTaxInPer).setText("5")
        saveNumbering(screen, "PRO-", "3")
        waitUntil { App.usersBusinessSettings.business?.piPrefix == "PRO-" }

        val (business, values) = serverSettings(token(email, password))
        assertEquals("PRO-", business["piPrefix"].asString)
        assertEquals(3L, business["piNumber"].asLong)
        assertEquals("on_total", values["proforma_invoice.tax_settings"])
        // The rate is stored as the string 5; taxOnTotal then gives 10 on a total of 200.
        assertEquals("5", values["proforma_invoice.tax_rate_on_total"])
        // The next proforma invoice computes its tax on the total at the stored rate.
        assertEquals(10.0, ProformaInvoiceUtils.taxOnTotal(200.0), 0.001)
    }

    @Test
    fun deliveryNoteDiscountTaxAndBankInfoAreStoredAndUsed() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llDeliveryNoteSettings).performClick()
        val screen = open<DeliveryNoteSettings>(nextScreen())
        answered(ViewModelProvider(screen)[DeliveryNoteSettingsViewModel::class.java].businessSettingsResult)
        // DN- is the default delivery note prefix shown once loaded.
        waitUntil { screen.requireViewById<EditText>(R.id.inputPrefixNumber).text.toString() == "DN-" }
        screen.requireViewById<View>(R.id.llDiscountType).performClick()
        screen.pickInSheet(R.id.labelPerItemDiscount)
        screen.requireViewById<View>(R.id.llTaxType).performClick()
        screen.pickInSheet(R.id.labelOnTotalTax)
        screen.requireViewById<EditText>(R.id.inputTaxInPer).setText("5")
        // In the bank info sheet, labelNo turns bank details off, stored as 0.
        screen.requireViewById<View>(R.id.llBankInfoDisplayType).performClick()
        screen.pickInSheet(R.id.labelNo)
        saveNumbering(screen, "DEL-", "9")
        // The cached business row is checked on dnPrefix; unlike the other tests, the server's
        // business row is not read here.
        waitUntil { App.usersBusinessSettings.business?.dnPrefix == "DEL-" }

        val (_, values) = serverSettings(token(email, password))
        assertEquals("per_item", values["delivery_note.discount_settings"])
        assertEquals("on_total", values["delivery_note.tax_settings"])
        assertEquals("5", values["delivery_note.tax_rate_on_total"])
        assertEquals("0", values["delivery_note.is_display_bank_details"])
        // The next delivery note takes each item's own discount and its tax on the total.
        assertTrue(DeliveryNoteUtils.isPerItemDiscountApplied())
        // 200 at the stored 5% on total gives 10.
        assertEquals(10.0, DeliveryNoteUtils.taxOnTotal(200.0), 0.001)
    }
}
