/*
 * Robolectric tests that take purchase orders through the app from Home against the local server.
 * DocSteps.seed prepares an owner and data, DocSteps.document adds ready-made orders, and
 * logInFromStart opens Home. make builds a new order through every make step, and openFromList
 * reopens an existing one. Each screen is reached with DocSteps.next and opened with open. Both
 * helpers return a detail only once its pdfAbsolutePath is set. Checks read the PDF text, the
 * server's detail response for a document, or the intent that was launched.
 */
package com.seldavik.quotationpro

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductActivity
import com.seldavik.quotationpro.ui.purchase_order_list.filter.FilterPurchaseOrderActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListActivity
import com.seldavik.quotationpro.ui.purchase_order_list.status.FollowupPurchaseOrderHistoryListActivity
import com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Purchase orders from Home: make with PDF, list and filter, detail, follow-up; what they do unlike quotations. */
@RunWith(RobolectricTestRunner::class)
class PurchaseOrderJobsTest {

    /**
     * Runs before every test, ahead of any seeding.
     */
    @Before
    fun startServer() {
        DocSteps.start()
    }

    /**
     * Walks the make screen in order: the first customer, the first category and product from the
     * dialogs, a Freight charge of 10, all terms, then generate. Each pick happens on its own
     * screen, and DocSteps.pick runs the block there from the make screen.
     */
    private fun make(home: HomeActivity): PurchaseOrderDetailActivity {
        DocSteps.card(home, R.string.home_card_make_purchase_order_title)
        val make = open<MakePurchaseOrderActivity>(DocSteps.next())
        make.binding.llPurchaseOrderAddCustomer.performClick()
        DocSteps.pick<CustomerListActivity>(make) { DocSteps.firstRow(it.binding.rvCustomer) }
        make.binding.llPurchaseOrderAddProduct.performClick()
        DocSteps.pick<AddPurchaseOrderProductActivity>(make) {
            it.binding.inputChooseCategory.performClick()
            DocSteps.dialogItem()
            it.binding.inputChooseProduct.performClick()
            DocSteps.dialogItem()
            it.binding.btnAddProduct.performClick()
        }
        make.binding.llPurchaseOrderOtherCharges.performClick()
        // The other-charges sheet is found by its save button. Label and amount go in before
        // saving.
        val charges = DocSteps.sheet(make, R.id.btnSave)
        charges.requireViewById<EditText>(R.id.inputOtherChargeLabel).setText("Freight")
        charges.requireViewById<EditText>(R.id.inputOtherChargeAmount).setText("10")
        charges.requireViewById<View>(R.id.btnSave).performClick()
        make.binding.llPurchaseOrderAddTerms.performClick()
        DocSteps.pick<TermsListActivity>(make) { DocSteps.selectAllTerms(it) }
        make.binding.llPurchaseOrderGeneratePurchaseOrder.performClick()
        val detail = open<PurchaseOrderDetailActivity>(DocSteps.next())
        // pdfAbsolutePath stays null until it is set, so callers can read the PDF at once.
        waitUntil { detail.pdfAbsolutePath != null }
        return detail
    }

    /** Opens the order [id] from Home's purchase-order list, which shows [rows] orders. */
    private fun openFromList(home: HomeActivity, id: Long, rows: Int = 1): PurchaseOrderDetailActivity {
        DocSteps.card(home, R.string.home_card_purchase_order_title)
        val rv = open<PurchaseOrderListActivity>(DocSteps.next()).binding.rvPurchaseOrder
        // rowsOf waits for the given number of rows. The row whose rowId equals id is clicked, and
        // first throws if no row matches.
        val shown = DocSteps.rowsOf(rv, rows)
        shown[shown.indices.first { DocSteps.rowId(rv, it) == id }].performClick()
        val detail = open<PurchaseOrderDetailActivity>(DocSteps.next())
        waitUntil { detail.pdfAbsolutePath != null }
        return detail
    }

    @Test
    fun makePurchaseOrderShowsItsPdf() {
        val seed = DocSteps.seed("purchase_order")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        // PO-1 is the first order number. The Freight label comes from the charge added in make(),
        // and the terms text from selectAllTerms.
        val text = pdfText(make(home).pdfAbsolutePath!!)
        assertTrue(text, text.contains("PURCHASE ORDER") && text.contains("PO-1") && text.contains("Hammer"))
        assertTrue(text, text.contains("purchase_order text") && text.contains("Freight") && text.contains("35.00"))
    }

