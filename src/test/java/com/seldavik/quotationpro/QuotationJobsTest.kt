/*
 * Runs quotation work end to end under Robolectric: owners, customers, products and sometimes
 * quotations are first made by posting straight to the local server, then the app is started from
 * its first screen, logged in and driven through making, listing, filtering, editing, deleting,
 * follow-ups and templates. Tests move between screens by taking the next started intent and
 * opening it; screens started for a result are finished, and their result is relayed back through
 * pick. Outcomes are checked against the server's JSON, read with a small regex instead of a
 * parser, and against text extracted from the generated PDF. The amount tests trace discount, tax,
 * lump sum, other charges and round-off through to the stored totals.
 */
package com.seldavik.quotationpro

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Looper
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.make_quotation.addition_fields.AdditionalQuotationFieldsActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductActivity
import com.seldavik.quotationpro.ui.quotation_followup.FilterFollowupQuotationListActivity
import com.seldavik.quotationpro.ui.quotation_followup.FollowupListActivity
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
import com.seldavik.quotationpro.ui.quotation_list.filter.FilterQuotationActivity
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity
import com.seldavik.quotationpro.ui.quotation_list.status.FollowupHistoryListActivity
import com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupHistoryActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Quotations from the app's start: make one with its PDF, list and filter, detail, follow-up, templates; their amount rules and free-usage limit. */
@RunWith(RobolectricTestRunner::class)
class QuotationJobsTest {

    /**
     * Carries what the tests need after setup: the login credentials, the server token, and the id
     * of the customer made together with the owner.
     */
    private class Owner(val email: String, val password: String, val token: String, val customer: Long)

    @Before
    fun startServer() {
        DocSteps.start()
    }

    /**
     * Finds the first occurrence of the quoted key followed by a colon and takes the value up to
     * the next comma, quote or closing brace, skipping one opening quote; for example "code":"404"
     * and "code":404 both give 404. The first match anywhere in the text wins, nested or not, and
     * a missing key gives null.
     */
    private fun field(json: String, key: String) = Regex("\"$key\":\"?([^,\"}]*)").find(json)?.groupValues?.get(1)

    /** A new owner with a customer and a product of 100 taxed 18%, made on the server; [settings] go to its quotation group. */
    private fun owner(vararg settings: Pair<String, String>): Owner {
        val (email, password) = LocalServer.newOwner()
        val login = LocalServer.post("user/login", null, "email" to email, "password" to password)
        val token = tokenIn(login)
        // The business id comes from the first business object in the login response;
        // update-settings needs it.
        val business = Regex("\"business\":\\{\"id\":(\\d+)").find(login)!!.groupValues[1]
        // Settings are posted only when given, each as a settings[key] form field in the quotation
        // group; for example discount_settings to per_item becomes
        // settings[discount_settings]=per_item.
        if (settings.isNotEmpty())
            LocalServer.post("business/update-settings", token, "group" to "quotation", "businessId" to business,
                *settings.map { (k, v) -> "settings[$k]" to v }.toTypedArray())
        val customer = idIn(LocalServer.post("customer/create", token, "name" to "Carla Customer", "companyName" to "Carla Co"))
        // The product is created under a new category, and it is the only product this owner has.
        val category = idIn(LocalServer.post("product-category/create", token, "name" to "Hardware"))
        LocalServer.post("product/create", token, "name" to "Widget", "price" to 100, "taxPercentage" to 18, "categoryId" to category)
        return Owner(email, password, token, customer)
    }

