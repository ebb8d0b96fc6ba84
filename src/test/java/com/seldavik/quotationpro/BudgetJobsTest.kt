/*
 * Drives budget work end to end from Home: making a budget with terms and scopes, listing and
 * filtering budgets, the detail screen's actions, follow-ups, and conversion to other documents.
 * Data is seeded straight on the local server through DocSteps and LocalServer.post. Each test
 * then logs in and walks the screens in order, opening each started intent with DocSteps.next.
 * Results are checked in two ways: in the PDF text the detail screen produces, and in the server's
 * own detail and sync answers.
 */
package com.seldavik.quotationpro

import android.content.Intent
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Budgets from Home: make with scopes and PDF, list and filter, detail, follow-up; their own rules. */
@RunWith(RobolectricTestRunner::class)
class BudgetJobsTest {

    @Before
    fun startServer() {
        DocSteps.start()
    }

    /**
     * Clicking generate starts the detail screen. The PDF path is set only after that screen
     * finishes its work, so the test waits for it.
     */
    private fun generate(make: MakeBudgetActivity): BudgetDetailActivity {
        make.binding.llQuotationGenerateQuotation.performClick()
        val detail = open<BudgetDetailActivity>(DocSteps.next())
        waitUntil { detail.pdfAbsolutePath != null }
        return detail
    }

    /** Opens the budget [id] from Home's budget list. */
    private fun openFromList(home: HomeActivity, id: Long, rows: Int = 1): BudgetDetailActivity {
        // The list may hold other documents, so the row is picked by its id rather than by
        // position.
        DocSteps.card(home, R.string.home_card_budget_list_title)
        val rv = open<BudgetListActivity>(DocSteps.next()).binding.rvQuotation
        val shown = DocSteps.rowsOf(rv, rows)
        // If no shown row has the id, first throws and the test fails.
        shown[shown.indices.first { DocSteps.rowId(rv, it) == id }].performClick()
        val detail = open<BudgetDetailActivity>(DocSteps.next())
        waitUntil { detail.pdfAbsolutePath != null }
        return detail
    }

    @Test
    fun makeBudgetWithScopesShowsItsPdf() {
        // Each named kind gets seeded terms, whose text is the kind followed by " text". The PDF
        // checks below rely on that.
        val seed = DocSteps.seed("budget", "company_scope", "customer_scope")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        DocSteps.card(home, R.string.home_card_make_budget_title)
        val make = open<MakeBudgetActivity>(DocSteps.next())
        make.binding.llQuotationAddCustomer.performClick()
        // Each pick works on the screen opened by the click just before it; make is the screen
        // that started that picker.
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
        // Terms, company scope and customer scope all open the same TermsListActivity, and every
        // term is selected in each.
        for (row in listOf(make.binding.llQuotationAddTerms, make.binding.llCompanyScope, make.binding.llCustomerScope)) {
            row.performClick()
            DocSteps.pick<TermsListActivity>(make) { DocSteps.selectAllTerms(it) }
        }
        val detail = generate(make)
        val text = pdfText(detail.pdfAbsolutePath!!)
        // The PDF text is passed as the assertion message, so a failure shows what was actually
        // printed. "Budget-1" is the first number for a fresh owner.
        assertTrue(text, text.contains("BUDGET") && text.contains("Budget-1") && text.contains("Hammer") && text.contains("Kitchen refit"))
        assertTrue(text, text.contains("company_scope text") && text.contains("customer_scope text") && text.contains("budget text"))
    }

    @Test
    fun listShowsBudgetsOnlyFiltersByStatusAndDetailSharesAndDeletes() {
        val seed = DocSteps.seed()
        // Two budgets and one quotation are made, so the budget list must show exactly two rows.
        val kept = DocSteps.document(seed, "isBudget")
        val approved = DocSteps.document(seed, "isBudget")
        DocSteps.document(seed, "isQuotation")
        // The second budget is approved on the server before login, so the app loads it already
        // approved.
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
        // After filtering by Approved, only the approved budget is left.
        DocSteps.rowsOf(list.binding.rvQuotation, 1).single().performClick()
        val detail = open<BudgetDetailActivity>(DocSteps.next())
        assertEquals(approved, detail.quotationId)
        waitUntil { detail.pdfAbsolutePath != null }
        // The approved budget was the second one made, so its number is Budget-2.
        assertTrue(pdfText(detail.pdfAbsolutePath!!).contains("Budget-2"))

        detail.binding.llShare.performClick()
        // Share opens a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, nextIntent().action)
        detail.binding.fabDeleteQuotation.performClick()
        confirm()
        waitUntil { detail.isFinishing }
        // Only the deleted budget is gone from the server; the other budget is still there.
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
            // Picks day 10 in the date picker for the follow-up date.
            DocSteps.pickDate(10)
            it.binding.btnSubmit.performClick()
        }
        // Submitting the follow-up changes the budget's status on the server.
        assertTrue(DocSteps.detail(seed, id).contains("\"status\":\"approved\""))

