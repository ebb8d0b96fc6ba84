/*
 * Robolectric tests of terms and salespersons, driven from Home with data seeded on the local
 * server. Terms are added, edited and removed through sheets on the terms list, picked in that
 * same screen opened for a quotation, and shown by type tab and sort order. An owner manages
 * salespersons through the settings entry. A sales user sees neither that entry nor the
 * salesperson filter, and only its own customers. salespersons opens the list and onSalesperson
 * opens one salesperson. onSalesperson relays the result back so the list refreshes before the
 * next step.
 */
package com.seldavik.quotationpro

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.quotation_list.filter.FilterQuotationActivity
import com.seldavik.quotationpro.ui.salesperson.ManageSalespersonActivity
import com.seldavik.quotationpro.ui.salesperson.SalespersonListActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Terms and salespersons from Home against stubs/server, then the rules they rest on: term types, admin-only salespersons, deactivation. */
@RunWith(RobolectricTestRunner::class)
class TermsSalespersonJobsTest {

    /**
     * Only reads LocalServer.server before each test; the value is not used.
     */
    @Before
    fun startServer() {
        LocalServer.server
    }

    /**
     * Opens settings from Home, then the salesperson list.
     */
    private fun salespersons(home: HomeActivity): SalespersonListActivity {
        openSettings(home).requireViewById<View>(R.id.llManageSalesperson).performClick()
        return open(nextScreen())
    }

    /** Opens a salesperson's screen from the list, does [action] there and hands its result back. */
    private fun onSalesperson(list: SalespersonListActivity, name: String, action: (ManageSalespersonActivity) -> Unit) {
        val rows = list.requireViewById<RecyclerView>(R.id.rvSalesperson)
        // Waits for the named row, then clicks the container view inside that row.
        waitUntil { name in texts(rows) }
        row(rows, name).requireViewById<View>(R.id.container).performClick()
        val intent = nextScreen()
        val manage = open<ManageSalespersonActivity>(intent)
        action(manage)
        // relay hands the manage screen's result to the list, so the next lookup sees the updated
        // rows.
        relay(manage, list, intent)
    }

    @Test
    fun termsAreAddedEditedAndRemovedInTheirTab() {
        val (email, password) = LocalServer.newOwner()
        val home = logInFromStart<HomeActivity>(email, password)
        home.requireViewById<View>(R.id.llTerms).performClick()
        val list = open<TermsListActivity>(nextScreen())
        val rows = list.requireViewById<RecyclerView>(R.id.rvTerms)

        // Adding goes through a sheet, and the list shows the new text once it is saved.
        list.requireViewById<View>(R.id.fbAddTerm).performClick()
        val add = sheet(list)
        add.requireViewById<EditText>(R.id.inputName).setText("Payment within 30 days")
        add.requireViewById<View>(R.id.btnAddTerm).performClick()
        waitUntil { "Payment within 30 days" in texts(rows) }

        // Editing opens a sheet from the row's edit icon and saves with the update button.
        row(rows, "Payment within 30 days").requireViewById<View>(R.id.imgEditIcon).performClick()
        val edit = sheet(list)
        edit.requireViewById<EditText>(R.id.inputName).setText("Payment within 15 days")
        edit.requireViewById<View>(R.id.btnUpdateTerm).performClick()
        waitUntil { "Payment within 15 days" in texts(rows) }

        // A throwaway launcher from Home's registry lets showScreen open the terms list as a
        // picker for a quotation, with nothing preselected.
        home.activityResultRegistry.register("terms", ActivityResultContracts.StartActivityForResult()) {}
            .also { TermsListActivity.showScreen(it, home, TermsListActivity.From.MAKE_QUOTATION, arrayListOf()) }
        val picker = open<TermsListActivity>(nextScreen())
        val pickerRows = picker.requireViewById<RecyclerView>(R.id.rvTerms)
        waitUntil { "Payment within 15 days" in texts(pickerRows) }
        row(pickerRows, "Payment within 15 days").performClick()
        picker.requireViewById<View>(R.id.fabDone).performClick()
        // Done returns REQUEST_CODE 103 and the picked terms as a serializable list. Only the one
        // clicked row must come back.
        assertEquals(103, shadowOf(picker).resultIntent.getIntExtra("REQUEST_CODE", 0))
        @Suppress("UNCHECKED_CAST")
        val picked = shadowOf(picker).resultIntent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as List<TermsEntity>
        assertEquals(listOf("Payment within 15 days"), picked.map { it.text })

        // Back on the first terms list, removal goes through the edit sheet and a confirm.
        row(rows, "Payment within 15 days").requireViewById<View>(R.id.imgEditIcon).performClick()
        sheet(list).requireViewById<View>(R.id.btnRemoveTerm).performClick()
        confirm()
        waitUntil { "Payment within 15 days" !in texts(rows) }
        // A full sync from timestamp 0 holds no term text containing Payment, so the removal
        // reached the server.
        assertFalse("Payment" in LocalServer.post("terms/sync", token(email, password), "lastTimestamp" to 0))
    }