    /** A quotation (or template) of [quantity] Widgets for [customer], made on the server as another client would; returns its id. */
    private fun quotationOnServer(owner: Owner, customer: Long = owner.customer, quantity: Int = 1, template: Boolean = false): Long {
        // Takes the first product id in the sync list; for an owner made by owner() that is the
        // single Widget.
        val product = Regex("\"productList\":\\[\\{\"id\":(\\d+)").find(LocalServer.post("product/sync", owner.token))!!.groupValues[1]
        // Line, tax and total amounts are computed for [quantity] at price 100 and 18% tax;
        // quantity 2 gives tax 36 and total 236, the amount the detail PDF later shows.
        return idIn(LocalServer.post("quotation/create", owner.token, "customerId" to customer, "isTemplate" to (if (template) 1 else 0),
            "quotationItems" to "[{\"productId\":$product,\"quantity\":$quantity,\"price\":100,\"taxPercentage\":18,\"taxAmount\":${18 * quantity},\"totalAmount\":${118 * quantity}}]",
            "subTotalAmount" to 100 * quantity, "totalTaxAmount" to 18 * quantity, "totalAmount" to 118 * quantity, "quotationDate" to "2026-12-01"))
    }

    private fun serverQuotation(owner: Owner, id: Long) = LocalServer.post("quotation/detail", owner.token, "id" to id)

    /** The server's detail of the owner's newest quotation or template. */
    private fun lastQuotation(owner: Owner) = serverQuotation(owner,
        Regex("\\{\"id\":(\\d+)").findAll(LocalServer.post("quotation/sync", owner.token)).maxOf { it.groupValues[1].toLong() })

    private inline fun <reified T : Activity> nextOf(): Intent = screen(T::class.java)

    private fun home(owner: Owner): HomeActivity = logInFromStart(owner.email, owner.password)

    /** Opens the screen [from] asked for a result, runs [act] on it and hands its result back to [from]. */
    private inline fun <reified T : Activity> pick(from: Activity, act: (T) -> Unit) {
        // The request must be read before the screen is opened, because relay needs that same
        // intent to answer [from].
        val request = nextOf<T>()
        val screen = open<T>(request)
        idle()
        act(screen)
        // If the screen does not finish, the error carries its snackbar text so the reason it
        // refused appears in the report.
        runCatching { waitUntil { screen.isFinishing } }.onFailure { throw AssertionError("${screen.javaClass.simpleName} stayed open: ${snackbarText(screen)}", it) }
        relay(screen, from, request)
    }

    /**
     * A list with no adapter yet counts as zero rows, so waits on it simply keep polling.
     */
    private fun RecyclerView.rows() = ownAdapter(this)?.itemCount ?: 0

    /** Lets the app's own delays (a search's debounce, a sheet's transaction) pass. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun dialogView(id: Int): View {
        // Dialogs appear only after the click is processed, so this waits until the newest dialog
        // holds the view; a view in an older dialog is not found.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog().requireViewById(id)
    }

    /** On [make]: the first customer and [quantity] Widgets (less [discount] %) picked, [extra] done on the form, generated. */
    private fun makeQuotation(make: MakeQuotationActivity, quantity: String, discount: String = "", extra: (MakeQuotationActivity) -> Unit = {}) {
        // Customer, then product, then [extra], then generate; the product screen returns through
        // pick before the form is generated.
        make.click(R.id.ll_quotation_add_customer)
        pick<CustomerListActivity>(make) { it.requireViewById<RecyclerView>(R.id.rvCustomer).clickRow(0) }
        make.click(R.id.ll_quotation_add_product)
        pick<AddQuotationProductActivity>(make) { add ->
            add.click(R.id.inputChooseProduct)
            DocSteps.dialogItem()
            add.type(R.id.inputQuantity, quantity)
            add.type(R.id.inputDiscount, discount)
            add.click(R.id.btnAddProduct)
        }
        extra(make)
        make.click(R.id.llQuotationGenerateQuotation)
    }

    private fun shownPdf(detail: QuotationDetailActivity): String {
        // Reading pdfAbsolutePath is retried until it stops throwing, so the PDF is read only once
        // the detail screen has a path.
        waitUntil { runCatching { detail.pdfAbsolutePath }.isSuccess }
        return pdfText(detail.pdfAbsolutePath)
    }