    @Test
    fun listFiltersByStatusAndDetailSharesAndDeletes() {
        val seed = DocSteps.seed()
        // Two orders are made, and the second is set to revised through quotation/update-status,
        // the same call quotations use.
        val kept = DocSteps.document(seed, "isPurchaseOrder")
        val revised = DocSteps.document(seed, "isPurchaseOrder")
        LocalServer.post("quotation/update-status", seed.token, "id" to revised, "status" to "revised")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        DocSteps.card(home, R.string.home_card_purchase_order_title)
        val list = open<PurchaseOrderListActivity>(DocSteps.next())
        // Both orders must show before the filter narrows the list.
        DocSteps.rowsOf(list.binding.rvPurchaseOrder, 2)

        shadowOf(list).clickMenuItem(R.id.action_filter)
        DocSteps.pick<FilterPurchaseOrderActivity>(list) {
            // The status is typed into the filter as REVISED rather than picked.
            it.binding.inputStatus.setText("REVISED")
            it.binding.btnApplyFilter.performClick()
        }
        // single fails unless exactly one row is left after filtering.
        DocSteps.rowsOf(list.binding.rvPurchaseOrder, 1).single().performClick()
        val detail = open<PurchaseOrderDetailActivity>(DocSteps.next())
        waitUntil { detail.pdfAbsolutePath != null }
        // PO-2 shows that the remaining order is the second one created, the revised one.
        assertTrue(pdfText(detail.pdfAbsolutePath!!).contains("PO-2"))

        detail.binding.llShare.performClick()
        // Share launches a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, nextIntent().action)
        detail.binding.fabDeletePurchaseOrder.performClick()
        confirm()
        // A confirmed delete finishes the detail. The server then reports the revised order
        // missing while the kept order still loads.
        waitUntil { detail.isFinishing }
        assertTrue(DocSteps.detail(seed, revised).contains("Document not found"))
        assertTrue(DocSteps.detail(seed, kept).contains("\"success\":true"))
    }

    @Test
    fun followupSetsStatusAndKeepsHistory() {
        val seed = DocSteps.seed()
        val id = DocSteps.document(seed, "isPurchaseOrder")
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        val detail = openFromList(home, id)
        // Sets APPROVED and a follow-up date on the follow-up screen. The server stores the status
        // in lower case.
        detail.binding.llManageFollowup.performClick()
        DocSteps.pick<ManagePurchaseOrderFollowupHistoryActivity>(detail) {
            it.binding.inputStatus.performClick()
            DocSteps.sheetPick(it, "APPROVED")
            it.binding.inputFollowupDate.performClick()
            DocSteps.pickDate(10)
            it.binding.btnSubmit.performClick()
        }
        assertTrue(DocSteps.detail(seed, id).contains("\"status\":\"approved\""))
        detail.binding.llFollowupHistory.performClick()
        // The history screen must list exactly one entry.
        DocSteps.rowsOf(open<FollowupPurchaseOrderHistoryListActivity>(DocSteps.next()).binding.rvList, 1)
    }

    @Test
    fun ordersHaveTheirOwnNumberingAndTheirOwnList() {
        val seed = DocSteps.seed("purchase_order")
        // Sets the order prefix to ORD- and the next order number to 7 in the purchase_order
        // settings group.
        LocalServer.post("business/update-settings", seed.token, "group" to "purchase_order",
            "settings[poPrefix]" to "ORD-", "settings[poNumber]" to 7)
        // A quotation and a budget are made first. The quotation is still Quote-1 and the next
        // order is still ORD-7, so neither kind advanced the order counter.
        val quotation = DocSteps.document(seed, "isQuotation")
        DocSteps.document(seed, "isBudget")
        assertTrue(DocSteps.detail(seed, quotation).contains("\"quotationNumber\":\"Quote-1\""))
        val home = logInFromStart<HomeActivity>(seed.email, seed.password)
        val made = make(home)
        assertTrue(pdfText(made.pdfAbsolutePath!!).contains("ORD-7"))
        // The made detail is finished first, so the list can be opened from Home and the same id
        // found there.
        made.finish()
        val again = openFromList(home, made.purchaseOrderId)
        assertEquals(made.purchaseOrderId, again.purchaseOrderId)
    }
}
