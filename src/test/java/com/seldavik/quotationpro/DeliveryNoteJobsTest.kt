/*
 * Drives delivery notes from Home against the local server: making one through the customer and
 * product pickers, listing and filtering them, and editing and deleting one from its detail
 * screen. The helpers poll with waitUntil, because lists and dialogs fill in asynchronously.
 * clickRow forces a layout so RecyclerView rows exist to click, and pickInDialog finds a choice in
 * the latest list dialog. Results are checked against the server's invoice/sync and invoice/detail
 * answers, or against the requests it recorded.
 */
package com.seldavik.quotationpro

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.ui.delivery_note_list.filter.FilterDeliveryNoteActivity
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListActivity
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

/** Delivery notes from the app's start: make one, list and filter them, open one. */
@RunWith(RobolectricTestRunner::class)
class DeliveryNoteJobsTest {

    @Before
    fun startServer() {
        DocSteps.start()
    }

    /** An owner with one customer and one product (in a category) on the server, logged in to Home. */
    private fun ownerAtHome(): Pair<HomeActivity, String> {
        // Returns the Home screen together with the token, so the test can still query the server
        // directly.
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        LocalServer.post("customer/create", token, "name" to "Carl Customer", "companyName" to "Carl & Co")
        val category = idIn(LocalServer.post("product-category/create", token, "name" to "Bricks"))
        // A price of 2.5 with 10% tax; the total checked after making the note relies on these
        // numbers.
        LocalServer.post("product/create", token, "name" to "Red brick", "price" to 2.5, "taxPercentage" to 10, "categoryId" to category)
        return logInFromStart<HomeActivity>(email, password) to token
    }