    @Test
    fun makeQuotationSavesItsPdfAndShowsIt() {
        val home = home(owner())
        home.click(R.id.llMakeQuotation)
        makeQuotation(open(nextOf<MakeQuotationActivity>()), "3")
        val text = shownPdf(open(nextOf<QuotationDetailActivity>()))
        // 3 Widgets at 100 with 18% tax: 300 plus 54 gives 354.
        assertTrue(text, text.contains("Carla Customer") && text.contains("USD 354.00"))
    }

    @Test
    fun quotationListSearchesAndFilters() {
        val owner = owner()
        // Two quotations for two customers, only the second approved, so a search by the second
        // customer's name and the Approved filter each leave one row.
        val other = idIn(LocalServer.post("customer/create", owner.token, "name" to "Dan Buyer"))
        quotationOnServer(owner)
        LocalServer.post("quotation/update-status", owner.token, "id" to quotationOnServer(owner, other), "status" to "approved")
        home(owner).click(R.id.llQuotation)
        val list = open<QuotationListActivity>(nextOf<QuotationListActivity>())
        val rows = list.requireViewById<RecyclerView>(R.id.rvQuotation)
        waitUntil { rows.rows() == 2 }
        list.type(R.id.inputSearch, "Dan")
        // Idling lets the search debounce run before the row count is polled.
        idle()
        waitUntil { rows.rows() == 1 }
        list.type(R.id.inputSearch, "")
        idle()
        waitUntil { rows.rows() == 2 }
        shadowOf(list).clickMenuItem(R.id.action_filter)
        pick<FilterQuotationActivity>(list) { it.type(R.id.inputStatus, "Approved"); it.click(R.id.btnApplyFilter) }
        waitUntil { rows.rows() == 1 }
    }

    @Test
    fun quotationListSearchClearsFromItsCloseIcon() {
        home(owner()).click(R.id.llQuotation)
        val search = open<QuotationListActivity>(nextOf<QuotationListActivity>()).requireViewById<EditText>(R.id.inputSearch)
        search.setText("Dan")
        idle()
        // A down and an up one pixel inside the right edge at mid-height land on the field's end
        // icon, which must clear the text.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            search.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, search.width - 1f, search.height / 2f, 0))
        assertEquals("", search.text.toString())
    }

