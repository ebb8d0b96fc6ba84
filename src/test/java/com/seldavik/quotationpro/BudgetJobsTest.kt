package com.seldavik.quotationpro

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import androidx.core.content.FileProvider
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.providers.media.MediaProvider
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.launcher.OnBoardingActivity
import com.seldavik.quotationpro.ui.budget_followup.BudgetFollowupListActivity
import com.seldavik.quotationpro.ui.budget_followup.FilterFollowupBudgetListActivity
import com.seldavik.quotationpro.ui.budget_list.filter.FilterBudgetActivity
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductActivity
import com.seldavik.quotationpro.ui.make_quotation.subject.AddQuotationSubjectActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.ui.budget_list.detail.BudgetDetailActivity
import com.seldavik.quotationpro.ui.budget_list.list.BudgetListActivity
import com.seldavik.quotationpro.ui.budget_list.status.FollowupHistoryListActivity
import com.seldavik.quotationpro.ui.budget_list.status.ManageFollowupHistoryActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetActivity
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

/** The steps budget and purchase-order tests share: a seeded business, Home's cards, the screens a make screen opens. */
object DocSteps {
    class Seed(val email: String, val password: String, val token: String, val customer: Long, val product: Long, val terms: Map<String, Long>)

    private fun id(answer: String): Long = Regex("\"id\":(\\d+)").find(answer)!!.groupValues[1].toLong()

    /** A new owner with one customer, one product in a category and one terms text of each of [termTypes], made on the server. */
    fun seed(vararg termTypes: String): Seed {
        val (email, password) = LocalServer.newOwner()
        val login = LocalServer.post("user/login", null, "email" to email, "password" to password)
        val token = Regex("\"token\":\"([^\"]+)\"").find(login)!!.groupValues[1]
        val customer = id(LocalServer.post("customer/create", token, "name" to "Carla Customer", "companyName" to "Carla Co"))
        val category = id(LocalServer.post("product-category/create", token, "name" to "Tools"))
        val product = id(LocalServer.post("product/create", token, "name" to "Hammer", "price" to 25, "taxPercentage" to 0, "categoryId" to category))
        val terms = termTypes.associateWith { id(LocalServer.post("terms/create", token, "text" to "$it text", "type" to it)) }
        return Seed(email, password, token, customer, product, terms)
    }

    /** A document made on the server as another client would; [flag] is isBudget, isPurchaseOrder or isQuotation. Returns its id. */
    fun document(seed: Seed, flag: String, vararg fields: Pair<String, Any?>): Long = id(LocalServer.post("quotation/create", seed.token,
        flag to 1, "customerId" to seed.customer, "quotationDate" to "2026-12-01", "totalAmount" to 25, "subTotalAmount" to 25,
        "quotationItems" to "[{\"productId\":${seed.product},\"name\":\"Hammer\",\"price\":25,\"quantity\":1}]", *fields))

    fun detail(seed: Seed, id: Long): String = LocalServer.post("quotation/detail", seed.token, "id" to id)

    /** The next Intent the app starts, screen or not. */
    fun nextIntent(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        println("screen: ${next!!.component?.shortClassName ?: next!!.action}")
        return next!!
    }

    /**
     * The next screen the app asks for, past the runtime-permission requests Home makes and the launcher screens
     * a Splash that Robolectric keeps observing asks for again after login.
     */
    fun next(): Intent {
        var intent = nextIntent()
        while (intent.component == null && intent.action == "android.content.pm.action.REQUEST_PERMISSIONS"
            || intent.component?.className in listOf(OnBoardingActivity::class.java.name, LoginActivity::class.java.name)) intent = nextIntent()
        return intent
    }

    /** The id a list's own adapter gives the row at [position]. */
    fun rowId(rv: RecyclerView, position: Int): Long = ((rv.adapter as? ConcatAdapter)?.adapters?.first() ?: rv.adapter!!).getItemId(position)

    /** Taps the Home grid card titled [title], as the user would. */
    fun card(home: HomeActivity, title: Int) {
        val rv = home.binding.rvCard
        waitUntil { rows(rv).isNotEmpty() }
        rows(rv).first { it.requireViewById<TextView>(R.id.labelTitle).text == home.getString(title) }.performClick()
    }

