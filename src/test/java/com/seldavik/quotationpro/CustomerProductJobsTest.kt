/*
 * Drives the customer, product and category screens from Home under Robolectric, with the local
 * HTTP server behind them. It checks results in three places: the lists on screen, the app's
 * SQLite file app_db read directly, and the server's sync answers. Each child screen is opened
 * from the intent its parent starts. Its result is handed back to the parent with relay, so the
 * parent's list refreshes. A contacts provider inside this class and a PNG answer to the image
 * picker take the place of the phone's own apps. The last tests check the sync's replace and
 * upsert rules and the customer form's name check.
 */
package com.seldavik.quotationpro

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lassi.data.media.MiMedia
import com.lassi.presentation.builder.LassiPickerActivity
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.category.ManageCategoryActivity
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.customer.ManageCustomerActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.launcher.SplashActivity
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.ui.product.manage.ManageProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Customers, products and categories from Home against stubs/server, then the sync and form rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class CustomerProductJobsTest {

    @Before
    fun startServer() {
        LocalServer.server
    }

    /**
     * Opens the app's database file by path on each call and closes it through use once block
     * returns, so no handle is held between checks. The file must already exist, or the open
     * throws.
     */
    private fun <T> db(block: (SQLiteDatabase) -> T): T =
        SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("app_db").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use(block)

    /**
     * Returns the first column of every row as text, in cursor order. COUNT(*) gives a one-element
     * list such as ["0"].
     */
    private fun column(sql: String): List<String?> = db { d ->
        d.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    }

    /** Picks an image through the app's picker sheet, answering the picker with a real PNG file. */
    private fun pickImage(activity: FragmentActivity, imageView: Int) {
        // The sequence is: open the sheet from the image view, choose photos, write a 40 by 40 PNG
        // to the cache, then answer the picker activity the app started. The answer is RESULT_OK
        // with the file under selected_media. The file is written before the answer, so it exists
        // when the app reads it. Each call overwrites photo.png.
        activity.requireViewById<View>(imageView).performClick()
        sheet(activity).requireViewById<View>(R.id.llPhotosVideo).performClick()
        val file = File(activity.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = started { it.component?.className == LassiPickerActivity::class.java.name }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("selected_media", arrayListOf(MiMedia(file.path))))
    }

    /** The phone's contacts as the contact picker's answer is read: one contact, with a phone and an email. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns one row whatever its projection, selection or sort: id 1, Carla
         * Client, with a phone.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "display_name", "has_phone_number", "data1")).apply {
                // data1 depends only on the uri path. A path containing phones gives 5550101, and
                // any other path gives the email.
                addRow(arrayOf(1, "Carla Client", 1, if ("phones" in uri.path!!) "5550101" else "carla@example.com"))
            }
        /**
         * Type and writes answer nothing: null or 0 rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aCustomerImportedFromContactsIsListedSearchedEditedPickedAndRemoved() {
        val (email, password) = LocalServer.newOwner()
        val home = logInFromStart<HomeActivity>(email, password)
        home.requireViewById<View>(R.id.llCustomer).performClick()
        val list = open<CustomerListActivity>(nextScreen())
        val rows = list.requireViewById<RecyclerView>(R.id.rvCustomer)

        list.requireViewById<View>(R.id.fbAddCustomer).performClick()
        val addIntent = nextScreen()
        val add = open<ManageCustomerActivity>(addIntent)
        // Permission and provider are set up before the end icon is clicked, so the app can read
        // contacts without a prompt and its queries reach Contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // The input's end icon starts the contact pick. That ACTION_PICK is answered with the
        // content URI of contact 1.
        add.requireViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        shadowOf(add).receiveResult(started { it.action == Intent.ACTION_PICK }, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")))
        // The phone comes from the provider's phones row, and the form is saved once it is filled.
        waitUntil { add.requireViewById<EditText>(R.id.inputPhone).text.toString() == "5550101" }
        add.requireViewById<View>(R.id.btnAddCustomer).performClick()
        // Handing the form's result to the list is what makes the new customer appear in it.
        relay(add, list, addIntent)
        waitUntil { "Carla Client" in texts(rows) }
        // A search that matches nothing empties the list and shows the empty label. Lowercase
        // carla then finds Carla Client again.
        list.requireViewById<EditText>(R.id.inputSearch).setText("zzz")
        waitUntil { rows.childCount == 0 && list.requireViewById<View>(R.id.labelEmptyCustomer).isShown }
        list.requireViewById<EditText>(R.id.inputSearch).setText("carla")
        waitUntil { "Carla Client" in texts(rows) }

        rows.getChildAt(0).requireViewById<View>(R.id.imgEditIcon).performClick()
        val editIntent = nextScreen()
        val edit = open<ManageCustomerActivity>(editIntent)
        edit.requireViewById<EditText>(R.id.inputName).setText("Carla Customer")
        edit.requireViewById<View>(R.id.btnUpdateCustomer).performClick()
        relay(edit, list, editIntent)
        waitUntil { "Carla Customer" in texts(rows) }

        // A launcher is registered on Home's registry with an empty callback, only to start the
        // list in quotation pick mode with no customer given.
        home.activityResultRegistry.register("pick", ActivityResultContracts.StartActivityForResult()) {}
            .also { CustomerListActivity.showScreen(it, home, CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_QUOTATION, null) }
        val picker = open<CustomerListActivity>(nextScreen())
        val pickerRows = picker.requireViewById<RecyclerView>(R.id.rvCustomer)
        waitUntil { pickerRows.childCount > 0 }
        // In pick mode a row click ends the list with RESULT_OK, request code 101 and the chosen
        // customer as a Serializable extra.
        pickerRows.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent
        assertEquals(101, picked.getIntExtra("REQUEST_CODE", 0))
        assertEquals("Carla Customer", (picked.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as CustomerEntity).name)

        home.activityResultRegistry.register("update", ActivityResultContracts.StartActivityForResult()) {}.also {
            // In invoice update mode the list starts the customer form at once. Two screens are
            // therefore opened in turn: first the list, then the form it starts.
            CustomerListActivity.showScreen(it, home, CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                picked.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as CustomerEntity)
        }
        val relayer = open<CustomerListActivity>(nextScreen())
        val formIntent = nextScreen()
        val form = open<ManageCustomerActivity>(formIntent)
        // The remove option is hidden when editing from this mode.
        assertFalse(form.requireViewById<View>(R.id.rlRemoveCustomer).isShown)
        form.requireViewById<EditText>(R.id.inputName).setText("Carla Buyer")
        form.requireViewById<View>(R.id.btnUpdateCustomer).performClick()
        // The form's result goes back to the list, which then returns request code 101 with the
        // renamed customer.
        relay(form, relayer, formIntent)
        assertEquals(101, shadowOf(relayer).resultIntent.getIntExtra("REQUEST_CODE", 0))
        assertEquals("Carla Buyer", (shadowOf(relayer).resultIntent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as CustomerEntity).name)

        // rows is the first customer list, still open; its first row is edited once more to remove
        // the customer.
        rows.getChildAt(0).requireViewById<View>(R.id.imgEditIcon).performClick()
        val removeIntent = nextScreen()
        val remove = open<ManageCustomerActivity>(removeIntent)
        remove.requireViewById<View>(R.id.btnRemoveCustomer).performClick()
        confirm()
        relay(remove, list, removeIntent)
        waitUntil { rows.childCount == 0 }
        // A full sync from timestamp 0 no longer mentions Carla, so the removal reached the
        // server.
        assertFalse("Carla" in LocalServer.post("customer/sync", token(email, password), "lastTimestamp" to 0))
    }

    @Test
    fun aProductIsAddedInItsCategoryWithAnImageAndExtraFieldsAndKeepsThemThroughASync() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        // One extra string field, brand, is set for products before login, so the product form
        // shows one extra row.
        LocalServer.post("business/update-settings", token, "group" to "custom",
            "settings[additional_product_fields]" to """[{"key":"brand","label":"Brand","type":"string"}]""")
        val tools = idIn(LocalServer.post("product-category/create", token, "name" to "Tools"))
        LocalServer.post("product-category/create", token, "name" to "Paint") // id: tools + 1
        val home = logInFromStart<HomeActivity>(email, password)
        home.requireViewById<View>(R.id.llProduct).performClick()
        val categories = open<CategoryListActivity>(nextScreen())
        val categoryRows = categories.requireViewById<RecyclerView>(R.id.rvCategory)
        waitUntil { "Tools" in texts(categoryRows) }
        // Products are reached through their category, and the product form then opens with that
        // category chosen.
        row(categoryRows, "Tools").requireViewById<View>(R.id.container).performClick()
        val products = open<ProductListActivity>(nextScreen())

        products.requireViewById<View>(R.id.fbAddProduct).performClick()
        val addIntent = nextScreen()
        val add = open<ManageProductActivity>(addIntent)
        assertEquals("Tools", add.requireViewById<EditText>(R.id.inputChooseCategory).text.toString())
        add.requireViewById<EditText>(R.id.inputProductName).setText("Hammer")
        add.requireViewById<EditText>(R.id.inputUnitCost).setText("12.5")
        add.requireViewById<EditText>(R.id.inputUnitOfMeasure).setText("PCS")
        val extra = add.requireViewById<RecyclerView>(R.id.rvFormView)
        // The extra-field rows appear asynchronously. The single row holds the brand text input.
        waitUntil { extra.childCount == 1 }
        extra.getChildAt(0).requireViewById<EditText>(R.id.inputText).setText("Acme")
        pickImage(add, R.id.imgProduct)
        add.requireViewById<View>(R.id.btnAddProduct).performClick()
        relay(add, products, addIntent)
        val productRows = products.requireViewById<RecyclerView>(R.id.rvProduct)
        waitUntil { "Hammer" in texts(productRows) }

        val synced = LocalServer.post("product/sync", token, "lastTimestamp" to 0)
        // Takes the first entry of data.add.productList in the sync answer, the only product this
        // owner has.
        val hammer = JsonParser.parseString(synced).asJsonObject["data"].asJsonObject["add"].asJsonObject["productList"].asJsonArray[0].asJsonObject
        assertEquals(tools, hammer["categoryId"].asLong)
        // Extra fields are stored as a JSON string keyed by field key: brand typed as Acme gives
        // {"brand":"Acme"}.
        assertEquals("""{"brand":"Acme"}""", hammer["additionalFields"].asString)
        // Counts product sync GETs whose timestamp is not 0, that is, later syncs. A first sync
        // ends with =0 and is left out.
        val laterSyncs = { LocalServer.server.requests().count { it.startsWith("GET /product/sync?lastTimestamp=") && !it.endsWith("=0") } }
        val before = laterSyncs()
        home.requireViewById<View>(R.id.llProduct).performClick()
        val again = open<CategoryListActivity>(nextScreen()).requireViewById<RecyclerView>(R.id.rvCategory)
        // Reopening products must run such a later sync. After it, the local product row has the
        // Tools category and a server URL under files/ as its image.
        waitUntil { laterSyncs() > before && "Tools" in texts(again) }
        val image = column("SELECT image FROM product WHERE name = 'Hammer'").single()!!
        assertEquals(tools.toString(), column("SELECT category_id FROM product WHERE name = 'Hammer'").single())
        assertTrue(image, image.startsWith(LocalServer.server.baseUrl() + "files/"))

        productRows.getChildAt(0).performClick()
        val editIntent = nextScreen()
        val edit = open<ManageProductActivity>(editIntent)
        val updates = { LocalServer.server.requests().count { it.startsWith("POST /product/update") } }
        val updatesBefore = updates()
        // Removing the image sends product/update at once, before the form is saved, and hides the
        // image block.
        edit.requireViewById<View>(R.id.imgUpdateProductImage).performClick()
        sheet(edit).requireViewById<View>(R.id.llRemoveImage).performClick()
        confirm()
        waitUntil { updates() > updatesBefore && !edit.requireViewById<View>(R.id.rlEditProductImage).isShown }
        // Moving Hammer to Paint takes it out of the Tools list once saved.
        edit.requireViewById<View>(R.id.inputChooseCategory).performClick()
        val picker = sheet(edit).requireViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { "Paint" in texts(picker) }
        row(picker, "Paint").performClick()
        edit.requireViewById<View>(R.id.btnUpdateProduct).performClick()
        relay(edit, products, editIntent)
        waitUntil { "Hammer" !in texts(productRows) }
        val moved = LocalServer.post("product/sync", token, "lastTimestamp" to 0)
        val hammerNow = JsonParser.parseString(moved).asJsonObject["data"].asJsonObject["add"].asJsonObject["productList"].asJsonArray[0].asJsonObject
        // The server then holds Paint's id, tools + 1, and no image, whether the field is absent
        // or null.
        assertEquals(tools + 1, hammerNow["categoryId"].asLong)
        assertFalse(hammerNow.has("image") && !hammerNow["image"].isJsonNull)
    }

    /** Makes Hammer with the extra product [fields] and their [stored] values, edits them on its screen with [change], and gives what the server then holds. */
    private fun editHammerExtraFields(fields: String, stored: String, change: (RecyclerView) -> Unit): String {
        // Each call makes a fresh owner whose product settings list the given fields.
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        LocalServer.post("business/update-settings", token, "group" to "custom", "settings[additional_product_fields]" to fields)
        val tools = idIn(LocalServer.post("product-category/create", token, "name" to "Tools"))
        // The product is made over HTTP with its stored values already in place, so the edit
        // screen starts from them.
        LocalServer.post("product/create", token, "name" to "Hammer", "price" to 1, "categoryId" to tools, "additionalFields" to stored)
        val home = logInFromStart<HomeActivity>(email, password)
        home.requireViewById<View>(R.id.llProduct).performClick()
        val categoryRows = open<CategoryListActivity>(nextScreen()).requireViewById<RecyclerView>(R.id.rvCategory)
        waitUntil { "Tools" in texts(categoryRows) }
        row(categoryRows, "Tools").requireViewById<View>(R.id.container).performClick()
        val products = open<ProductListActivity>(nextScreen())
        val productRows = products.requireViewById<RecyclerView>(R.id.rvProduct)
        waitUntil { "Hammer" in texts(productRows) }

        productRows.getChildAt(0).performClick()
        val editIntent = nextScreen()
        val edit = open<ManageProductActivity>(editIntent)
        val extra = edit.requireViewById<RecyclerView>(R.id.rvFormView)
        // The wait ends when there is one form row per entry in fields, so all stored values are
        // on screen before change runs.
        waitUntil { extra.childCount == JsonParser.parseString(fields).asJsonArray.size() }
        change(extra)
        edit.requireViewById<View>(R.id.btnUpdateProduct).performClick()
        relay(edit, products, editIntent)
        val synced = LocalServer.post("product/sync", token, "lastTimestamp" to 0)
        val hammer = JsonParser.parseString(synced).asJsonObject["data"].asJsonObject["add"].asJsonObject["productList"].asJsonArray[0].asJsonObject
        // Returns the server's additionalFields string after the edit, read from a full sync.
        return hammer["additionalFields"].asString
    }

    @Test
    fun editingAProductKeepsItsStoredDropdownChoiceAndClearsAnEmptiedExtraField() {
        // Two fields: a free-text brand, and a dropdown colour whose options are given as Red ||
        // Blue. They are stored as Acme and Blue. Only the brand row is emptied.
        val saved = editHammerExtraFields(
            """[{"key":"brand","label":"Brand","type":"string"},{"key":"colour","label":"Colour","type":"enum","options":"Red || Blue"}]""",
            """{"brand":"Acme","colour":"Blue"}""") { it.getChildAt(0).requireViewById<EditText>(R.id.inputText).setText("") }
        // The emptied brand keeps its key with an empty string, and the untouched dropdown keeps
        // Blue.
        assertEquals("""{"brand":"","colour":"Blue"}""", saved)
    }

    @Test
    fun editingAProductKeepsATickedCheckboxField() {
        // A bool field with nothing stored. Ticking it saves the string 1, not a JSON boolean.
        val saved = editHammerExtraFields("""[{"key":"boxed","label":"Boxed","type":"bool"}]""", "{}") {
            it.getChildAt(0).requireViewById<View>(R.id.checkbox).performClick()
        }
        assertEquals("""{"boxed":"1"}""", saved)
    }

    @Test
    fun aCategoryIsAddedWithACoverRenamedAndRemoved() {
        val (email, password) = LocalServer.newOwner()
        val home = logInFromStart<HomeActivity>(email, password)
        home.requireViewById<View>(R.id.llCategory).performClick()
        val list = open<CategoryListActivity>(nextScreen())
        val rows = list.requireViewById<RecyclerView>(R.id.rvCategory)

        list.requireViewById<View>(R.id.fbAddCategory).performClick()
        val addIntent = nextScreen()
        val add = open<ManageCategoryActivity>(addIntent)
        add.requireViewById<EditText>(R.id.inputCategoryName).setText("Garden")
        pickImage(add, R.id.imgCategory)
        add.requireViewById<View>(R.id.btnAddCategory).performClick()
        relay(add, list, addIntent)
        waitUntil { "Garden" in texts(rows) }
        // The cover is checked in the local category row, where it must be a URL on the server.
        assertTrue(column("SELECT category_image FROM category WHERE category_name = 'Garden'").single()!!.startsWith(LocalServer.server.baseUrl()))

        // The list holds only Garden, so row 0 is it.
        rows.getChildAt(0).requireViewById<View>(R.id.imgEditIcon).performClick()
        val editIntent = nextScreen()
        val edit = open<ManageCategoryActivity>(editIntent)
        edit.requireViewById<EditText>(R.id.inputCategoryName).setText("Garden Tools")
        edit.requireViewById<View>(R.id.btnUpdateCategory).performClick()
        relay(edit, list, editIntent)
        waitUntil { "Garden Tools" in texts(rows) }

        rows.getChildAt(0).requireViewById<View>(R.id.imgEditIcon).performClick()
        val removeIntent = nextScreen()
        val remove = open<ManageCategoryActivity>(removeIntent)
        remove.requireViewById<View>(R.id.btnRemoveCategory).performClick()
        // Removal asks for confirmation first. The result is relayed only after confirm.
        confirm()
        relay(remove, list, removeIntent)
        waitUntil { "Garden Tools" !in texts(rows) }
    }

    @Test
    fun theFirstSyncReplacesTheTablesAndLaterSyncsUpsertAndRemove() {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        // Three customers, one category and one product are made on the server before the app has
        // ever synced.
        val kept = idIn(LocalServer.post("customer/create", token, "name" to "Kept"))
        val renamed = idIn(LocalServer.post("customer/create", token, "name" to "Old name"))
        val dropped = idIn(LocalServer.post("customer/create", token, "name" to "Dropped"))
        val category = idIn(LocalServer.post("product-category/create", token, "name" to "Bolts"))
        val product = idIn(LocalServer.post("product/create", token, "name" to "M8", "price" to 1, "categoryId" to category))
        // Running the splash screen first creates the app's database. The screen it starts next is
        // taken and dropped.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        nextScreen()
        // The database file or table may not exist yet, so a failing query counts as not ready.
        // Ready means app_settings has rows.
        waitUntil { runCatching { column("SELECT COUNT(*) FROM app_settings").single() != "0" }.getOrDefault(false) }
        // A customer that exists only locally, with id 9999. The first sync must remove it.
        db {
            it.insert("customer", null, ContentValues().apply { put("customer_id", 9999); put("customer_name", "Stray") })
        }

        val home = logInFromStart<HomeActivity>(email, password)
        waitUntil { column("SELECT customer_name FROM customer ORDER BY customer_id").size == 3 }
        // After the first sync the table holds exactly the server's three customers in id order,
        // so the local one is gone.
        assertEquals(listOf("Kept", "Old name", "Dropped"), column("SELECT customer_name FROM customer ORDER BY customer_id"))

        // Rename, remove and add one customer, and remove the only product, all on the server.
        // Opening each list afterwards runs a later sync.
        LocalServer.post("customer/update", token, "id" to renamed, "name" to "New name")
        LocalServer.post("customer/remove", token, "id" to dropped)
        LocalServer.post("customer/create", token, "name" to "Added")
        LocalServer.post("product/remove", token, "id" to product)
        home.requireViewById<View>(R.id.llCustomer).performClick()
        open<CustomerListActivity>(nextScreen())
        waitUntil { "Added" in column("SELECT customer_name FROM customer") }
        // The later sync renames in place, drops the removed customer and appends the new one. The
        // first id is still the kept customer's.
        assertEquals(listOf("Kept", "New name", "Added"), column("SELECT customer_name FROM customer ORDER BY customer_id"))
        assertEquals(kept.toString(), column("SELECT customer_id FROM customer ORDER BY customer_id").first())
        home.requireViewById<View>(R.id.llProduct).performClick()
        open<CategoryListActivity>(nextScreen())
        // The product removed on the server leaves the local product table empty.
        waitUntil { column("SELECT COUNT(*) FROM product").single() == "0" }
    }

    @Test
    fun aCustomerWithoutANameIsRefusedWithTheFormsMessage() {
        val (email, password) = LocalServer.newOwner()
        val home = logInFromStart<HomeActivity>(email, password)
        home.requireViewById<View>(R.id.llCustomer).performClick()
        val list = open<CustomerListActivity>(nextScreen())
        list.requireViewById<View>(R.id.fbAddCustomer).performClick()
        val add = open<ManageCustomerActivity>(nextScreen())
        val creates = { LocalServer.server.requests().count { it.startsWith("POST /customer/create") } }
        val before = creates()
        // Only a phone is given, with no name.
        add.requireViewById<EditText>(R.id.inputPhone).setText("5550101")
        add.requireViewById<View>(R.id.btnAddCustomer).performClick()
        // The form's message shows, the screen stays open, and no customer/create request is sent.
        waitUntil { "Enter customer name or company name" in texts(add.window.decorView) }
        assertFalse(add.isFinishing)
        assertEquals(before, creates())
    }
}