        detail.binding.llFollowupHistory.performClick()
        // That one follow-up appears as one history row.
        DocSteps.rowsOf(open<FollowupHistoryListActivity>(DocSteps.next()).binding.rvList, 1)

        // The follow-up list opened from Home shows the budget that now has a follow-up.
        DocSteps.card(home, R.string.home_card_budget_followup_title)
        val followups = open<BudgetFollowupListActivity>(DocSteps.next())
        DocSteps.rowsOf(followups.binding.rvQuotation, 1)
        shadowOf(followups).clickMenuItem(R.id.action_filter)
        DocSteps.pick<FilterFollowupBudgetListActivity>(followups) {
            it.binding.inputCustomer.setText("Nobody")
            it.binding.btnApplyFilter.performClick()
        }
        // A customer filter that matches no one leaves the list empty.
        DocSteps.rowsOf(followups.binding.rvQuotation, 0)
    }

    @Test
    fun budgetConvertsToAnInvoiceAndAProforma() {
        val seed = DocSteps.seed()
        val id = DocSteps.document(seed, "isBudget")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        val detail = openFromList(home, id)
        // Converting to an invoice asks for confirmation first; the proforma path below needs
        // none.
        detail.binding.llConvertToInvoice.performClick()
        confirm()
        open<MakeInvoiceActivity>(DocSteps.next()).binding.llInvoiceGenerateInvoice.performClick()
        assertEquals(InvoiceDetailActivity::class.java.name, DocSteps.next().component!!.className)

        // The budget is opened again from the list, because the first detail screen was left for
        // the invoice flow.
        val again = openFromList(home, id)
        again.binding.fabConvertToProformaInvoice.performClick()
        open<MakeProformaInvoiceActivity>(DocSteps.next()).binding.llInvoiceGenerateInvoice.performClick()
        assertEquals(ProformaInvoiceDetailActivity::class.java.name, DocSteps.next().component!!.className)
        // Syncing from 0 returns every invoice, so both converted documents must be present, each
        // with its own flag.
        val invoices = LocalServer.post("invoice/sync", seed.token, "lastTimestamp" to 0)
        assertTrue(invoices, invoices.contains("\"isInvoice\":1") && invoices.contains("\"isProformaInvoice\":1"))
    }

    @Test
    fun scopesAreKeptThroughUpdateAndDuplicate() {
        val seed = DocSteps.seed("budget", "company_scope", "customer_scope")
        // Each scope id list is sent as a field of the created budget and checked again after the
        // edit and the duplicate.
        val scopes = arrayOf("termsIds" to seed.terms["budget"], "companyScopeIds" to seed.terms["company_scope"],
            "customerScopeIds" to seed.terms["customer_scope"])
        val id = DocSteps.document(seed, "isBudget", *scopes)
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)

        openFromList(home, id).binding.llEdit.performClick()
        val updated = generate(open<MakeBudgetActivity>(DocSteps.next()))
        // Editing updates the same budget, so the id stays the same.
        assertEquals(id, updated.quotationId)
        val copy = openFromList(home, id)
        copy.binding.llDuplicate.performClick()
        val duplicate = generate(open<MakeBudgetActivity>(DocSteps.next()))
        // Duplicating creates a new budget with a different id.
        assertTrue(duplicate.quotationId != id)
        for (budget in listOf(id, duplicate.quotationId)) {
            val answer = DocSteps.detail(seed, budget)
            // The server must return each scope field with the same id value, written as a quoted
            // string.
            for ((key, value) in scopes) assertTrue(answer, answer.contains("\"$key\":\"$value\""))
        }
        assertTrue(pdfText(duplicate.pdfAbsolutePath!!).contains("customer_scope text"))
    }

    @Test
    fun followupOffersOnlyTheStatusesTheBudgetSettingsAllow() {
        val seed = DocSteps.seed()
        // The allowed statuses are stored as a JSON list of key, label and colour, with two
        // entries.
        LocalServer.post("business/update-settings", seed.token, "group" to "budget",
            "settings[allowedFollowupStatus]" to "[{\"key\":\"won\",\"label\":\"Won\",\"color\":\"#27AE60\"},{\"key\":\"lost\",\"label\":\"Lost\",\"color\":\"#EB5757\"}]")
        val id = DocSteps.document(seed, "isBudget")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        val detail = openFromList(home, id)
        detail.binding.llManageFollowup.performClick()
        val manage = open<ManageFollowupHistoryActivity>(DocSteps.next())
        manage.binding.inputStatus.performClick()
        // The status sheet offers exactly the configured labels, in the order they are stored.
        assertEquals(listOf("Won", "Lost"), DocSteps.sheetLabels(manage))
    }
}