    /** The list's own rows (a footer the list adds left out), bound as the list binds them. */
    fun rows(rv: RecyclerView): List<View> {
        val adapter = (rv.adapter as? ConcatAdapter)?.adapters?.first() ?: rv.adapter ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until a.itemCount).map { i -> a.createViewHolder(rv, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
    }

    /** The rows of [rv], once it shows [count] of them. */
    fun rowsOf(rv: RecyclerView, count: Int): List<View> {
        waitUntil { rows(rv).size == count }
        return rows(rv)
    }

    /** Opens the screen [from] asked for, lets [act] work there, and hands its result back to [from]. */
    fun <T : Activity> pick(from: Activity, act: (T) -> Unit): T {
        val intent = next()
        val screen = open<T>(intent)
        act(screen)
        waitUntil { screen.isFinishing }
        shadowOf(from).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return screen
    }

    /** Clicks the first row a list shows once it has one. */
    fun firstRow(rv: RecyclerView) {
        waitUntil { rows(rv).isNotEmpty() }
        rows(rv).first().performClick()
    }

    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The first item of the list dialog that shows next. */
    fun dialogItem() {
        waitUntil { latestDialog() is androidx.appcompat.app.AlertDialog }
        val list = (latestDialog() as androidx.appcompat.app.AlertDialog).listView
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    }

    /** The positive button of the alert that shows next. */
    fun confirm() {
        waitUntil { latestDialog() is androidx.appcompat.app.AlertDialog || latestDialog() is android.app.AlertDialog }
        when (val d = latestDialog()) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    /** The view of the bottom sheet [screen] shows that holds the view [id]. */
    fun sheet(screen: FragmentActivity, id: Int): View {
        waitUntil { screen.supportFragmentManager.fragments.any { it.view?.findViewById<View>(id) != null } }
        return screen.supportFragmentManager.fragments.firstNotNullOf { it.view?.takeIf { v -> v.findViewById<View>(id) != null } }
    }

    /** The labels a status picker sheet of [screen] offers, as rows. */
    private fun statusRows(screen: FragmentActivity): List<View> =
        rows(sheet(screen, R.id.recyclerview).requireViewById(R.id.recyclerview))

    fun sheetLabels(screen: FragmentActivity): List<String> =
        statusRows(screen).map { it.requireViewById<TextView>(R.id.labelStatus).text.toString() }

    /** Picks [label] in the status picker sheet of [screen]. */
    fun sheetPick(screen: FragmentActivity, label: String) =
        statusRows(screen).first { it.requireViewById<TextView>(R.id.labelStatus).text == label }.performClick()

    /** Picks the date [days] ahead of today in the date picker that shows next. */
    fun pickDate(days: Int) {
        waitUntil { latestDialog() is DatePickerDialog }
        val d = latestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        d.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { !d.isShowing }
    }

    /** Ticks every terms text the picker shows and hands them back. */
    fun selectAllTerms(terms: TermsListActivity) {
        rowsOf(terms.binding.rvTerms, 1)
        terms.binding.cbSelectAll.performClick()
        terms.binding.fabDone.performClick()
    }

    /**
     * This sandbox's server, with the app pointed at it (a test in another Robolectric sandbox, such as the native-graphics
     * screenshot, starts its own server and points the JVM-wide base_url there); the platform's media provider, which
     * Robolectric has none of; FileProvider's roots read afresh, as it keeps them in a static map that outlives each
     * test's own data directory.
     */
    fun start() {
        System.setProperty("base_url", LocalServer.server.baseUrl())
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    fun pdfText(path: String): String = Loader.loadPDF(File(path)).use { PDFTextStripper().getText(it) }
}

/** Budgets from Home: make with scopes and PDF, list and filter, detail, follow-up; their own rules. */
@RunWith(RobolectricTestRunner::class)
class BudgetJobsTest {

    @Before
    fun startServer() {
        DocSteps.start()
    }

    private fun generate(make: MakeBudgetActivity): BudgetDetailActivity {
        make.binding.llQuotationGenerateQuotation.performClick()
        val detail = open<BudgetDetailActivity>(DocSteps.next())
        waitUntil { detail.pdfAbsolutePath != null }
        return detail
    }

    /** Opens the budget [id] from Home's budget list. */
    private fun openFromList(home: HomeActivity, id: Long, rows: Int = 1): BudgetDetailActivity {
        DocSteps.card(home, R.string.home_card_budget_list_title)
        val rv = open<BudgetListActivity>(DocSteps.next()).binding.rvQuotation
        val shown = DocSteps.rowsOf(rv, rows)
        shown[shown.indices.first { DocSteps.rowId(rv, it) == id }].performClick()
        val detail = open<BudgetDetailActivity>(DocSteps.next())
        waitUntil { detail.pdfAbsolutePath != null }
        return detail
    }

    @Test
    fun makeBudgetWithScopesShowsItsPdf() {
        val seed = DocSteps.seed("budget", "company_scope", "customer_scope")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        DocSteps.card(home, R.string.home_card_make_budget_title)
        val make = open<MakeBudgetActivity>(DocSteps.next())
        make.binding.llQuotationAddCustomer.performClick()
        DocSteps.pick<CustomerListActivity>(make) { DocSteps.firstRow(it.binding.rvCustomer) }
        make.binding.llQuotationAddProduct.performClick()
        DocSteps.pick<AddBudgetProductActivity>(make) {
            it.binding.inputChooseProduct.performClick()
            DocSteps.dialogItem()
            it.binding.btnAddProduct.performClick()
        }
        make.binding.llAddSubject.performClick()
        DocSteps.pick<AddQuotationSubjectActivity>(make) {
            it.binding.inputSubject.setText("Kitchen refit")
            it.binding.btnSubject.performClick()
        }
        for (row in listOf(make.binding.llQuotationAddTerms, make.binding.llCompanyScope, make.binding.llCustomerScope)) {
            row.performClick()
            DocSteps.pick<TermsListActivity>(make) { DocSteps.selectAllTerms(it) }
        }
        val detail = generate(make)
        val text = DocSteps.pdfText(detail.pdfAbsolutePath!!)
        assertTrue(text, text.contains("BUDGET") && text.contains("Budget-1") && text.contains("Hammer") && text.contains("Kitchen refit"))
        assertTrue(text, text.contains("company_scope text") && text.contains("customer_scope text") && text.contains("budget text"))
    }

    @Test
    fun listShowsBudgetsOnlyFiltersByStatusAndDetailSharesAndDeletes() {
        val seed = DocSteps.seed()
        val kept = DocSteps.document(seed, "isBudget")
        val approved = DocSteps.document(seed, "isBudget")
        DocSteps.document(seed, "isQuotation")
        LocalServer.post("quotation/update-status", seed.token, "id" to approved, "status" to "approved")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        DocSteps.card(home, R.string.home_card_budget_list_title)
        val list = open<BudgetListActivity>(DocSteps.next())
        DocSteps.rowsOf(list.binding.rvQuotation, 2)

        shadowOf(list).clickMenuItem(R.id.action_filter)
        DocSteps.pick<FilterBudgetActivity>(list) {
            it.binding.inputStatus.setText("Approved")
            it.binding.btnApplyFilter.performClick()
        }
        DocSteps.rowsOf(list.binding.rvQuotation, 1).single().performClick()
        val detail = open<BudgetDetailActivity>(DocSteps.next())
        assertEquals(approved, detail.quotationId)
        waitUntil { detail.pdfAbsolutePath != null }
        assertTrue(DocSteps.pdfText(detail.pdfAbsolutePath!!).contains("Budget-2"))

        detail.binding.llShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, DocSteps.nextIntent().action)
        detail.binding.fabDeleteQuotation.performClick()
        DocSteps.confirm()
        waitUntil { detail.isFinishing }
        assertTrue(DocSteps.detail(seed, approved).contains("Document not found"))
        assertTrue(DocSteps.detail(seed, kept).contains("\"success\":true"))
    }

    @Test
    fun followupSetsStatusKeepsHistoryAndTheFollowupListFromHomeFilters() {
        val seed = DocSteps.seed()
        val id = DocSteps.document(seed, "isBudget")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        val detail = openFromList(home, id)
        detail.binding.llManageFollowup.performClick()
        DocSteps.pick<ManageFollowupHistoryActivity>(detail) {
            it.binding.inputStatus.performClick()
            DocSteps.sheetPick(it, "Approved")
            it.binding.inputFollowupDate.performClick()
            DocSteps.pickDate(10)
            it.binding.btnSubmit.performClick()
        }
        assertTrue(DocSteps.detail(seed, id).contains("\"status\":\"approved\""))

        detail.binding.llFollowupHistory.performClick()
        DocSteps.rowsOf(open<FollowupHistoryListActivity>(DocSteps.next()).binding.rvList, 1)

        DocSteps.card(home, R.string.home_card_budget_followup_title)
        val followups = open<BudgetFollowupListActivity>(DocSteps.next())
        DocSteps.rowsOf(followups.binding.rvQuotation, 1)
        shadowOf(followups).clickMenuItem(R.id.action_filter)
        DocSteps.pick<FilterFollowupBudgetListActivity>(followups) {
            it.binding.inputCustomer.setText("Nobody")
            it.binding.btnApplyFilter.performClick()
        }
        DocSteps.rowsOf(followups.binding.rvQuotation, 0)
    }

    @Test
    fun budgetConvertsToAnInvoiceAndAProforma() {
        val seed = DocSteps.seed()
        val id = DocSteps.document(seed, "isBudget")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        val detail = openFromList(home, id)
        detail.binding.llConvertToInvoice.performClick()
        DocSteps.confirm()
        open<MakeInvoiceActivity>(DocSteps.next()).binding.llInvoiceGenerateInvoice.performClick()
        assertEquals(InvoiceDetailActivity::class.java.name, DocSteps.next().component!!.className)

        val again = openFromList(home, id)
        again.binding.fabConvertToProformaInvoice.performClick()
        open<MakeProformaInvoiceActivity>(DocSteps.next()).binding.llInvoiceGenerateInvoice.performClick()
        assertEquals(ProformaInvoiceDetailActivity::class.java.name, DocSteps.next().component!!.className)
        val invoices = LocalServer.post("invoice/sync", seed.token, "lastTimestamp" to 0)
        assertTrue(invoices, invoices.contains("\"isInvoice\":1") && invoices.contains("\"isProformaInvoice\":1"))
    }

    @Test
    fun scopesAreKeptThroughUpdateAndDuplicate() {
        val seed = DocSteps.seed("budget", "company_scope", "customer_scope")
        val scopes = arrayOf("termsIds" to seed.terms["budget"], "companyScopeIds" to seed.terms["company_scope"],
            "customerScopeIds" to seed.terms["customer_scope"])
        val id = DocSteps.document(seed, "isBudget", *scopes)
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)

        openFromList(home, id).binding.llEdit.performClick()
        val updated = generate(open<MakeBudgetActivity>(DocSteps.next()))
        assertEquals(id, updated.quotationId)
        val copy = openFromList(home, id)
        copy.binding.llDuplicate.performClick()
        val duplicate = generate(open<MakeBudgetActivity>(DocSteps.next()))
        assertTrue(duplicate.quotationId != id)
        for (budget in listOf(id, duplicate.quotationId)) {
            val answer = DocSteps.detail(seed, budget)
            for ((key, value) in scopes) assertTrue(answer, answer.contains("\"$key\":\"$value\""))
        }
        assertTrue(DocSteps.pdfText(duplicate.pdfAbsolutePath!!).contains("customer_scope text"))
    }

    @Test
    fun followupOffersOnlyTheStatusesTheBudgetSettingsAllow() {
        val seed = DocSteps.seed()
        LocalServer.post("business/update-settings", seed.token, "group" to "budget",
            "settings[allowedFollowupStatus]" to "[{\"key\":\"won\",\"label\":\"Won\",\"color\":\"#27AE60\"},{\"key\":\"lost\",\"label\":\"Lost\",\"color\":\"#EB5757\"}]")
        val id = DocSteps.document(seed, "isBudget")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        val detail = openFromList(home, id)
        detail.binding.llManageFollowup.performClick()
        val manage = open<ManageFollowupHistoryActivity>(DocSteps.next())
        manage.binding.inputStatus.performClick()
        assertEquals(listOf("Won", "Lost"), DocSteps.sheetLabels(manage))
    }
}
