package com.seldavik.quotationpro

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.providers.media.MediaProvider
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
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
import androidx.appcompat.app.AlertDialog

/** Delivery notes from the app's start: make one, list and filter them, open one. */
@RunWith(RobolectricTestRunner::class)
class DeliveryNoteJobsTest {

    @Before
    fun startServer() {
        LocalServer.server
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
    }

    private fun token(email: String, password: String) =
        Regex("\"token\":\"([^\"]+)\"").find(LocalServer.post("user/login", null, "email" to email, "password" to password))!!.groupValues[1]

    private fun id(answer: String) = Regex("\"id\":(\\d+)").find(answer)!!.groupValues[1]

    /** An owner with one customer and one product (in a category) on the server, logged in to Home. */
    private fun ownerAtHome(): Pair<HomeActivity, String> {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        LocalServer.post("customer/create", token, "name" to "Carl Customer", "companyName" to "Carl & Co")
        val category = id(LocalServer.post("product-category/create", token, "name" to "Bricks"))
        LocalServer.post("product/create", token, "name" to "Red brick", "price" to 2.5, "taxPercentage" to 10, "categoryId" to category)
        return logInFromStart<HomeActivity>(email, password) to token
    }

    private fun textIn(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { textIn(view.getChildAt(it), text) }
        else -> false
    }

    /** Clicks the row of [list] that shows [text], once the list has laid it out. */
    private fun clickRow(list: RecyclerView, text: String) {
        var row: View? = null
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textIn(it, text) }
            row != null
        }
        row!!.performClick()
    }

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

    /** Picks [text] in the list dialog the screen shows. */
    private fun pickInDialog(text: String) {
        var position = -1
        waitUntil {
            val list = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView
            position = (0 until (list?.adapter?.count ?: 0)).firstOrNull { list!!.adapter.getItem(it).toString() == text } ?: -1
            position >= 0
        }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list, position, list.adapter.getItemId(position))
    }

    @Test
    fun makeADeliveryNoteFromHome() {
        val (home, token) = ownerAtHome()
        clickRow(home.requireViewById(R.id.rvCard), home.getString(R.string.home_card_make_delivery_note_title))
        val make = open<MakeDeliveryNoteActivity>(nextScreen())

        make.requireViewById<View>(R.id.llInvoiceAddCustomer).performClick()
        val pickCustomer = nextScreen()
        val customers = open<Activity>(pickCustomer)
        clickRow(customers.requireViewById(R.id.rvCustomer), "Carl Customer")
        shadowOf(make).receiveResult(pickCustomer, Activity.RESULT_OK, shadowOf(customers).resultIntent)

        make.requireViewById<View>(R.id.llInvoiceAddProduct).performClick()
        val addProduct = nextScreen()
        val product = open<Activity>(addProduct)
        product.requireViewById<View>(R.id.inputChooseCategory).performClick()
        pickInDialog("Bricks")
        product.requireViewById<View>(R.id.inputChooseProduct).performClick()
        pickInDialog("Red brick")
        product.requireViewById<EditText>(R.id.inputQuantity).setText("4")
        product.requireViewById<View>(R.id.btnAddProduct).performClick()
        shadowOf(make).receiveResult(addProduct, Activity.RESULT_OK, shadowOf(product).resultIntent)

        make.requireViewById<View>(R.id.llInvoiceGenerateInvoice).performClick()
        screen(DeliveryNoteDetailActivity::class.java)
        val sync = LocalServer.post("invoice/sync", token, "lastTimestamp" to 0)
        assertTrue(sync, sync.contains("\"invoiceNumber\":\"DN-1\"") && sync.contains("\"isDeliveryNote\":1"))
        assertTrue(sync, sync.contains("\"totalAmount\":11.0"))
    }
}