    @Test
    fun quotationDetailDownloadsItsPdfSharesAndDeletes() {
        val owner = owner()
        // Quantity 2 gives a total of 236, the amount the PDF must show.
        val id = quotationOnServer(owner, quantity = 2)
        home(owner).click(R.id.llQuotation)
        val list = open<QuotationListActivity>(nextOf<QuotationListActivity>())
        list.requireViewById<RecyclerView>(R.id.rvQuotation).clickRow(0)
        val detail = open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        assertTrue(shownPdf(detail).contains("USD 236.00"))
        detail.click(R.id.llShare)
        // Intents started before the chooser are skipped; the shared intent inside it must carry
        // the PDF type.
        val chooser = generateSequence { shadowOf(detail).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        detail.click(R.id.llEdit)
        val edit = open<MakeQuotationActivity>(nextOf<MakeQuotationActivity>())
        waitUntil { edit.requireViewById<RecyclerView>(R.id.rv_quotation_product).rows() == 1 }
        edit.click(R.id.llQuotationGenerateQuotation)
        val updated = open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        // Regenerating an opened quotation must post quotation/update, not create a new one.
        assertTrue(LocalServer.server.requests().contains("POST /quotation/update"))
        updated.click(R.id.fabDeleteQuotation)
        confirm()
        waitUntil { updated.isFinishing }
        // After the delete is confirmed, the server's detail for the original id answers code 404.
        assertEquals("404", field(serverQuotation(owner, id), "code"))
    }

    @Test
    fun aQuotationWithoutTermsIsEditedWhileTheBusinessHasTerms() {
        val owner = owner()
        LocalServer.post("terms/create", owner.token, "text" to "Payment in 30 days", "type" to "quotation")
        quotationOnServer(owner)
        // an exception on the main thread would end the app
        val crashes = mutableListOf<Throwable>()
        // The thread's handler is replaced by one that records exceptions, and the old handler is
        // kept to be put back.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        home(owner).click(R.id.llQuotation)
        open<QuotationListActivity>(nextOf<QuotationListActivity>()).requireViewById<RecyclerView>(R.id.rvQuotation).clickRow(0)
        open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>()).click(R.id.llEdit)
        val edit = open<MakeQuotationActivity>(nextOf<MakeQuotationActivity>())
        waitUntil { edit.requireViewById<RecyclerView>(R.id.rv_quotation_product).rows() == 1 }
        edit.click(R.id.llQuotationGenerateQuotation)
        open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        // Put back before the assertion, so a recorded crash does not leave the recording handler
        // in place.
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun followupStatusIsSetAndListed() {
        val owner = owner()
        val id = quotationOnServer(owner)
        val home = home(owner)
        home.click(R.id.llQuotation)
        open<QuotationListActivity>(nextOf<QuotationListActivity>()).requireViewById<RecyclerView>(R.id.rvQuotation).clickRow(0)
        val detail = open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        detail.click(R.id.llManageFollowup)
        pick<ManageFollowupHistoryActivity>(detail) {
            // Row 1 of the status dialog is the status stored as approved, as the server check
            // below shows.
            it.click(R.id.inputStatus)
            (dialogView(R.id.recyclerview) as RecyclerView).clickRow(1)
            it.click(R.id.inputFollowupDate)
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // updateDate takes a zero-based month; the positive button then writes the date into
            // the field.
            picker.updateDate(2099, 11, 31)
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            idle()
            it.type(R.id.inputRemarks, "Call back")
            it.click(R.id.btnSubmit)
        }
        val saved = serverQuotation(owner, id)
        assertEquals("approved", field(saved, "status"))
        // The typed remarks are stored on the quotation as statusText.
        assertEquals("Call back", field(saved, "statusText"))
        detail.click(R.id.llFollowupHistory)
        val history = open<FollowupHistoryListActivity>(nextOf<FollowupHistoryListActivity>())
        waitUntil { history.requireViewById<RecyclerView>(R.id.rvList).rows() == 1 }
        home.click(R.id.llFollowup)
        val followups = open<FollowupListActivity>(nextOf<FollowupListActivity>())
        waitUntil { followups.requireViewById<RecyclerView>(R.id.rvQuotation).rows() == 1 }
        shadowOf(followups).clickMenuItem(R.id.action_filter)
        // No quotation belongs to a customer named Dan here, so this filter must leave the
        // follow-up list empty.
        pick<FilterFollowupQuotationListActivity>(followups) { it.type(R.id.inputCustomer, "Dan"); it.click(R.id.btnApplyFilter) }
        waitUntil { followups.requireViewById<View>(R.id.labelEmptyQuotation).visibility == View.VISIBLE }
    }

    @Test
    fun unassignedFollowupIsFilteredByStatusAndCustomer() {
        val owner = owner()
        quotationOnServer(owner)
        val home = home(owner)
        home.click(R.id.llFollowup)
        val followups = open<FollowupListActivity>(nextOf<FollowupListActivity>())
        val list = followups.requireViewById<RecyclerView>(R.id.rvQuotation)
        // A quotation with no follow-up set shows only under the unassigned tab.
        followups.click(R.id.tabUnassigned)
        waitUntil { list.rows() == 1 }
        shadowOf(followups).clickMenuItem(R.id.action_filter)
        pick<FilterFollowupQuotationListActivity>(followups) {
            it.type(R.id.inputStatus, "Unassigned"); it.type(R.id.inputCustomer, "Carla"); it.click(R.id.btnApplyFilter)
        }
        // The filter should keep the single row, so the test settles and asserts once instead of
        // waiting for a change.
        settle()
        assertEquals(View.GONE, followups.requireViewById<View>(R.id.labelEmptyQuotation).visibility)
        assertEquals(1, list.rows())
    }

    @Test
    fun templateIsSavedAndMakesAQuotation() {
        val owner = owner()
        val home = home(owner)
        home.click(R.id.llQuotationTemplate)
        val templates = open<QuotationListActivity>(nextOf<QuotationListActivity>())
        // The make button on the template list produces a template, stored with isTemplate 1.
        templates.click(R.id.fbMakeQuotation)
        makeQuotation(open(nextOf<MakeQuotationActivity>()), "2")
        open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        assertEquals("1", field(lastQuotation(owner), "isTemplate"))
        home.click(R.id.llQuotationTemplate)
        open<QuotationListActivity>(nextOf<QuotationListActivity>()).requireViewById<RecyclerView>(R.id.rvQuotation).clickRow(0)
        val detail = open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        // Duplicate opens a form already holding the template's items; only a customer is picked
        // before generating, so 2 Widgets give 236.
        detail.click(R.id.llDuplicate)
        val make = open<MakeQuotationActivity>(nextOf<MakeQuotationActivity>())
        make.click(R.id.ll_quotation_add_customer)
        pick<CustomerListActivity>(make) { it.requireViewById<RecyclerView>(R.id.rvCustomer).clickRow(0) }
        make.click(R.id.llQuotationGenerateQuotation)
        assertTrue(shownPdf(open(nextOf<QuotationDetailActivity>())).contains("USD 236.00"))
    }

    /**
     * Reads each key with field and parses it as a Double; a missing key throws, failing the test.
     */
    private fun amounts(json: String, vararg keys: String) = keys.map { field(json, it)!!.toDouble() }.toDoubleArray()

    @Test
    fun perItemDiscountAndTaxAndALumpSumMakeTheTotals() {
        // 3 x 100 less 10% is 270, taxed 18% is 318.6
        val owner = owner("discount_settings" to "per_item", "tax_settings" to "per_item")
        val home = home(owner)
        home.click(R.id.llMakeQuotation)
        makeQuotation(open(nextOf<MakeQuotationActivity>()), "3", "10")
        open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        val first = lastQuotation(owner)
        assertArrayEquals(doubleArrayOf(300.0, 30.0, 48.6, 318.6), amounts(first, "subTotalAmount", "totalDiscountAmount", "totalTaxAmount", "totalAmount"), 1e-6)

        // the same items for a lump sum of 500, less 10% is 450, taxed 18% is 531
        home.click(R.id.llMakeQuotation)
        // 3 Widgets again, but the lump sum dialog replaces the 300 of the items with 500 and
        // carries its own discount and tax rates.
        makeQuotation(open(nextOf<MakeQuotationActivity>()), "3") { make ->
            make.click(R.id.llAddLumpsumAmount)
            (dialogView(R.id.inputLumpsumAmount) as EditText).setText("500")
            (dialogView(R.id.inputDiscount) as EditText).setText("10")
            (dialogView(R.id.inputTaxPercentage) as EditText).setText("18")
            dialogView(R.id.btnAddDiscount).performClick()
        }
        open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        val lumpSum = lastQuotation(owner)
        // The saved quotation is marked as a lump sum with 1.
        assertEquals("1", field(lumpSum, "isLumpsumAmount"))
        assertArrayEquals(doubleArrayOf(500.0, 50.0, 81.0, 531.0), amounts(lumpSum, "subTotalAmount", "totalDiscountAmount", "totalTaxAmount", "totalAmount"), 1e-6)
    }

    @Test
    fun aCurrencyTaxFieldSendsItsFractionalTax() {
        // a freight field of 125 taxed 18% carries 22.5 of tax
        val owner = owner("additional_fields" to
            """[{"key":"freight","label":"Freight","type":"json","subType":"currencyTax","taxPercentage":"18","operation":"plus"}]""")
        home(owner).click(R.id.llMakeQuotation)
        makeQuotation(open(nextOf<MakeQuotationActivity>()), "1") { make ->
            make.click(R.id.llAddAdditionFields)
            // The form builds one row per configured field, so with one freight field it waits for
            // one child before typing.
            pick<AdditionalQuotationFieldsActivity>(make) {
                val form = it.requireViewById<RecyclerView>(R.id.rvFormView)
                waitUntil { form.childCount == 1 }
                form.getChildAt(0).requireViewById<EditText>(R.id.inputTextNumeric).setText("125")
                it.click(R.id.btnAddFields)
            }
        }
        open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        // Additional fields are stored as an escaped JSON string; removing backslashes and cutting
        // at that key lets field find the freight's taxAmount instead of any earlier one.
        val fields = lastQuotation(owner).replace("\\", "").substringAfter("\"additionalFields\"")
        assertEquals("22.5", field(fields, "taxAmount"))
    }

    @Test
    fun onTotalDiscountAndTaxTaxableOtherChargesAndRoundOffMakeTheTotals() {
        // 300 less 10% is 270, 18% tax on it 48.6, other charges 50 taxed at the same rate (the sheet's default) is 59: 377.6, rounded off to 377
        val owner = owner("discount_settings" to "on_total", "tax_settings" to "on_total", "tax_rate_on_total" to "18")
        home(owner).click(R.id.llMakeQuotation)
        makeQuotation(open(nextOf<MakeQuotationActivity>()), "3") { make ->
            make.click(R.id.ll_quotation_add_discount)
            (dialogView(R.id.inputDiscount) as EditText).setText("10")
            dialogView(R.id.btnAddDiscount).performClick()
            make.click(R.id.llQuotationOtherCharges)
            (dialogView(R.id.inputOtherChargeAmount) as EditText).setText("50")
            dialogView(R.id.btnSave).performClick()
            // Round-off takes 377.6 down to 377 in the stored total.
            make.click(R.id.llQuotationRoundOffAmount)
        }
        open<QuotationDetailActivity>(nextOf<QuotationDetailActivity>())
        val saved = lastQuotation(owner)
        assertArrayEquals(doubleArrayOf(30.0, 48.6, 50.0, 9.0, 377.0),
            amounts(saved, "totalDiscountAmount", "totalTaxAmount", "otherCharges", "otherChargesTaxAmount", "totalAmount"), 1e-6)
        // Other charges are stored as taxable, marked with 1.
        assertEquals("1", field(saved, "isOtherChargesTaxable"))
    }

    @Test
    fun withoutACustomerOrPastTheFreeLimitCreateSavesNothingAndShowsWhy() {
        val owner = owner()
        // Posts bare quotations until the server answers code 402, which marks the free limit as
        // reached.
        while (!LocalServer.post("quotation/create", owner.token, "customerId" to owner.customer).contains("\"code\":\"402\"")) Unit
        // The number of ids in the sync response at the limit is the baseline the end of the test
        // compares against.
        val count = Regex("\"id\":").findAll(LocalServer.post("quotation/sync", owner.token)).count()
        home(owner).click(R.id.llMakeQuotation)
        val make = open<MakeQuotationActivity>(nextOf<MakeQuotationActivity>())
        make.click(R.id.llQuotationGenerateQuotation)
        // Generating with no customer is refused first, with its own message.
        waitUntil { snackbarText(make) == "Please add customer" }
        // Idles four seconds so the first snackbar passes and the next one read is the limit
        // message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        makeQuotation(make, "1")
        waitUntil { snackbarText(make)?.contains("free quotations") == true }
        // The full form generated nothing on the server: the id count is unchanged.
        assertEquals(count, Regex("\"id\":").findAll(LocalServer.post("quotation/sync", owner.token)).count())
        // The form stays open so the user can see why.
        assertFalse(make.isFinishing)
    }

    /**
     * Text of the first snackbar found under the window's decor view, or null when none is shown.
     */
    private fun snackbarText(activity: Activity): String? = snacks(activity.window.decorView).firstOrNull()
}
