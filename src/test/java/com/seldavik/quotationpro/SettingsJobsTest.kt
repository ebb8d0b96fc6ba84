package com.seldavik.quotationpro

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.settings.SettingOptionsActivity
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettings
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettings
import com.seldavik.quotationpro.utils.InvoiceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.seldavik.quotationpro.ui.settings.delivery_note.DisplayHSNCode as DnHsn
import com.seldavik.quotationpro.ui.settings.delivery_note.TaxType as DnTax
import com.seldavik.quotationpro.ui.settings.delivery_note.DiscountType as DnDiscount
import com.seldavik.quotationpro.ui.settings.delivery_note.DisplayBankInfo as DnBank
import com.seldavik.quotationpro.ui.settings.invoice.DiscountType as InvDiscount
import com.seldavik.quotationpro.ui.settings.invoice.DisplayHSNCode as InvHsn
import com.seldavik.quotationpro.ui.settings.custom.DisplayTotal
import com.seldavik.quotationpro.ui.settings.quotation.TaxType as QTax

/** Settings from the app's start: the entries, per-document numbering and messages, logout; the option parsers. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @Before
    fun startServer() {
        LocalServer.server
    }

    private fun token(email: String, password: String) =
        Regex("\"token\":\"([^\"]+)\"").find(LocalServer.post("user/login", null, "email" to email, "password" to password))!!.groupValues[1]

    /** The next screen of [type] the app starts (the start may leave others queued before it). */
    private fun screen(type: Class<out Activity>): Intent {
        var next: Intent? = null
        waitUntil {
            next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }
            next != null
        }
        return next!!
    }

    private fun settingsFromHome(email: String, password: String): SettingOptionsActivity {
        val home = logInFromStart<HomeActivity>(email, password)
        home.requireViewById<View>(R.id.cardSettings).performClick()
        return open(screen(SettingOptionsActivity::class.java))
    }

    @Test
    fun anOwnerSeesEveryEntryAndLogsOut() {
        val (email, password) = LocalServer.newOwner()
        val settings = settingsFromHome(email, password)
        waitUntil { settings.requireViewById<View>(R.id.llCustomSettings).visibility == View.VISIBLE }
        for (row in listOf(R.id.llMyAccount, R.id.llBusinessInfo, R.id.llManageSalesperson, R.id.llCustomHeading,
                R.id.llQuotationSettingsMenu, R.id.llInvoiceSettings, R.id.llPurchaseOrderSettings, R.id.llProformaInvoiceSettings,
                R.id.llDeliveryNoteSettings, R.id.llBudgetSettings, R.id.llDateSettings, R.id.llContactMe, R.id.llRateUs,
                R.id.llShareApp, R.id.llLogout))
            assertTrue(settings.resources.getResourceEntryName(row), settings.requireViewById<View>(row).isShown)
        assertEquals(View.GONE, settings.requireViewById<View>(R.id.llSubscriptionSettings).visibility)

        settings.requireViewById<View>(R.id.llLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen(LoginActivity::class.java)
        assertTrue(LocalServer.server.requests().any { it.startsWith("POST /user/logout") })
    }

    @Test
    fun deliveryNoteNumberingAndMessagesGoToTheNextDeliveryNote() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val settings = settingsFromHome(email, password)
        settings.requireViewById<View>(R.id.llDeliveryNoteSettings).performClick()
        val dn = open<DeliveryNoteSettings>(screen(DeliveryNoteSettings::class.java))
        waitUntil { dn.requireViewById<EditText>(R.id.inputPrefixNumber).text.toString() == "DN-" }
        dn.requireViewById<EditText>(R.id.inputPrefixNumber).setText("SHIP-")
        dn.requireViewById<EditText>(R.id.inputSerialNumber).setText("7")
        dn.requireViewById<EditText>(R.id.inputTopMessage).setText("Goods as listed")
        dn.requireViewById<View>(R.id.btnSave).performClick()
        waitUntil { LocalServer.post("business/settings", token).contains("\"dnPrefix\":\"SHIP-\"") }
        val stored = LocalServer.post("business/settings", token)
        assertTrue(stored, stored.contains("\"dnNumber\":7") && stored.contains("\"value\":\"Goods as listed\""))

        val customer = Regex("\"id\":(\\d+)").find(LocalServer.post("customer/create", token, "name" to "Dana"))!!.groupValues[1]
        val made = LocalServer.post("invoice/create", token, "customerId" to customer, "isDeliveryNote" to 1, "invoiceItems" to "[]")
        assertTrue(made, made.contains("\"invoiceNumber\":\"SHIP-7\""))
    }

    /** A tax mode chosen in the invoice settings is how the app computes the next invoice's tax. */
    @Test
    fun invoiceTaxModeOnTotalChangesHowTaxIsComputed() {
        val (email, password) = LocalServer.newOwner()
        val settings = settingsFromHome(email, password)
        settings.requireViewById<View>(R.id.llInvoiceSettings).performClick()
        val invoice = open<InvoiceSettings>(screen(InvoiceSettings::class.java))
        waitUntil { invoice.requireViewById<EditText>(R.id.inputPrefixNumber).text.toString() == "INV-" }
        assertEquals(0.0, InvoiceUtils.taxOnTotal(200.0), 0.001)
        invoice.requireViewById<View>(R.id.llTaxType).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.labelOnTotalTax) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.labelOnTotalTax)!!.performClick()
        invoice.requireViewById<EditText>(R.id.inputTaxInPer).setText("5")
        invoice.requireViewById<View>(R.id.btnSave).performClick()
        waitUntil { InvoiceUtils.isOnTotalTaxApplied() }
        assertEquals(10.0, InvoiceUtils.taxOnTotal(200.0), 0.001)
    }

    @Test
    fun optionParsersReadTheLabelsTheSheetsShow() {
        assertEquals("Per Item", DnTax.convertParamToDisplayValue("per_item"))
        assertEquals("On Total", DnTax.convertParamToDisplayValue("on_total"))
        assertEquals("No Tax", DnTax.convertParamToDisplayValue("no_tax"))
        assertEquals("", DnTax.convertParamToDisplayValue("gst"))
        assertEquals("No Discount", DnDiscount.convertParamToDisplayValue("no_discount"))
        assertEquals("", DnDiscount.convertParamToDisplayValue(null))
        assertEquals("Yes", DnBank.convertParamToDisplayValue("1"))
        assertEquals("", DnBank.convertParamToDisplayValue("yes"))
        assertEquals(1.toByte(), DnHsn.convertDisplayToParamValue("Yes"))
        assertEquals(0.toByte(), DnHsn.convertDisplayToParamValue("Maybe"))
        assertEquals("No", DnHsn.convertParamToDisplayValue("0"))
        assertEquals("No", DnHsn.getDefaultDisplayValue())
        assertEquals("Yes", DnBank.getDefaultDisplayValue())
        assertEquals("on_total", InvDiscount.convertDisplayToParamValue("On Total"))
        assertEquals("", InvDiscount.convertDisplayToParamValue("on_total"))
        assertEquals(1.toByte(), InvHsn.convertDisplayToParamValue("Yes"))
        assertEquals(0.toByte(), DisplayTotal.convertDisplayToParamValue("No"))
        assertEquals(null, DisplayTotal.convertDisplayToParamValue(""))
        // The tax sheet shows the quotation enum's labels; each screen's parser must read them.
        assertEquals(QTax.values().map { it.displayValue }, DnTax.values().map { it.displayValue })
    }
}