    @Test
    fun eachTabListsOnlyTheTermsOfItsTypeSortedByTextOrNewestFirst() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        // Seeds one extra quotation term plus one Terms entry for each of the four types.
        LocalServer.post("terms/create", token, "text" to "A quotation note", "type" to "quotation")
        for (type in listOf("quotation", "invoice", "purchase_order", "budget"))
            LocalServer.post("terms/create", token, "text" to "Terms for $type", "type" to type)
        val home = logInFromStart<HomeActivity>(email, password)
        home.requireViewById<View>(R.id.llTerms).performClick()
        val list = open<TermsListActivity>(nextScreen())
        val rows = list.requireViewById<RecyclerView>(R.id.rvTerms)
        waitUntil { "Terms for quotation" in texts(rows) }
        // The default quotation tab shows only the quotation's Terms entry, none from the other
        // types.
        assertEquals(listOf("Terms for quotation"), texts(rows).filter { it.startsWith("Terms") })
        // Each call taps sort, lets the main looper run, and returns the quotation rows in the
        // order shown.
        val sorted = { shadowOf(list).clickMenuItem(R.id.action_sort); shadowOf(Looper.getMainLooper()).idle(); texts(rows).filter { "quotation" in it } }
        // The first sort gives text order. The second gives newest first, and Terms for quotation
        // was created after A quotation note.
        assertEquals(listOf("A quotation note", "Terms for quotation"), sorted())
        assertEquals(listOf("Terms for quotation", "A quotation note"), sorted())
        // Each other tab, once the looper has run, lists only the Terms entry of its own type.
        for ((tab, type) in listOf(R.id.llInvoice to "invoice", R.id.llPurchaseOrder to "purchase_order", R.id.llBudget to "budget")) {
            list.requireViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Terms for $type"), texts(rows).filter { it.startsWith("Terms") })
        }
    }

    @Test
    fun anAdminAddsEditsDeactivatesAndReactivatesASalespersonAndPicksOneInAFilter() {
        val (email, password) = LocalServer.newOwner()
        val home = logInFromStart<HomeActivity>(email, password)
        val list = salespersons(home)

        list.requireViewById<View>(R.id.fbAddSalesperson).performClick()
        val addIntent = nextScreen()
        val add = open<ManageSalespersonActivity>(addIntent)
        add.requireViewById<EditText>(R.id.inputName).setText("Sam Seller")
        // nanoTime keeps the email unique across runs.
        add.requireViewById<EditText>(R.id.inputEmail).setText("sam-${System.nanoTime()}@example.com")
        add.requireViewById<EditText>(R.id.inputPhoneNumber).setText("2015550123")
        add.requireViewById<View>(R.id.btnAddSalesperson).performClick()
        // relay gives the add screen's result to the list so the new salesperson shows up.
        relay(add, list, addIntent)

        onSalesperson(list, "Sam Seller") {
            it.requireViewById<EditText>(R.id.inputName).setText("Sam Salesman")
            it.requireViewById<View>(R.id.btnUpdateSalesperson).performClick()
        }
        // Deactivation asks for confirmation. Afterwards the row's text includes Deacticate, which
        // the wait below looks for.
        onSalesperson(list, "Sam Salesman") {
            it.requireViewById<View>(R.id.btnDeactivate).performClick()
            confirm()
        }
        val rows = list.requireViewById<RecyclerView>(R.id.rvSalesperson)
        waitUntil { rowOrNull(rows, "Sam Salesman")?.let { "Deacticate" in texts(it) } == true }
        // A deactivated salesperson's screen shows the activate label on the same button and hides
        // the update button. Clicking it again reactivates, and Deacticate leaves the row.
        onSalesperson(list, "Sam Salesman") {
            assertEquals(it.getString(R.string.manage_salesperson_button_activate), it.requireViewById<Button>(R.id.btnDeactivate).text.toString())
            assertFalse(it.requireViewById<View>(R.id.btnUpdateSalesperson).isShown)
            it.requireViewById<View>(R.id.btnDeactivate).performClick()
        }
        waitUntil { rowOrNull(rows, "Sam Salesman")?.let { "Deacticate" !in texts(it) } == true }

        // Opens the quotation filter with a throwaway launcher and no current filter. The
        // reactivated salesperson must be offered in its picker sheet and fill the input once
        // chosen.
        home.activityResultRegistry.register("filter", ActivityResultContracts.StartActivityForResult()) {}
            .also { FilterQuotationActivity.showScreen(it, home, null) }
        val filter = open<FilterQuotationActivity>(nextScreen())
        filter.requireViewById<View>(R.id.inputSalesperson).performClick()
        val picker = sheet(filter).requireViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { "Sam Salesman" in texts(picker) }
        row(picker, "Sam Salesman").performClick()
        assertEquals("Sam Salesman", filter.requireViewById<EditText>(R.id.inputSalesperson).text.toString())
    }

    @Test
    fun aSalesUserSeesOnlyItsOwnCustomersAndNoSalespersons() {
        val (email, password) = LocalServer.newOwner()
        val admin = token(email, password)
        val salesEmail = "sally-${System.nanoTime()}@example.com"
        // The owner creates a sales user, and then each creates one customer under its own token.
        LocalServer.newSalesUser(admin, salesEmail, "sales123", "name" to "Sally Sales", "phoneNumber" to "+12015550123")
        LocalServer.post("customer/create", admin, "name" to "Owner's client")
        LocalServer.post("customer/create", token(salesEmail, "sales123"), "name" to "Sally's client")

        val home = logInFromStart<HomeActivity>(salesEmail, "sales123")
        home.requireViewById<View>(R.id.llCustomer).performClick()
        val customers = open<CustomerListActivity>(nextScreen()).requireViewById<RecyclerView>(R.id.rvCustomer)
        waitUntil { "Sally's client" in texts(customers) }
        // The sales user's customer list holds its own customer and not the owner's.
        assertFalse("Owner's client" in texts(customers))
        val settings = openSettings(home)
        // A sales user is shown neither the salesperson entry in settings nor the filter's
        // salesperson input.
        assertFalse(settings.requireViewById<View>(R.id.llManageSalesperson).isShown)
        home.activityResultRegistry.register("filter", ActivityResultContracts.StartActivityForResult()) {}
            .also { FilterQuotationActivity.showScreen(it, home, null) }
        assertFalse(open<FilterQuotationActivity>(nextScreen()).requireViewById<View>(R.id.inputSalesperson).isShown)
    }

    @Test
    fun aSalespersonWithAnInvalidEmailIsRefusedWithTheFormsMessage() {
        val (email, password) = LocalServer.newOwner()
        val list = salespersons(logInFromStart(email, password))
        list.requireViewById<View>(R.id.fbAddSalesperson).performClick()
        val add = open<ManageSalespersonActivity>(nextScreen())
        // Counts user-create requests in the server log, so the test can show that none was sent.
        val creates = { LocalServer.server.requests().count { it.startsWith("POST /user/create") } }
        val before = creates()
        add.requireViewById<View>(R.id.btnAddSalesperson).performClick()
        // An empty form is refused with Enter name.
        waitUntil { "Enter name" in texts(add.window.decorView) }
        add.requireViewById<EditText>(R.id.inputName).setText("Sam Seller")
        add.requireViewById<EditText>(R.id.inputEmail).setText("sam.example.com")
        add.requireViewById<View>(R.id.btnAddSalesperson).performClick()
        // An email without an at sign is refused with the form's message, spelled as the app shows
        // it, and the create count stays the same.
        waitUntil { "Invalid an email address" in texts(add.window.decorView) }
        assertEquals(before, creates())
    }
}
