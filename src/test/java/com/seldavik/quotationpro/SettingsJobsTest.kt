/*
 * Robolectric tests of the settings screens, each starting from login with a fresh owner. One
 * checks which settings entries an owner sees and that logout reaches the server. The others edit
 * delivery-note and invoice settings. They confirm each change through the server's stored
 * settings, a newly made delivery note, or InvoiceUtils' tax calculation.
 */
package com.seldavik.quotationpro

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettings
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettings
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel
import com.seldavik.quotationpro.utils.InvoiceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Settings from the app's start: the entries, per-document numbering and messages, logout. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * Only reads LocalServer.server before each test. The value is discarded, so the read itself
     * is what runs.
     */
    @Before
    fun startServer() {
        LocalServer.server
    }

    @Test
    fun anOwnerSeesEveryEntryAndLogsOut() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        // Waits for llCustomSettings to become visible before checking the other entries.
        waitUntil { settings.requireViewById<View>(R.id.llCustomSettings).visibility == View.VISIBLE }
        for (row in listOf(R.id.llMyAccount, R.id.llBusinessInfo, R.id.llManageSalesperson, R.id.llCustomHeading,
                R.id.llQuotationSettingsMenu, R.id.llInvoiceSettings, R.id.llPurchaseOrderSettings, R.id.llProformaInvoiceSettings,
                R.id.llDeliveryNoteSettings, R.id.llBudgetSettings, R.id.llDateSettings, R.id.llContactMe, R.id.llRateUs,
                R.id.llShareApp, R.id.llLogout))
            // Each row's resource entry name is the failure message, so any hidden entry is named
            // in the report.
            assertTrue(settings.resources.getResourceEntryName(row), settings.requireViewById<View>(row).isShown)
        // The subscription entry stays gone for this owner.
        assertEquals(View.GONE, settings.requireViewById<View>(R.id.llSubscriptionSettings).visibility)

        settings.requireViewById<View>(R.id.llLogout).performClick()
        // Logout needs the confirm dialog. Afterwards the login screen opens and the server's log
        // holds the logout call.
        confirm()
        screen(LoginActivity::class.java)
        assertTrue(LocalServer.server.requests().any { it.startsWith("POST /user/logout") })
    }

    @Test
    fun deliveryNoteNumberingAndMessagesGoToTheNextDeliveryNote() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llDeliveryNoteSettings).performClick()
        val dn = open<DeliveryNoteSettings>(screen(DeliveryNoteSettings::class.java))
        // answered is given the view model's businessSettingsResult before the form is read.
        answered(ViewModelProvider(dn)[DeliveryNoteSettingsViewModel::class.java].businessSettingsResult)
        // DN- is the prefix the form shows for a new owner.
        waitUntil { dn.requireViewById<EditText>(R.id.inputPrefixNumber).text.toString() == "DN-" }
        dn.requireViewById<EditText>(R.id.inputPrefixNumber).setText("SHIP-")
        dn.requireViewById<EditText>(R.id.inputSerialNumber).setText("7")
        dn.requireViewById<EditText>(R.id.inputTopMessage).setText("Goods as listed")
        dn.requireViewById<View>(R.id.btnSave).performClick()
        // Polls the server's stored settings until the new prefix appears, then reads them once
        // more to check the number and the top message.
        waitUntil { LocalServer.post("business/settings", token).contains("\"dnPrefix\":\"SHIP-\"") }
        val stored = LocalServer.post("business/settings", token)
        assertTrue(stored, stored.contains("\"dnNumber\":7") && stored.contains("\"value\":\"Goods as listed\""))

        val customer = idIn(LocalServer.post("customer/create", token, "name" to "Dana"))
        // A delivery note is made directly through invoice/create with isDeliveryNote set to 1 and
        // no items. Its number joins prefix and serial: SHIP- plus 7 gives SHIP-7.
        val made = LocalServer.post("invoice/create", token, "customerId" to customer, "isDeliveryNote" to 1, "invoiceItems" to "[]")
        assertTrue(made, made.contains("\"invoiceNumber\":\"SHIP-7\""))
    }

    /** A tax mode chosen in the invoice settings is how the app computes the next invoice's tax. */
    @Test
    fun invoiceTaxModeOnTotalChangesHowTaxIsComputed() {
        val (email, password) = LocalServer.newOwner()
        val settings = openSettings(email, password)
        settings.requireViewById<View>(R.id.llInvoiceSettings).performClick()
        val invoice = open<InvoiceSettings>(screen(InvoiceSettings::class.java))
        answered(ViewModelProvider(invoice)[InvoiceSettingsViewModel::class.java].businessSettingsResult)
        waitUntil { invoice.requireViewById<EditText>(R.id.inputPrefixNumber).text.toString() == "INV-" }
        // Before the change, no on-total tax applies: 0 on 200.
        assertEquals(0.0, InvoiceUtils.taxOnTotal(200.0), 0.001)
        invoice.requireViewById<View>(R.id.llTaxType).performClick()
        // Waits for the tax-type dialog, then clicks its on-total option.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.labelOnTotalTax) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.labelOnTotalTax)!!.performClick()
        invoice.requireViewById<EditText>(R.id.inputTaxInPer).setText("5")
        invoice.requireViewById<View>(R.id.btnSave).performClick()
        // After saving, InvoiceUtils reports that on-total tax applies. 5 percent of 200 is 10.
        waitUntil { InvoiceUtils.isOnTotalTaxApplied() }
        assertEquals(10.0, InvoiceUtils.taxOnTotal(200.0), 0.001)
    }
}