    /** Clicks the row of [list] that shows [text], once the list has laid it out. */
    private fun clickRow(list: RecyclerView, text: String) {
        // Each poll measures and lays out the list at a fixed 1080 × 4000 size. Without a layout
        // pass, RecyclerView binds no rows that could be found by their text.
        var row: View? = null
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            row = rowOrNull(list, text)
            row != null
        }
        row!!.performClick()
    }

    /** Picks [text] in the list dialog the screen shows. */
    private fun pickInDialog(text: String) {
        // Stays −1 until a showing AlertDialog has an adapter item whose toString equals the text.
        var position = -1
        waitUntil {
            val list = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView
            position = (0 until (list?.adapter?.count ?: 0)).firstOrNull { list!!.adapter.getItem(it).toString() == text } ?: -1
            position >= 0
        }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // performItemClick runs the dialog's item listener, as a tap on that position would.
        list.performItemClick(list, position, list.adapter.getItemId(position))
    }

    @Test
    fun makeADeliveryNoteFromHome() {
        val (home, token) = ownerAtHome()
        DocSteps.card(home, R.string.home_card_make_delivery_note_title)
        val make = open<MakeDeliveryNoteActivity>(nextScreen())

        make.requireViewById<View>(R.id.llInvoiceAddCustomer).performClick()
        val pickCustomer = nextScreen()
        val customers = open<Activity>(pickCustomer)
        clickRow(customers.requireViewById(R.id.rvCustomer), "Carl Customer")
        // The picker, the make screen and the intent that opened the picker are handed on so the
        // chosen customer reaches the make screen.
        relay(customers, make, pickCustomer)

        make.requireViewById<View>(R.id.llInvoiceAddProduct).performClick()
        val addProduct = nextScreen()
        val product = open<Activity>(addProduct)
        product.requireViewById<View>(R.id.inputChooseCategory).performClick()
        pickInDialog("Bricks")
        product.requireViewById<View>(R.id.inputChooseProduct).performClick()
        pickInDialog("Red brick")
        // A quantity of 4 bricks at 2.5 is 10.0 before tax.
        product.requireViewById<EditText>(R.id.inputQuantity).setText("4")
        product.requireViewById<View>(R.id.btnAddProduct).performClick()
        relay(product, make, addProduct)

        make.requireViewById<View>(R.id.llInvoiceGenerateInvoice).performClick()
        screen(DeliveryNoteDetailActivity::class.java)
        val sync = LocalServer.post("invoice/sync", token, "lastTimestamp" to 0)
        // A new owner's first delivery note is numbered DN-1 and is stored with the isDeliveryNote
        // flag.
        assertTrue(sync, sync.contains("\"invoiceNumber\":\"DN-1\"") && sync.contains("\"isDeliveryNote\":1"))
        // 10.0 plus 10% tax is 11.0.
        assertTrue(sync, sync.contains("\"totalAmount\":11.0"))
    }

    /**
     * With no product the note has no items. With a product it has one line of two bricks at 2.5.
     */
    private fun deliveryNoteOnServer(token: String, customer: Long, product: Long? = null): Long =
        idIn(LocalServer.post("invoice/create", token, "customerId" to customer, "isDeliveryNote" to 1, "invoiceDate" to "2026-12-01",
            "invoiceItems" to (product?.let { "[{\"productId\":$it,\"name\":\"Red brick\",\"price\":2.5,\"quantity\":2}]" } ?: "[]")))

    /** Delivery notes only, numbered apart from invoices (dnNumber), filtered by customer. */
    @Test
    fun deliveryNoteListShowsOnlyDeliveryNotesAndFilters() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val carl = idIn(LocalServer.post("customer/create", token, "name" to "Carl Customer"))
        val dana = idIn(LocalServer.post("customer/create", token, "name" to "Dana Buyer"))
        // An ordinary invoice is created first, to show that it neither appears in this list nor
        // takes a DN number.
        LocalServer.post("invoice/create", token, "customerId" to carl, "isInvoice" to 1, "invoiceItems" to "[]")
        deliveryNoteOnServer(token, carl)
        // The second delivery note is DN-2 even though an invoice was made before both notes.
        assertTrue(LocalServer.post("invoice/detail", token, "id" to deliveryNoteOnServer(token, dana)).contains("\"invoiceNumber\":\"DN-2\""))

        val home = logInFromStart<HomeActivity>(email, password)
        DocSteps.card(home, R.string.home_card_delivery_note_title)
        val list = open<DeliveryNoteListActivity>(screen(DeliveryNoteListActivity::class.java))
        val rv = list.requireViewById<RecyclerView>(R.id.rvInvoice)
        // The list shows only the two delivery notes, not the invoice.
        waitUntil { rows(rv).size == 2 }

        shadowOf(list).clickMenuItem(R.id.action_filter)
        val filterIntent = screen(FilterDeliveryNoteActivity::class.java)
        val filter = open<FilterDeliveryNoteActivity>(filterIntent)
        // The partial name "Dana" is enough to keep only Dana Buyer's note.
        filter.requireViewById<EditText>(R.id.inputCustomer).setText("Dana")
        filter.requireViewById<View>(R.id.btnApplyFilter).performClick()
        relay(filter, list, filterIntent)
        waitUntil { rows(rv).size == 1 }
        clickRow(rv, "DN-2")
        assertEquals(DeliveryNoteDetailActivity::class.java.name, screen(DeliveryNoteDetailActivity::class.java).component!!.className)
    }

    /** From the list: the detail shows the PDF, edits through the make screen, and deletes. */
    @Test
    fun deliveryNoteDetailEditsAndDeletes() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val carl = idIn(LocalServer.post("customer/create", token, "name" to "Carl Customer"))
        val category = idIn(LocalServer.post("product-category/create", token, "name" to "Bricks"))
        val product = idIn(LocalServer.post("product/create", token, "name" to "Red brick", "price" to 2.5, "categoryId" to category))
        val dn = deliveryNoteOnServer(token, carl, product)

        val home = logInFromStart<HomeActivity>(email, password)
        DocSteps.card(home, R.string.home_card_delivery_note_title)
        val list = open<DeliveryNoteListActivity>(screen(DeliveryNoteListActivity::class.java))
        clickRow(list.requireViewById(R.id.rvInvoice), "DN-1")
        val detail = open<DeliveryNoteDetailActivity>(screen(DeliveryNoteDetailActivity::class.java))
        // The PDF is shown either by fetching the stored DN-1.pdf or by asking the server to
        // generate it, so either request counts.
        waitUntil { LocalServer.server.requests().any { it.contains("/files/") && it.contains("DN-1.pdf") } || LocalServer.server.requests().any { it.contains("invoice/generate-pdf") } }

        detail.requireViewById<View>(R.id.llEdit).performClick()
        val make = open<MakeDeliveryNoteActivity>(screen(MakeDeliveryNoteActivity::class.java))
        // The make screen starts loaded with the note's single item before generating again.
        waitUntil { make.requireViewById<RecyclerView>(R.id.rvInvoiceProduct).adapter?.itemCount == 1 }
        make.requireViewById<View>(R.id.llInvoiceGenerateInvoice).performClick()
        // Generating from an edit sends an update, not a create.
        waitUntil { LocalServer.server.requests().any { it.startsWith("POST /invoice/update") } }
        screen(DeliveryNoteDetailActivity::class.java)

        // The detail screen is opened again straight from its start intent, with the note's id and
        // PDF name.
        val again = open<DeliveryNoteDetailActivity>(DeliveryNoteDetailActivity.getStartIntent(list, dn, "DN-1.pdf", null))
        again.requireViewById<View>(R.id.llDelete).performClick()
        confirm()
        waitUntil { again.isFinishing }
        // After the delete, a sync from timestamp 1 reports exactly this note's id in invoiceIds.
        assertTrue(LocalServer.post("invoice/sync", token, "lastTimestamp" to 1).contains("\"invoiceIds\":[$dn]"))
    }
}
