/*
 * Drives the app under Robolectric against the local HTTP server, through login, the business
 * form, the pending-information screen, Home and notifications. Each test makes its own account on
 * that server first, then logs in through the app. It follows the screens the app starts in the
 * order it starts them and acts on their views. It checks the outcome on screen, in the server's
 * profile JSON read as text, or in the server's log of requests. A few tests call a screen's
 * ViewModel directly to wait for a result or to start a sync.
 */
package com.seldavik.quotationpro

import android.app.NotificationManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.seldavik.quotationpro.service.PushListenerService
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.ui.BusinessCategoryPickerBottomSheet
import com.seldavik.quotationpro.ui.BusinessOtherCategoryPickerBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessFormState
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.business.BusinessViewModel
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.home.HomeViewModel
import com.seldavik.quotationpro.ui.home.PendingInformationActivity
import com.seldavik.quotationpro.ui.notification.NotificationActivity
import com.seldavik.quotationpro.ui.settings.DateAndCurrencySettings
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
import org.robolectric.shadows.ShadowDialog

/** Business profile, pending information, the Home dashboard and notifications, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BusinessHomeJobsTest {

    /**
     * Obtaining LocalServer.server is the only step here and its value is discarded. Whatever
     * obtaining it does therefore happens before any test sends a request.
     */
    @Before
    fun startServer() {
        LocalServer.server
    }

    /** The first row of a sheet's or screen's list, laid out and clicked as a user would. */
    private fun clickFirstRow(list: RecyclerView, rowId: Int) {
        // Measuring and layout sit inside the waited condition, so they run again on every check.
        // A RecyclerView builds view holders only during layout, so rows whose data arrives after
        // the first check still get a holder at position 0. The exact 1080 by 1920 size gives the
        // list room for its first row.
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(rowId) != null
        }
        // The click goes to the rowId child of the first row, not to the row itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(rowId).performClick()
    }

    /**
     * Opens the category picker from the field and clicks the first category's container. It then
     * waits for the field to show text, so callers continue only once the choice has reached the
     * form.
     */
    private fun pickFirstCategory(activity: AppCompatActivity) {
        activity.requireViewById<View>(R.id.inputBusinessCategory).performClick()
        val picker = sheet(activity, BusinessCategoryPickerBottomSheet::class.java)
        clickFirstRow(picker.requireView().requireViewById(R.id.recyclerview), R.id.container)
        waitUntil { activity.requireViewById<EditText>(R.id.inputBusinessCategory).text.isNotEmpty() }
    }

    /** A stroke drawn on the signature pad, laid out first if its sheet has not been. */
    private fun sign(pad: View) {
        // A width of 0 means the pad has not been laid out yet. The 600 by 300 size holds all four
        // points below.
        if (pad.width == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            pad.layout(0, 0, 600, 300)
        }
        val points = listOf(20f to 20f, 120f to 90f, 240f to 40f, 360f to 150f)
        // Four points make one stroke. i = 0 is ACTION_DOWN at (20, 20) at time 0. i = 1 and 2 are
        // ACTION_MOVE at 10 and 20 ms. i = 3 is ACTION_UP at (360, 150) at 30 ms. All share
        // downTime 0.
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 10L * i, action, x, y, 0))
        }
    }

    /** A new owner without a business, with a verified phone, made over HTTP. */
    private fun newUserWithoutBusiness(): String {
        // nanoTime makes each address distinct, so a signup on the same server does not reuse an
        // existing email.
        val email = "founder-${System.nanoTime()}@example.com"
        // The phone is sent already verified, so this account lacks only a business. Callers log
        // in with the returned email and secret123.
        LocalServer.post("user/signup", null, "name" to "Nina New", "email" to email, "password" to "secret123",
            "phoneNumber" to "+15550100", "isPhoneVerified" to 1)
        return email
    }

    @Test
    fun aNewOwnerCreatesTheBusinessOnFirstLoginThenReachesHome() {
        val email = newUserWithoutBusiness()
        // The type argument is the screen the login must end on. An owner without a business is
        // expected to land on the business form.
        val form = logInFromLauncher<BusinessInfoActivity>(email, "secret123")
        // The contact number is filled from the account asynchronously. Waiting for it means the
        // prefill is done before the email is checked and the other fields are typed.
        waitUntil { form.requireViewById<EditText>(R.id.inputContactNo).text.isNotEmpty() }
        assertEquals(email, form.requireViewById<EditText>(R.id.inputEmailAddress).text.toString())
        form.requireViewById<EditText>(R.id.inputCompanyName).setText("Nina Bakes")
        form.requireViewById<EditText>(R.id.inputAddress1).setText("1 Main Street")
        form.requireViewById<EditText>(R.id.inputTaxLabel).setText("VAT")
        form.requireViewById<EditText>(R.id.inputTaxNumber).setText("GB123")
        // The form requires a category, so one is picked before saving.
        pickFirstCategory(form)
        form.requireViewById<View>(R.id.imgAddLogo).performClick()
        // Logo: the sheet's photo option, answered by pickImage with a generated PNG.
        form.pickInSheet(R.id.llPhotosVideo)
        pickImage(form, pngFile())
        form.requireViewById<View>(R.id.imgAddSignature).performClick()
        form.pickInSheet(R.id.llSignaturePad)
        var pad: View? = null
        // The signature pad lives in a fragment's view, so every fragment is searched. The pad
        // that is found is kept in pad through also.
        waitUntil { form.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.signaturePad) }?.also { pad = it } != null }
        // After the stroke, Save is found from the pad's root view, that is, in the sheet's own
        // window rather than the form's.
        sign(pad!!)
        (pad!!.parent as View).rootView.requireViewById<View>(R.id.btnSave).performClick()
        form.requireViewById<View>(R.id.btnUpdate).performClick()

        // Creating the business leads to date and currency settings, and only saving those leads
        // on to Home. The two screens are therefore taken in this order.
        val settings = open<DateAndCurrencySettings>(nextAppScreen())
        settings.requireViewById<View>(R.id.btnSave).performClick()
        val home = open<HomeActivity>(nextAppScreen())
        waitUntil { home.requireViewById<TextView>(R.id.labelCompanyName).text.toString() == "Nina Bakes" }
        val business = profile(email)
        // These checks run on the server's profile JSON as text. Each expects the exact key and
        // value pair as the server writes it.
        assertTrue(business, business.contains("\"addressLine1\":\"1 Main Street\"") && business.contains("\"taxNumber\":\"GB123\""))
        // [1-9] requires the category id to start with a non-zero digit, so 0 or null fails. Logo
        // and signature must both be stored as http URLs, that is, uploaded.
        assertTrue(business, Regex("\"categoryId\":[1-9]").containsMatchIn(business) && business.contains("\"image\":\"http"))
        assertTrue(business, business.contains("\"signatureImg\":\"http"))
    }

    @Test
    fun theOwnerEditsTheBusinessAndReplacesThenRemovesTheLogo() {
        // completeOwner is expected to give an owner whose business is named Acme Traders, which
        // the wait below relies on.
        val email = completeOwner()
        val home = logInFromLauncher<HomeActivity>(email, "secret123")
        home.requireViewById<View>(R.id.llBusinessInfo).performClick()
        val form = open<BusinessInfoActivity>(nextAppScreen())
        // Editing starts only once the stored name is on screen, so the load cannot overwrite the
        // new name.
        waitUntil { form.requireViewById<EditText>(R.id.inputCompanyName).text.toString() == "Acme Traders" }
        form.requireViewById<EditText>(R.id.inputCompanyName).setText("Acme Wholesale")
        form.requireViewById<EditText>(R.id.inputContactNo).setText("+15550199")
        form.requireViewById<View>(R.id.btnUpdate).performClick()
        // ViewModelProvider on the activity returns the ViewModel instance the activity holds. Its
        // LiveData results therefore reflect the activity's own calls.
        val state = ViewModelProvider(form)[BusinessViewModel::class.java]
        // The profile is read only after the update reports SUCCESS, so the server holds the new
        // name when it is checked.
        waitUntil { state.updateBusinessInfoResult.value?.status == Status.SUCCESS }
        assertTrue(profile(email).contains("\"name\":\"Acme Wholesale\""))

        form.requireViewById<View>(R.id.imgAddLogo).performClick()
        form.pickInSheet(R.id.llPhotosVideo)
        pickImage(form, pngFile())
        waitUntil { state.updateLogoResult.value?.status == Status.SUCCESS }
        assertTrue(profile(email).contains("\"image\":\"http"))

        // With a logo now stored, the same sheet offers removal. The test asserts that option is
        // visible before it uses it.
        form.requireViewById<View>(R.id.imgAddLogo).performClick()
        val picker = sheet(form, BaseBottomSheet::class.java).requireView()
        assertEquals(View.VISIBLE, picker.requireViewById<View>(R.id.llRemoveImage).visibility)
        picker.requireViewById<View>(R.id.llRemoveImage).performClick()
        waitUntil { state.removeImageResult.value?.status == Status.SUCCESS }
        // After removal no http logo URL is left in the profile, and the server's log shows a
        // remove-file POST.
        assertFalse(profile(email).contains("\"image\":\"http"))
        assertTrue(LocalServer.server.requests().any { it.startsWith("POST /business/remove-file") })
    }

    @Test
    fun pendingInformationTakesTheMissingPhoneAndCategoryThenGoesHome() {
        // newOwner gives a complete owner. The next two calls clear the phone, its verification
        // and the other category, so Home must send this owner to pending information.
        val (email, password) = LocalServer.newOwner("Pending Co")
        LocalServer.post("user/update", token(email), "phoneNumber" to "", "isPhoneVerified" to 0)
        LocalServer.post("business/update", token(email), "otherCategory" to "")
        logInFromLauncher<HomeActivity>(email, password)
        val pending = open<PendingInformationActivity>(nextAppScreen())
        pending.requireViewById<EditText>(R.id.inputPhoneNumber).setText("2015550123")
        pending.requireViewById<View>(R.id.inputBusinessCategory).performClick()
        // Not found in the category picker opens the free-text category sheet. The name submitted
        // there is what the server later holds as otherCategory.
        sheet(pending, BusinessCategoryPickerBottomSheet::class.java).requireView().requireViewById<View>(R.id.btnNotFound).performClick()
        val other = sheet(pending, BusinessOtherCategoryPickerBottomSheet::class.java).requireView()
        other.requireViewById<EditText>(R.id.inputCategoryName).setText("Bicycle repairs")
        other.requireViewById<View>(R.id.btnSubmit).performClick()
        pending.requireViewById<View>(R.id.btnUpdate).performClick()
        // After update the next screen is Home, and the server then holds a verified phone and the
        // typed category.
        assertEquals(HomeActivity::class.java.name, nextAppScreen().component!!.className)
        val saved = profile(email)
        assertTrue(saved, saved.contains("\"isPhoneVerified\":1") && saved.contains("\"otherCategory\":\"Bicycle repairs\""))
    }

    @Test
    fun homeLoadsTheProfileRegistersTheDeviceRunsTheSixSyncsAndShowsItsCards() {
        val email = completeOwner()
        // Requests are counted before login, so only those made after this point are checked.
        val before = LocalServer.server.requests().size
        val home = logInFromLauncher<HomeActivity>(email, "secret123")
        // Six sync routes plus the profile and device registration. contains ignores query
        // strings, and the order in which they were served is not checked.
        val wanted = listOf("/user/my-profile", "/user/register-device", "/customer/sync", "/product/sync", "/terms/sync",
            "/quotation/sync", "/invoice/sync", "/user/sync")
        waitUntil { LocalServer.server.requests().drop(before).let { served -> wanted.all { w -> served.any { it.contains(w) } } } }
        val cards = home.requireViewById<RecyclerView>(R.id.rvCard)
        // The card list is expected to reach 16 cards for a complete owner before the notification
        // card is used.
        waitFor(16) { cards.adapter!!.itemCount }
        home.requireViewById<View>(R.id.cardNotification).performClick()
        assertEquals(NotificationActivity::class.java.name, nextAppScreen().component!!.className)
    }

    @Test
    fun aSyncTheServerRefusesIsReportedAsAnError() {
        val email = completeOwner()
        val home = logInFromStart<HomeActivity>(email, "secret123")
        // The password changed on another device ends the app's session, so every sync route answers 401.
        LocalServer.post("user/change-password", token(email), "password" to "secret123")
        // This is the ViewModel Home holds. syncData is called directly so the sync runs after the
        // session has ended.
        val state = ViewModelProvider(home)[HomeViewModel::class.java]
        state.syncData()
        // Idling the main looper runs work posted to the main thread, so the result can move past
        // LOADING.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Waiting for any end state and then requiring ERROR means a stuck sync and a successful
        // one both fail.
        waitUntil { state.syncDataResult.value?.status != Status.LOADING }
        assertEquals(Status.ERROR, state.syncDataResult.value?.status)
    }

    @Test
    fun theNotificationListShowsWhatTheServerSent() {
        val email = completeOwner()
        val home = logInFromLauncher<HomeActivity>(email, "secret123")
        home.requireViewById<View>(R.id.cardNotification).performClick()
        val list = open<NotificationActivity>(nextAppScreen())
        val rows = list.requireViewById<RecyclerView>(R.id.rvNotification)
        // Rows come from the server, so the list is awaited before its first row is laid out and
        // clicked.
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        clickFirstRow(rows, R.id.tvNotificationMessage)
        val text = rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.tvNotificationMessage).text
        // The first notification a new owner gets is expected to contain Welcome.
        assertTrue(text.toString(), text.contains("Welcome"))
    }

    @Test
    fun aPushIsShownAsANotificationThatOpensHomeWithItsDialog() {
        val email = completeOwner()
        logInFromLauncher<HomeActivity>(email, "secret123")
        // Robolectric builds and creates the service. onMessageReceived is then called with a data
        // map whose data key holds the JSON payload.
        val push = Robolectric.buildService(PushListenerService::class.java).create().get()
        val payload = "{\"type\":\"general\",\"title\":\"Hello\",\"message\":\"New templates are here\"}"
        push.onMessageReceived(RemoteMessage("sender", mapOf("data" to payload), null))

        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() requires exactly one notification to have been posted. Its content intent's
        // saved intent is what a tap would launch.
        val shown = shadowOf(manager).allNotifications.single()
        val tap = shadowOf(shown.contentIntent).savedIntent
        // Home, opened with the tap's intent, must show the push message in a dialog.
        walkScreensTo(HomeActivity::class.java, tap)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("New templates are here", dialog.findViewById<TextView>(R.id.labelNotificationMessage)!!.text.toString())
    }

    @Test
    fun theBusinessFormRejectsAMissingNameEmailPhoneOrCategoryAndABadEmail() {
        // Logging in with only the email uses the default password. The user has no business, so
        // the form opens.
        val form = logInFromLauncher<BusinessInfoActivity>(newUserWithoutBusiness())
        val state = ViewModelProvider(form)[BusinessViewModel::class.java].businessFormState
        // Counts business/create calls in the server log. The count must not change across the
        // five failing saves.
        val creates = { LocalServer.server.requests().count { it.startsWith("POST /business/create") } }
        val before = creates()
        // Saves start only once the profile has filled the form, so each save below begins from a
        // loaded form.
        waitUntil { form.requireViewById<EditText>(R.id.inputContactNo).text.isNotEmpty() }
        // Sets the three fields, saves, and reads the form state at once. Validation must
        // therefore have updated that state during the click itself.
        fun save(name: String, email: String, phone: String): BusinessFormState {
            form.requireViewById<EditText>(R.id.inputCompanyName).setText(name)
            form.requireViewById<EditText>(R.id.inputEmailAddress).setText(email)
            form.requireViewById<EditText>(R.id.inputContactNo).setText(phone)
            form.requireViewById<View>(R.id.btnUpdate).performClick()
            return state.value!!
        }
        // Each case leaves exactly one problem: empty name, empty email, malformed email, then
        // empty phone. The last case has all three fields valid but no category picked, so only
        // the category error is expected.
        assertEquals("You can't update user without an name", save("", "a@example.com", "+15550100").nameError)
        assertEquals("You can't update without an email", save("Shop", "", "+15550100").emailError)
        assertEquals("Invalid an email address", save("Shop", "not-an-email", "+15550100").emailError)
        assertEquals("You can't update user without phone number", save("Shop", "a@example.com", "").phoneNoError)
        assertEquals("You can't update user without business category", save("Shop", "a@example.com", "+15550100").businessCategoryError)
        assertEquals(before, creates())
    }

    /** Home asks only for what is missing; an owner missing neither goes on (the job tests reach Home's rows). */
    @Test
    fun aMissingCategoryAloneAsksOnlyForTheCategory() {
        // Only the other category is cleared. The phone input must stay hidden and the category
        // input must show.
        val (email, _) = LocalServer.newOwner("No Category")
        LocalServer.post("business/update", token(email), "otherCategory" to "")
        logInFromLauncher<HomeActivity>(email)
        val pending = open<PendingInformationActivity>(nextAppScreen())
        assertFalse(pending.requireViewById<View>(R.id.cppContainer).isShown)
        assertTrue(pending.requireViewById<View>(R.id.inputBusinessCategory).isShown)
    }

    @Test
    fun anUnverifiedPhoneAloneAsksOnlyForThePhoneAndMustBeTypedToSave() {
        val (email, _) = LocalServer.newOwner("No Phone")
        // Only the verification flag is cleared; the phone number itself remains, yet the phone
        // input is shown and the category input hidden.
        LocalServer.post("user/update", token(email), "isPhoneVerified" to 0)
        logInFromLauncher<HomeActivity>(email)
        val pending = open<PendingInformationActivity>(nextAppScreen())
        assertTrue(pending.requireViewById<View>(R.id.cppContainer).isShown)
        assertFalse(pending.requireViewById<View>(R.id.inputBusinessCategory).isShown)
        val updates = { LocalServer.server.requests().count { it.startsWith("POST /user/update") } }
        val before = updates()
        // Emptying the phone field makes the save fail. The phone message appears as a snackbar,
        // and the user/update count stays where it was.
        pending.requireViewById<EditText>(R.id.inputPhoneNumber).setText("")
        pending.requireViewById<View>(R.id.btnUpdate).performClick()
        waitUntil { "You can't update user without phone number" in snacks(pending.window.decorView) }
        assertEquals(before, updates())
    }

    /** Home's card titles, once Home's start is done and the cards have come in with the business settings read back. */
    private fun cardTitles(home: HomeActivity): List<String> {
        // settle() lets Home's start finish before the cards are read, so the titles reflect the
        // business settings that were read back.
        settle()
        waitUntil { home.requireViewById<RecyclerView>(R.id.rvCard).adapter!!.itemCount > 0 }
        // Titles come from each laid-out row's labelTitle, in list order.
        return rows(home.requireViewById<RecyclerView>(R.id.rvCard)).map { it.requireViewById<TextView>(R.id.labelTitle).text.toString() }
    }

    @Test
    fun aHomeCardIsHiddenWhenItsFeatureFlagIsOff() {
        val owner = completeOwner()
        // The business id is read from the profile text and matches only if id is the first key of
        // the business object. For {"business":{"id":42,...}} it gives 42.
        val businessId = Regex("\"business\":\\{\"id\":(\\d+)").find(profile(owner))!!.groupValues[1]
        // Turns off the quotation feature in the app settings group before the owner logs in, so
        // Home reads the flag at start.
        LocalServer.post("business/update-settings", token(owner), "group" to "app", "businessId" to businessId,
            "settings[is_quotation_enabled]" to "0")
        val cards = cardTitles(logInFromLauncher<HomeActivity>(owner))
        val app = RuntimeEnvironment.getApplication()
        // With quotation off, 13 cards remain. The make-quotation card is missing and the
        // make-invoice card stays.
        assertEquals(13, cards.size)
        assertFalse(cards.contains(app.getString(R.string.home_card_make_quotation_title)))
        assertTrue(cards.contains(app.getString(R.string.home_card_make_invoice_title)))
    }

    @Test
    fun aHomeCardOrRowIsHiddenWhenASalespersonLacksAccess() {
        val owner = completeOwner()
        val t = token(owner)
        // The same id lookup as above. Invoice access is then turned off in the sales-user group
        // before the salesperson below is made and logs in.
        val businessId = Regex("\"business\":\\{\"id\":(\\d+)").find(profile(owner))!!.groupValues[1]
        LocalServer.post("business/update-settings", t, "group" to "sales-user", "businessId" to businessId,
            "settings[canAccessInvoice]" to "0")
        val seller = "seller-${System.nanoTime()}@example.com"
        LocalServer.newSalesUser(t, seller, "secret123", "name" to "Sam Seller", "phoneNumber" to "+15550103")
        val home = logInFromLauncher<HomeActivity>(seller)
        val cards = cardTitles(home)
        val app = RuntimeEnvironment.getApplication()
        // Both invoice cards go, the quotation card stays, and the business info row is gone for
        // the salesperson.
        assertFalse(cards.contains(app.getString(R.string.home_card_make_invoice_title)))
        assertFalse(cards.contains(app.getString(R.string.home_card_invoice_title)))
        assertTrue(cards.contains(app.getString(R.string.home_card_make_quotation_title)))
        assertEquals(View.GONE, home.requireViewById<View>(R.id.llBusinessInfo).visibility)
    }
}
