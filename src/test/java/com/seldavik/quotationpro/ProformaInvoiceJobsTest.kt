/*
 * Robolectric tests that take proforma invoices through the app's own screens against a local HTTP
 * server. Each test makes a fresh owner and seeds customers, products or documents with
 * LocalServer.post under that owner's token. It then logs in from the start screen and clicks
 * through Home and the make, list, filter and detail screens. Results are checked as text on
 * screen, as the text of the saved PDF, or in the records and request log the server keeps. Shared
 * steps come from InvoiceJobsTest's companion. proformaOnServer differs from invoiceOnServer only
 * by sending isProformaInvoice set to 1.
 */
package com.seldavik.quotationpro

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.InvoiceJobsTest.Companion.addCustomerProductAndPayment
import com.seldavik.quotationpro.InvoiceJobsTest.Companion.invoiceIdOf
import com.seldavik.quotationpro.InvoiceJobsTest.Companion.invoiceOnServer
import com.seldavik.quotationpro.InvoiceJobsTest.Companion.names
import com.seldavik.quotationpro.InvoiceJobsTest.Companion.savedPdfText
import com.seldavik.quotationpro.InvoiceJobsTest.Companion.productOnServer
import com.seldavik.quotationpro.InvoiceJobsTest.Companion.quotationDetailFromHome
import com.seldavik.quotationpro.InvoiceJobsTest.Companion.quotationOnServer
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ManageProformaInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterProformaInvoiceActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Proforma invoices from the app's start: make one with its PDF, list and filter, detail; and what sets them apart from invoices. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ProformaInvoiceJobsTest {

    /**
     * Runs before every test, ahead of any seeding or reading through LocalServer.
     */
    @Before
    fun startServer() {
        DocSteps.start()
    }

    /**
     * The extra pair isProformaInvoice to 1 is the only difference from a plain invoice here. The
     * last test seeds one of each for the same customer and product and expects them in separate
     * lists.
     */
    private fun proformaOnServer(token: String, customer: Long, product: Long) = invoiceOnServer(token, customer, product, "isProformaInvoice" to 1)

    @Test
    fun aProformaInvoiceWithAPaymentIsMadeFromHomeAndItsPdfShowsPaidAndDue() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        // The product below needs a category id, so the category is created first and idIn takes
        // its id from the response.
        val category = idIn(LocalServer.post("product-category/create", token, "name" to "Tools"))
        LocalServer.post("product/create", token, "name" to "Saw", "price" to 40, "categoryId" to category)
        LocalServer.post("customer/create", token, "name" to "Carl Customer")
        val home = logInFromStart<HomeActivity>(email, password)
        // Waits until rows reports at least one product and one customer, so the make screen's
        // pickers have the seeded entries to choose from.
        waitUntil { rows("product") > 0 && rows("customer") > 0 }

        home.requireViewById<View>(R.id.llMakeProformaInvoice).performClick()
        val make = open<MakeProformaInvoiceActivity>(screen(MakeProformaInvoiceActivity::class.java))
        // Adds the customer, the product at quantity 3 and a payment of 20 through the proforma's
        // own product and paid-info screens. Worked numbers: price 40 × 3 = 120, minus 20 paid,
        // leaves 100 due.
        addCustomerProductAndPayment(make, AddProformaInvoiceProductActivity::class.java, ManageProformaInvoicePaidInfoActivity::class.java, "3", "20")
        assertEquals("$100", make.requireViewById<TextView>(R.id.labelBalanceDue).text.toString())

        make.requireViewById<View>(R.id.llInvoiceGenerateInvoice).performClick()
        val detailIntent = screen(ProformaInvoiceDetailActivity::class.java)
        val detail = open<ProformaInvoiceDetailActivity>(detailIntent)
        // The PDF is read only after the detail screen has hidden its progress bar.
        waitUntil { detail.requireViewById<View>(R.id.progressBar).visibility == View.GONE }
        // The PDF file name comes from the extra on the detail intent, so the test reads the file
        // named by the screen that made it.
        val text = savedPdfText(detailIntent.getStringExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_PDF_NAME")!!)
        // PI-1 is the first proforma number for this new owner. Paid 20.00 and Due 100.00 repeat
        // the sums checked on screen above. The PDF text itself serves as the failure message.
        assertTrue(text, text.contains("PROFORMA INVOICE No. PI-1") && text.contains("Paid USD 20.00") && text.contains("Due USD 100.00"))
    }

    @Test
    fun proformaInvoicesAreListedAndFilteredByPaidStatusThenMarkedAndDeletedOnTheirDetail() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val product = productOnServer(token)
        // Two proformas go to two customers with the same product. Only the second is then marked
        // paid, using the same invoice/update-status call that invoices use.
        proformaOnServer(token, idIn(LocalServer.post("customer/create", token, "name" to "Ann Archer")), product)
        val bob = proformaOnServer(token, idIn(LocalServer.post("customer/create", token, "name" to "Bob Baker")), product)
        LocalServer.post("invoice/update-status", token, "id" to bob, "status" to "paid")
        val home = logInFromStart<HomeActivity>(email, password)

        home.requireViewById<View>(R.id.llProformaInvoiceList).performClick()
        val list = open<ProformaInvoiceListActivity>(screen(ProformaInvoiceListActivity::class.java))
        val rows = list.requireViewById<RecyclerView>(R.id.rvInvoice)
        // Both names must show before filtering, so the filter's effect is measured against the
        // full list.
        waitFor(listOf("Ann Archer", "Bob Baker")) { names(rows) }
        shadowOf(list).clickMenuItem(R.id.action_filter)
        // The block picks Unpaid from the status sheet and applies it. returnResult carries the
        // filter screen's result back to the list.
        returnResult(list, open<FilterProformaInvoiceActivity>(screen(FilterProformaInvoiceActivity::class.java))) { filter ->
            filter.requireViewById<View>(R.id.inputStatus).performClick()
            sheet(filter).requireViewById<View>(R.id.labelUnpaid).performClick()
            filter.requireViewById<View>(R.id.btnApplyFilter).performClick()
        }
        // Only the unpaid customer is left after the filter.
        waitFor(listOf("Ann Archer")) { names(rows) }

        // Row 0 is the one proforma still shown.
        rows.clickRow(0)
        val detailIntent = screen(ProformaInvoiceDetailActivity::class.java)
        val detail = open<ProformaInvoiceDetailActivity>(detailIntent)
        waitUntil { detail.requireViewById<View>(R.id.progressBar).visibility == View.GONE }
        // Marking it paid through the status sheet changes the detail's status label, and the wait
        // matches the exact text Paid.
        detail.requireViewById<View>(R.id.llStatus).performClick()
        sheet(detail).requireViewById<View>(R.id.labelPaid).performClick()
        waitUntil { detail.requireViewById<TextView>(R.id.labelInvoiceStatus).text.toString() == "Paid" }
        // Delete goes through a confirm dialog before anything is sent.
        detail.requireViewById<View>(R.id.llDelete).performClick()
        confirm()
        // relay hands the detail's result to the list. The list is still filtered to unpaid, the
        // other proforma is paid and this one is deleted, so the list must end up empty.
        relay(detail, list, detailIntent)
        waitFor(listOf<String>()) { names(rows) }
        // The request log shows that the delete reached the server, not just the local list.
        assertTrue(LocalServer.server.requests().any { it.startsWith("POST /invoice/remove") })
    }

    @Test
    fun aQuotationIsConvertedIntoAProformaInvoiceFromItsDetail() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        // Seeds a quotation for one customer and product, then opens its detail starting from
        // Home.
        val quotation = quotationOnServer(token, idIn(LocalServer.post("customer/create", token, "name" to "Ann Archer")), productOnServer(token))
        val detail = quotationDetailFromHome(email, password, quotation)

        detail.requireViewById<View>(R.id.fabConvertToProformaInvoice).performClick()
        val make = open<MakeProformaInvoiceActivity>(screen(MakeProformaInvoiceActivity::class.java))
        // Waits for the single product line carried over from the quotation before generating.
        waitUntil { make.requireViewById<RecyclerView>(R.id.rvInvoiceProduct).adapter?.itemCount == 1 }
        make.requireViewById<View>(R.id.llInvoiceGenerateInvoice).performClick()
        open<ProformaInvoiceDetailActivity>(screen(ProformaInvoiceDetailActivity::class.java))
        // Asks the server for the document just created, using the id invoiceIdOf finds under the
        // same token.
        val created = LocalServer.post("invoice/detail", token, "id" to invoiceIdOf(token))
        // The stored record must be flagged as a proforma and keep the quotation's customer and
        // its quantity of 2.0.
        assertTrue(created, created.contains("\"isProformaInvoice\":1") && created.contains("\"customer_name\":\"Ann Archer\"") && created.contains("\"quantity\":2.0"))
    }

    @Test
    fun proformasAndInvoicesShareOneSyncButEachListShowsItsOwnKindAndNumbering() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val product = productOnServer(token)
        val customer = idIn(LocalServer.post("customer/create", token, "name" to "Ann Archer"))
        // The same customer and product get one plain invoice and one proforma, so only the flag
        // tells them apart.
        invoiceOnServer(token, customer, product)
        proformaOnServer(token, customer, product)
        val home = logInFromStart<HomeActivity>(email, password)

        home.requireViewById<View>(R.id.llProformaInvoiceList).performClick()
        val proformas = open<ProformaInvoiceListActivity>(screen(ProformaInvoiceListActivity::class.java)).requireViewById<RecyclerView>(R.id.rvInvoice)
        // Waits for at least one laid-out row, then expects exactly the proforma's PI-1 and not
        // the invoice.
        waitUntil { numbers(proformas).isNotEmpty() }
        assertEquals(listOf("PI-1"), numbers(proformas))
        // Home is still open, so the invoice list is reached from it without logging in again. It
        // must show only INV-1, so each kind counts from 1 on its own.
        home.requireViewById<View>(R.id.llInvoiceList).performClick()
        val invoices = open<InvoiceListActivity>(screen(InvoiceListActivity::class.java)).requireViewById<RecyclerView>(R.id.rvInvoice)
        waitUntil { numbers(invoices).isNotEmpty() }
        assertEquals(listOf("INV-1"), numbers(invoices))
    }

    /**
     * Reads invoice numbers, in order, from the row views currently attached and skips rows
     * without the label. Rows that are not laid out are not seen; the class's tall h1600dp screen
     * gives them room.
     */
    private fun numbers(rows: RecyclerView) = (0 until rows.childCount).mapNotNull {
        rows.getChildAt(it).findViewById<TextView>(R.id.labelInvoiceNo)?.text?.toString()
    }
}
