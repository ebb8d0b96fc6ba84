/*
 * Runs the app's invoice journeys end to end under Robolectric against the local server that
 * DocSteps.start() brings up before each test. Each journey seeds an owner's data through
 * LocalServer.post with a token. It then logs in from the app's start and drives the screens by
 * clicking views, opening the Intent each click started and handing results back. Finally it
 * checks what the screens show, the text of the saved PDF, or what invoice/detail returns. The
 * tall screen from @Config lets the invoice list show all its rows, which names() relies on. The
 * last test calls InvoiceUtils and InvoiceSync directly, with no screens.
 */
package com.seldavik.quotationpro

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity
import com.seldavik.quotationpro.ui.invoice_list.filter.FilterInvoiceActivity
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity
import com.google.gson.Gson
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceSync
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.InvoiceUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Invoices from the app's start: make one with a payment, its PDF; and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class InvoiceJobsTest {

    @Before
    fun startServer() {
        // Runs before every test, so each one starts with DocSteps' setup done before any
        // LocalServer call or screen is opened.
        DocSteps.start()
    }

    @Test
    fun anInvoiceWithAPaymentIsMadeFromHomeAndItsPdfShowsPaidAndDue() {
        // Every test makes its own owner, so the lists and counts it checks hold only the data
        // that test seeds.
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        // idIn reads the id out of the create response, and the product below is created in this
        // category.
        val category = idIn(LocalServer.post("product-category/create", token, "name" to "Tools"))
        LocalServer.post("product/create", token, "name" to "Hammer", "price" to 100, "categoryId" to category)
        LocalServer.post("customer/create", token, "name" to "Carl Customer")
        val home = logInFromStart<HomeActivity>(email, password)
        // The block holds only once rows() reports both product and customer as non-empty, so the
        // make screen will have a customer and a product to pick.
        waitUntil { rows("product") > 0 && rows("customer") > 0 }

        home.requireViewById<View>(R.id.llMakeInvoice).performClick()
        val make = open<MakeInvoiceActivity>(screen(MakeInvoiceActivity::class.java))
        // Two Hammers at 100 make 200, and a payment of 50 leaves 150 due, which the next line
        // checks on the form.
        addCustomerProductAndPayment(make, AddInvoiceProductActivity::class.java, ManageInvoicePaidInfoActivity::class.java, "2", "50")
        assertEquals("$150", make.requireViewById<TextView>(R.id.labelBalanceDue).text.toString())

        make.requireViewById<View>(R.id.llInvoiceGenerateInvoice).performClick()
        val detailIntent = screen(InvoiceDetailActivity::class.java)
        val detail = open<InvoiceDetailActivity>(detailIntent)
        waitUntil { detail.requireViewById<View>(R.id.progressBar).visibility == View.GONE }
        // The PDF's name comes from the extra the make screen put on the detail Intent, and
        // savedPdfText waits for a file under that name.
        val pdfName = detailIntent.getStringExtra("com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME")!!
        val text = savedPdfText(pdfName)
        // The PDF text is passed as the assertion message, so a failure prints what the PDF
        // actually held.
        assertTrue(text, text.contains("Paid USD 50.00") && text.contains("Due USD 150.00") && text.contains("Hammer"))
    }

    @Test
    fun invoicesAreListedSearchedAndFilteredByPaidStatus() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val product = productOnServer(token)
        // Ann's invoice stays unpaid, and only Bob's is set to paid on the server, so the paid
        // filter below should leave Bob alone.
        invoiceOnServer(token, idIn(LocalServer.post("customer/create", token, "name" to "Ann Archer")), product)
        val paid = invoiceOnServer(token, idIn(LocalServer.post("customer/create", token, "name" to "Bob Baker")), product)
        LocalServer.post("invoice/update-status", token, "id" to paid, "status" to "paid")
        val home = logInFromStart<HomeActivity>(email, password)

        home.requireViewById<View>(R.id.llInvoiceList).performClick()
        val list = open<InvoiceListActivity>(screen(InvoiceListActivity::class.java))
        val rows = list.requireViewById<RecyclerView>(R.id.rvInvoice)
        waitFor(listOf("Ann Archer", "Bob Baker")) { names(rows) }
        list.requireViewById<EditText>(R.id.inputSearch).setText("Ann")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the search waits for typing to pause
        waitFor(listOf("Ann Archer")) { names(rows) }
        list.requireViewById<EditText>(R.id.inputSearch).setText("")
        // Clearing the search needs the same pause as typing did before the full list comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitUntil { names(rows).size == 2 }

        // The filter screen runs inside returnResult, so its chosen status reaches the list as a
        // result once Apply is clicked.
        shadowOf(list).clickMenuItem(R.id.action_filter)
        returnResult(list, open<FilterInvoiceActivity>(screen(FilterInvoiceActivity::class.java))) { filter ->
            filter.requireViewById<View>(R.id.inputStatus).performClick()
            // sheet(filter) gives the sheet that the status field opened, and labelPaid in it
            // picks the paid status.
            sheet(filter).requireViewById<View>(R.id.labelPaid).performClick()
            filter.requireViewById<View>(R.id.btnApplyFilter).performClick()
        }
        waitFor(listOf("Bob Baker")) { names(rows) }
    }

    @Test
    fun aPaidFilterWithCustomerAndCompanyLeavesOutAnUnpaidInvoiceOfThatCompany() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val product = productOnServer(token)
        // Only Ann has the company Acme, and her invoice is unpaid.
        invoiceOnServer(token, idIn(LocalServer.post("customer/create", token, "name" to "Ann Archer", "companyName" to "Acme")), product)
        val paid = invoiceOnServer(token, idIn(LocalServer.post("customer/create", token, "name" to "Bob Baker")), product)
        LocalServer.post("invoice/update-status", token, "id" to paid, "status" to "paid")
        val home = logInFromStart<HomeActivity>(email, password)

        home.requireViewById<View>(R.id.llInvoiceList).performClick()
        val list = open<InvoiceListActivity>(screen(InvoiceListActivity::class.java))
        val rows = list.requireViewById<RecyclerView>(R.id.rvInvoice)
        waitFor(listOf("Ann Archer", "Bob Baker")) { names(rows) }
        shadowOf(list).clickMenuItem(R.id.action_filter)
        returnResult(list, open<FilterInvoiceActivity>(screen(FilterInvoiceActivity::class.java))) { filter ->
            filter.requireViewById<View>(R.id.inputStatus).performClick()
            sheet(filter).requireViewById<View>(R.id.labelPaid).performClick()
            // Bob, whose invoice is the paid one, is typed as the customer, while Acme, Ann's
            // company, is typed as the company.
            filter.requireViewById<EditText>(R.id.inputCustomer).setText("Bob")
            filter.requireViewById<EditText>(R.id.inputCompany).setText("Acme")
            filter.requireViewById<View>(R.id.btnApplyFilter).performClick()
        }
        // Only Bob is expected: Ann's invoice stays out even though the company filter names her
        // company.
        waitFor(listOf("Bob Baker")) { names(rows) }
    }

    @Test
    fun anInvoiceIsMarkedPaidOnItsDetailAndAnEditKeepsItsDueDate() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val product = productOnServer(token)
        val id = invoiceOnServer(token, idIn(LocalServer.post("customer/create", token, "name" to "Ann Archer")), product)
        val home = logInFromStart<HomeActivity>(email, password)
        home.requireViewById<View>(R.id.llInvoiceList).performClick()
        val list = open<InvoiceListActivity>(screen(InvoiceListActivity::class.java))
        val rows = list.requireViewById<RecyclerView>(R.id.rvInvoice)
        // The owner has a single invoice, so row 0 is the one made above.
        rows.clickRow(0)

        val detail = open<InvoiceDetailActivity>(screen(InvoiceDetailActivity::class.java))
        waitUntil { detail.requireViewById<View>(R.id.progressBar).visibility == View.GONE }
        detail.requireViewById<View>(R.id.llStatus).performClick()
        sheet(detail).requireViewById<View>(R.id.labelPaid).performClick()
        // The label changes only after the status sheet's choice is handled, and the next line
        // then checks that the server got it too.
        waitUntil { detail.requireViewById<TextView>(R.id.labelInvoiceStatus).text.toString() == "Paid" }
        assertTrue(LocalServer.post("invoice/detail", token, "id" to id).contains("\"status\":\"paid\""))

        detail.requireViewById<View>(R.id.llEdit).performClick()
        val make = open<MakeInvoiceActivity>(screen(MakeInvoiceActivity::class.java))
        // The edit form is ready only once its one product row from the server invoice has loaded,
        // and generating before that point would save an invoice with no items.
        waitUntil { make.requireViewById<RecyclerView>(R.id.rvInvoiceProduct).adapter?.itemCount == 1 }
        make.requireViewById<View>(R.id.llInvoiceGenerateInvoice).performClick()
        // Generating an existing invoice sends POST /invoice/update, and the block waits for that
        // request before the server copy is read.
        waitUntil { LocalServer.server.requests().any { it.startsWith("POST /invoice/update") } }
        val saved = LocalServer.post("invoice/detail", token, "id" to id)
        // The due date must still be the one invoiceOnServer set, and the status must still be
        // paid after the edit.
        assertTrue(saved, saved.contains("\"dueDate\":\"2026-12-31 00:00:00\"") && saved.contains("\"status\":\"paid\""))
    }

    @Test
    fun aQuotationIsConvertedIntoAnInvoiceFromItsDetail() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val quotation = quotationOnServer(token, idIn(LocalServer.post("customer/create", token, "name" to "Ann Archer")), productOnServer(token))
        val detail = quotationDetailFromHome(email, password, quotation)

        detail.requireViewById<View>(R.id.llConvertToInvoice).performClick()
        // Accepts the dialog that asks before converting.
        confirm()
        val make = open<MakeInvoiceActivity>(screen(MakeInvoiceActivity::class.java))
        // Waits for the quotation's one item to fill the invoice form.
        waitUntil { make.requireViewById<RecyclerView>(R.id.rvInvoiceProduct).adapter?.itemCount == 1 }
        make.requireViewById<View>(R.id.llInvoiceGenerateInvoice).performClick()
        open<InvoiceDetailActivity>(screen(InvoiceDetailActivity::class.java))
        // The new invoice has no id on the screen, so it is found through invoice/sync.
        val created = LocalServer.post("invoice/detail", token, "id" to invoiceIdOf(token))
        // The quotation's quantity of 2 must carry over, and the server returns it as 2.0.
        assertTrue(created, created.contains("\"customer_name\":\"Ann Archer\"") && created.contains("\"quantity\":2.0"))
    }

    @Test
    fun paymentsSumToThePaidAmountAndTheStatusFollowsPaidUnpaidOrAPastDueDateKeptFromTheServer() {
        // Two payments are parsed from the JSON the app stores.
        val payments = InvoiceUtils.getPaidInfoList("""[{"amount":30,"note":"cash","date":"01/12/2026"},{"amount":20.5,"note":"","date":"05/12/2026"}]""")
        // 30 plus 20.5 gives the paid total of 50.5.
        assertEquals(50.5, InvoiceUtils.calculateTotalPaidInfoAmount(payments), 1e-9)
        // Text that is not a JSON list yields no payments, so the total is 0.
        assertEquals(0.0, InvoiceUtils.calculateTotalPaidInfoAmount(InvoiceUtils.getPaidInfoList("not a list")), 1e-9)

        // A null status is written into the JSON as the literal null, because the let returns null
        // and the string template prints it as "null". A non-null status is written quoted.
        fun synced(status: String?, due: String) = Gson().fromJson(
            """{"id":1,"isInvoice":1,"status":${status?.let { "\"$it\"" }},"dueDate":"$due"}""", InvoiceSync.InvoiceData::class.java
        ).toInvoiceEntity()
        // The due date from the server is kept as the millisecond value DateTimeUtils.formatDate
        // gives for the same text.
        assertEquals(DateTimeUtils.formatDate("2999-01-31 00:00:00").time, synced(null, "2999-01-31 00:00:00").dueDate)
        // An upper-case "PAID" status still reads as "Paid", even with a past due date.
        assertEquals("Paid", InvoiceUtils.getInvoiceStatus(synced("PAID", "2020-01-31 00:00:00")))
        // An explicit "unpaid" status reads as "Unpaid", even with a future due date.
        assertEquals("Unpaid", InvoiceUtils.getInvoiceStatus(synced("unpaid", "2999-01-31 00:00:00")))
        // With no status, a due date in the past reads as "Unpaid".
        assertEquals("Unpaid", InvoiceUtils.getInvoiceStatus(synced(null, "2020-01-31 00:00:00")))
        // With no status and a future due date, getInvoiceStatus returns null.
        assertNull(InvoiceUtils.getInvoiceStatus(synced(null, "2999-01-31 00:00:00")))
    }

    /**
     * Helpers shared by these tests. They seed server data the way another client would, walk
     * shared screen paths and read back lists and PDFs.
     */
    companion object {
        /** An invoice of one [product] for [customer], made on the server as another client would; returns its id. */
        fun invoiceOnServer(token: String, customer: Long, product: Long, vararg extra: Pair<String, Any?>) = idIn(LocalServer.post(
            "invoice/create", token, "customerId" to customer, "invoiceDate" to "2026-12-10 00:00:00", "dueDate" to "2026-12-31 00:00:00",
            "invoiceItems" to """[{"productId":$product,"quantity":1,"price":10,"amount":10,"totalAmount":10}]""",
            "subTotalAmount" to 10, "totalAmount" to 10, "paidAmount" to 0, "dueAmount" to 10, *extra
        ))

        /** A product in a category (the app lists products with their category), made on the server; returns its id. */
        fun productOnServer(token: String): Long {
            // The product is created inside this category.
            val category = idIn(LocalServer.post("product-category/create", token, "name" to "Hardware"))
            return idIn(LocalServer.post("product/create", token, "name" to "Nails", "price" to 10, "categoryId" to category))
        }

        /** A quotation of one [product] for [customer], made on the server; returns its id. */
        fun quotationOnServer(token: String, customer: Long, product: Long) = idIn(LocalServer.post(
            "quotation/create", token, "customerId" to customer, "quotationDate" to "2026-12-10 00:00:00",
            "quotationItems" to """[{"productId":$product,"quantity":2,"price":10,"amount":20,"totalAmount":20}]""",
            "subTotalAmount" to 20, "totalAmount" to 20
        ))

        /** Home, the quotation list, and the detail of its only quotation [id], with its PDF shown. */
        fun quotationDetailFromHome(email: String, password: String, id: Long): Activity {
            // Logs in from the app's start and lands on Home, where the quotation list is opened.
            val home = logInFromStart<HomeActivity>(email, password)
            home.requireViewById<View>(R.id.llQuotation).performClick()
            val list = open<QuotationListActivity>(screen(QuotationListActivity::class.java))
            val rows = list.requireViewById<RecyclerView>(R.id.rvQuotation)
            // Row 0 is taken because the caller's owner has only one quotation.
            rows.clickRow(0)
            val intent = screen(QuotationDetailActivity::class.java)
            // Checks that the row opened the detail for the quotation the caller made, and 0 is
            // what comes back if the extra is missing.
            assertEquals(id, intent.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", 0))
            // The detail is returned only after its progress bar is gone, which is when its PDF
            // has been shown.
            return open<QuotationDetailActivity>(intent).also { detail ->
                waitUntil { detail.requireViewById<View>(R.id.progressBar).visibility == View.GONE }
            }
        }

        /** The id of the business's only invoice-table document, as invoice/sync gives it. */
        fun invoiceIdOf(token: String) = Regex("\"invoiceList\":\\[\\{\"id\":(\\d+)").find(
            LocalServer.post("invoice/sync", token, "lastTimestamp" to 0))!!.groupValues[1].toLong()

        /** The customer names the list [rows] shows (the tests' tall screen shows every row). */
        fun names(rows: RecyclerView) = (0 until rows.childCount).mapNotNull {
            // Rows without a customer-name label are skipped, and the result is sorted so the row
            // order on screen doesn't matter.
            rows.getChildAt(it).findViewById<TextView>(R.id.labelCustomerName)?.text?.toString()
        }.sorted()

        /** On [make], each through its own screen: the first customer, [quantity] of the first product, a payment of [amount]. */
        fun addCustomerProductAndPayment(make: Activity, addProduct: Class<out Activity>, paidInfo: Class<out Activity>, quantity: String, amount: String) {
            // Each pick happens on its own screen, opened from the make form. Its result is handed
            // back to that form before the next step.
            make.requireViewById<View>(R.id.llInvoiceAddCustomer).performClick()
            // Row 0 is the first customer in the list.
            returnResult(make, open<CustomerListActivity>(screen(CustomerListActivity::class.java))) { customers ->
                customers.requireViewById<RecyclerView>(R.id.rvCustomer).clickRow(0)
            }
            make.requireViewById<View>(R.id.llInvoiceAddProduct).performClick()
            // The add-product screen's class is passed in, and its Intent is read from the click
            // just made.
            returnResult(make, open<Activity>(screen(addProduct))) { add ->
                pick(add.requireViewById(R.id.inputChooseCategory), 0)
                pick(add.requireViewById(R.id.inputChooseProduct), 0)
                add.requireViewById<EditText>(R.id.inputQuantity).setText(quantity)
                // Adding the product finishes this screen, and its result goes back to make.
                add.requireViewById<View>(R.id.btnAddProduct).performClick()
            }
            make.requireViewById<View>(R.id.llAddPaidInfo).performClick()
            // The paid-info screen is opened as a FragmentActivity, because its amount form is a
            // sheet and sheet() reads it from there.
            returnResult(make, open<FragmentActivity>(screen(paidInfo))) { paid ->
                paid.requireViewById<View>(R.id.fbAddPaidAmount).performClick()
                // The floating button opens the sheet, and the payment's amount and date are
                // filled in on it.
                val sheet = sheet(paid)
                sheet.requireViewById<EditText>(R.id.inputPaidInfoAmount).setText(amount)
                sheet.requireViewById<EditText>(R.id.inputPaidDate).setText("14/12/2026")
                sheet.requireViewById<View>(R.id.btnSave).performClick()
            }
        }

        /** Clicks [field], waits for its list dialog to hold items and picks the one at [index]. */
        fun pick(field: View, index: Int) {
            // Each try clicks the field, idles the main looper so the dialog shows, and checks
            // whether its list holds more than index items. Items may still be loading.
            waitUntil {
                field.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                (dialog.listView.adapter?.count ?: 0 > index).also { if (!it) dialog.dismiss() }
            }
            // Once a try succeeds, the latest dialog is the one that passed the check.
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            // Clicking the item at index, with its position as the id, makes the same choice a tap
            // would.
            list.performItemClick(null, index, index.toLong())
        }

        /** The text of the PDF the app saved under [name]. */
        fun savedPdfText(name: String): String {
            var path: String? = null
            // The lookup runs inside runBlocking and is retried until it gives a path, because the
            // PDF may still be being written.
            waitUntil { path = runBlocking { FileOperations.checkFileAlreadyExist(RuntimeEnvironment.getApplication(), name) }; path != null }
            // The path is non-null here, since the wait above ends only when it was set.
            return pdfText(path!!)
        }
    }
}
