package com.seldavik.quotationpro

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.providers.media.MediaProvider
import com.lassi.data.media.MiMedia
import com.lassi.presentation.builder.Lassi
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.launcher.OnBoardingActivity
import com.seldavik.quotationpro.ui.launcher.SplashActivity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.ui.settings.SettingOptionsActivity
import com.seldavik.quotationpro.ui.settings.SettingsViewModel
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

/** One stubs/server on loopback for the whole test run; the app's base_url points at it. */
object LocalServer {
    private val started: StubServer by lazy { StubServer.start(0) }
    /** Each read points base_url at this server again: a test in another sandbox (native graphics) starts its own. */
    val server: StubServer get() = started.also { System.setProperty("base_url", it.baseUrl()) }
    private val users = AtomicInteger()

    /** Posts a form to the server as another client would (no app code); returns the answer's text. */
    fun post(path: String, token: String?, vararg fields: Pair<String, Any?>): String {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // A null token sends no AUTH-TOKEN header, as for signup and login.
        token?.let { connection.setRequestProperty("AUTH-TOKEN", it) }
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Request properties must be set before outputStream is opened, because opening it
        // connects and a later setRequestProperty throws IllegalStateException. Only values are
        // URL-encoded, so keys must already be form-safe; a null value is sent as the text "null".
        connection.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }.toByteArray())
        }
        // For an error status (400 and up), HttpURLConnection's inputStream throws instead of
        // returning the body, so a rejected call fails the test here.
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** A new owner (phone verified) with a business (category given), made on the server directly; returns (email, password). */
    fun newOwner(business: String = "Acme Traders"): Pair<String, String> {
        val email = "owner${users.incrementAndGet()}-${System.nanoTime()}@example.com"
        // The signup answer already holds the token, so no login is needed before creating the
        // business.
        val signup = post("user/signup", null, "name" to "Olivia Owner", "email" to email, "password" to "secret123",
            "phoneNumber" to "+15550100", "isPhoneVerified" to 1)
        post("business/create", tokenIn(signup), "name" to business, "email" to email, "regionCode" to "US", "otherCategory" to "General")
        return email to "secret123"
    }

    /** A sales user the owner of [ownerToken] adds, its [password] set through the emailed code as the user would. */
    fun newSalesUser(ownerToken: String, email: String, password: String, vararg fields: Pair<String, Any?>) {
        // The order is required. forgot-password issues the code that otpFor reads, verify-otp
        // gives the user's own token, and change-password needs that token.
        post("user/create", ownerToken, "email" to email, *fields)
        post("user/forgot-password", null, "email" to email)
        val own = tokenIn(post("user/verify-otp", null, "email" to email, "otpCode" to server.otpFor(email)))
        post("user/change-password", own, "password" to password)
    }
}

/** The token in a server's answer (signup, login, a verified code). */
fun tokenIn(answer: String) = Regex("\"token\":\"([^\"]+)\"").find(answer)!!.groupValues[1]

/** The token a login with these credentials gets. */
fun token(email: String, password: String = "secret123") =
    tokenIn(LocalServer.post("user/login", null, "email" to email, "password" to password))

/** The first id in a server's answer. */
fun idIn(answer: String) = Regex("\"id\":(\\d+)").find(answer)!!.groupValues[1].toLong()

/** An owner whose phone is verified and business has a category, so Home opens nothing else; returns its email. */
fun completeOwner(): String {
    // newOwner's password is always "secret123", the same as token()'s default.
    val (email, _) = LocalServer.newOwner()
    val token = token(email)
    LocalServer.post("user/update", token, "phoneNumber" to "+12015550123", "isPhoneVerified" to 1, "regionCode" to "US")
    LocalServer.post("business/update", token, "otherCategory" to "Bakery")
    return email
}

/** The user and business as the server holds them (user/my-profile's answer). */
fun profile(email: String) = LocalServer.post("user/my-profile", token(email))

/** The rows of the app's database [table]; none while the database or the table is not there yet. */
fun rows(table: String): Int {
    val file = RuntimeEnvironment.getApplication().getDatabasePath("app_db")
    if (!file.exists()) return 0
    // OPEN_READONLY does not create a missing file, hence the check above. runCatching turns a
    // missing table's SQLiteException into 0; the table name is put in the SQL as given.
    return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        runCatching { db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) } }.getOrDefault(0)
    }
}

/** Runs the main looper until [condition] holds, as the app's coroutines and the server answer. */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    // The deadline is checked only while the condition is false, so a condition already true
    // returns even when timeoutMs is 0.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // check throws IllegalStateException, which waitFor catches to report the last value.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        // idle runs the tasks posted to the main looper, such as LiveData updates and Main
        // coroutine resumes. The sleep gives background threads and the server time to answer.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Waits until [actual] gives [expected]; fails showing the last value it gave. */
fun <T> waitFor(expected: T, actual: () -> T) {
    var last: T? = null
    try {
        waitUntil { actual().also { last = it } == expected }
    } catch (e: IllegalStateException) {
        // Reached only on timeout, when last differs from expected, so the failure shows both
        // values. last is never null here, because actual runs at least once.
        assertEquals(expected, last)
    }
}

/** The next screen the app asks for; a start with no screen of the app's (a permission request) is passed over. */
fun nextScreen(): Intent {
    var next: Intent? = null
    // Each poll pops one start. A start with no component, such as a permission request, is
    // consumed and dropped.
    waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null }?.also { next = it } != null }
    println("screen: ${next!!.component!!.shortClassName}")
    return next!!
}

/** The next Intent the app starts, screen or not. */
fun nextIntent(): Intent = started { true }

/** The next Intent the app starts that [matches]; the others started on the way are passed over. */
fun started(matches: (Intent) -> Boolean): Intent {
    var next: Intent? = null
    // generateSequence pops starts until one matches or the queue is empty. Non-matching starts
    // are dropped for good; starts queued after the match stay queued.
    waitUntil { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull(matches)?.also { next = it } != null }
    // Action-only intents, such as a send, have no component, so the action is printed.
    println("screen: ${next!!.component?.shortClassName ?: next!!.action}")
    return next!!
}

/** The next screen of [type] the app starts; the starts before it (a stray second OnBoarding from Splash) are passed over. */
fun screen(type: Class<out Activity>): Intent = started { it.component?.className == type.name }

/**
 * The next screen the app asks for, past runtime-permission requests and, unless [onBoarding], an OnBoarding that
 * carries no notification (a screen left but not destroyed may still answer a session change).
 */
internal fun nextAppScreen(onBoarding: Boolean = false): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var found: Intent? = null
    waitUntil {
        // Permission requests are always skipped. OnBoarding is kept only when onBoarding is true
        // or it carries fcm_type.
        generateSequence { app.nextStartedActivity }.firstOrNull {
            it.action != "android.content.pm.action.REQUEST_PERMISSIONS" &&
                (onBoarding || it.component?.className != OnBoardingActivity::class.java.name || it.getStringExtra("fcm_type") != null)
        }?.also { found = it } != null
    }
    return found!!
}

/** Forgets the screens asked for so far (Home's permission request and the like), so the next one is the action's. */
fun forgetStartedScreens() {
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
}

/** Opens the screen [intent] asks for, through its whole start. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/**
 * From [first] on, each screen the app moves to opened and the one it left destroyed, as Android does (so no
 * left screen answers a later login's session), until a [T] opens; [act] does what a user does on each screen.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Activity> walkScreensTo(type: Class<T>, first: Intent, act: (Activity) -> Unit = {}): T {
    // setup runs create, start, postCreate and resume, and makes the screen visible.
    fun build(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    var screen = build(first)
    while (!type.isInstance(screen.get())) {
        act(screen.get())
        // onBoarding is true so the walk opens OnBoarding when Splash asks for it.
        val intent = nextAppScreen(onBoarding = true)
        // The left screen is destroyed after its next intent is read and before the next screen is
        // built. While alive, its session observers could start screens again.
        screen.pause().stop().destroy()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek does not remove anything. Only repeated starts of the screen just chosen are
        // dropped from the head of the queue, so Splash asking for OnBoarding twice does not
        // reopen it on the next round.
        while (app.peekNextStartedActivity()?.component == intent.component) app.nextStartedActivity
        screen = build(intent)
    }
    return screen.get() as T
}

/** Splash, OnBoarding when it shows, then the login screen itself, started; returns the login screen's controller. */
fun loginScreen(): ActivityController<LoginActivity> {
    var screen: ActivityController<out Activity> = Robolectric.buildActivity(SplashActivity::class.java).setup()
    var next = nextScreen()
    // Each screen is destroyed once it has finished itself, as Android does; alive, its session observers would navigate again.
    if (next.component!!.className == OnBoardingActivity::class.java.name) {
        screen.pause().stop().destroy()
        screen = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup()
        // Get started makes OnBoarding ask for the login screen.
        screen.get().requireViewById<View>(R.id.imgGetStarted).performClick()
        next = nextScreen()
    }
    screen.pause().stop().destroy()
    return Robolectric.buildActivity(LoginActivity::class.java, next).setup()
}

/** Types these credentials into [login] and taps its button. */
fun logIn(login: LoginActivity, email: String, password: String) {
    login.requireViewById<EditText>(R.id.inputEmailAddress).setText(email)
    login.requireViewById<EditText>(R.id.inputPassword).setText(password)
    login.requireViewById<View>(R.id.btnLogin).performClick()
}

/** The app from its launcher: Splash, OnBoarding when it shows, Login with these credentials; returns the screen login opens. */
fun <T : Activity> logInFromStart(email: String, password: String): T {
    // Reading server points base_url at this sandbox's server before Splash starts.
    LocalServer.server
    val login = loginScreen()
    logIn(login.get(), email, password)
    val next = nextScreen()
    // Login is destroyed only after its next screen is read, so its observers cannot start another
    // one.
    login.pause().stop().destroy()
    // Starts left over from the screens before (Splash may ask for OnBoarding twice) are dropped.
    forgetStartedScreens()
    // As a user waits for the screen to load: what it starts on opening (Home's syncs) is done before the test goes on.
    return open<T>(next).also { settle() }
}

/** The app from its launcher (Splash, OnBoarding, Login with these credentials) to the [T] login opens. */
internal inline fun <reified T : Activity> logInFromLauncher(email: String, password: String = "secret123"): T {
    LocalServer.server
    return walkScreensTo(T::class.java, Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)) { screen ->
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Get started is tapped only if OnBoarding has not already queued its next screen; tapping
        // then would add a second start.
        if (screen is OnBoardingActivity && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null)
            screen.requireViewById<View>(R.id.imgGetStarted).performClick()
        if (screen is LoginActivity) logIn(screen, email, password)
    }
}

/** Settings, from Home's card. */
fun openSettings(home: HomeActivity): SettingOptionsActivity {
    home.requireViewById<View>(R.id.cardSettings).performClick()
    return open(nextScreen())
}

/** Logs in from the launcher and opens Settings from Home's card, its first fetch answered. */
fun openSettings(email: String, password: String): SettingOptionsActivity {
    val settings = openSettings(logInFromStart<HomeActivity>(email, password))
    answered(ViewModelProvider(settings)[SettingsViewModel::class.java].businessSettingsResult)
    return settings
}

/** Runs the app until the server has had no call for [quietMs], so what a screen started on opening (Home's syncs) is done. */
fun settle(quietMs: Long = 1500) {
    // seen starts at -1, so the first poll always counts as a change and starts the quiet clock;
    // at least quietMs always passes. For example, with 4 requests at t=0 and none after, it
    // returns at t≥1500.
    var seen = -1
    var since = 0L
    // The limit is 60 s, not 20 s, because each new request restarts the quiet period.
    waitUntil(60_000) {
        val served = LocalServer.server.requests().size
        if (served != seen) { seen = served; since = System.currentTimeMillis() }
        System.currentTimeMillis() - since >= quietMs
    }
}

/** Waits until a screen's fetch of the business settings is answered and stored (its cached copy comes first), so what a test saves comes after it. */
fun answered(result: LiveData<out Resource<*>>) {
    // A null value gives a null status, which counts as not answered; LOADING also keeps waiting.
    waitUntil { result.value?.status.let { it == Status.SUCCESS || it == Status.ERROR } }
    settle()
}

/** Hands a finished screen's result back to the screen that started it. */
fun relay(from: Activity, to: Activity, started: Intent) {
    // The result code and intent are read only once the child is finishing, so a setResult made
    // before finish is included.
    waitUntil { from.isFinishing }
    // The result is handed over by hand from the child's shadow, after it finished, to the screen
    // that started it.
    shadowOf(to).receiveResult(started, shadowOf(from).resultCode, shadowOf(from).resultIntent)
}

/** Does [act] on the screen [child] and hands what it set as its result to [parent]'s launcher. */
fun <T : Activity> returnResult(parent: Activity, child: T, act: (T) -> Unit) {
    act(child)
    relay(child, parent, child.intent)
}

/**
 * The latest dialog stays latest after it is dismissed, so only a showing one counts.
 */
private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** The positive button of the alert that shows next. */
fun confirm() {
    shadowOf(Looper.getMainLooper()).idle()
    // The screens use both the androidx and the platform AlertDialog.
    waitUntil { latestDialog() is androidx.appcompat.app.AlertDialog || latestDialog() is android.app.AlertDialog }
    when (val d = latestDialog()) {
        is androidx.appcompat.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        is android.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}

/** The root view of the bottom sheet [activity] shows, once its dialog is there. */
fun sheet(activity: FragmentActivity): View {
    shadowOf(Looper.getMainLooper()).idle()
    var dialog: Dialog? = null
    // The last DialogFragment added is taken; its dialog is null until the fragment has created
    // it.
    waitUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog; dialog != null }
    return dialog!!.window!!.decorView
}

/** A bottom sheet of [type] the screen shows, once its view is there. */
fun <T : DialogFragment> sheet(activity: FragmentActivity, type: Class<T>): T {
    var found: T? = null
    // A view that is not null means onCreateView has run.
    waitUntil { activity.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull { it.view != null }?.also { found = it } != null }
    return found!!
}

/** Taps the view [id] in the picker sheet this screen shows. */
fun FragmentActivity.pickInSheet(id: Int) {
    shadowOf(Looper.getMainLooper()).idle()
    sheet(this, BaseBottomSheet::class.java).requireView().requireViewById<View>(id).performClick()
}

/** The texts [view] shows, its hidden parts left out. */
fun texts(view: View): List<String> = when {
    // An invisible or gone view hides its whole subtree.
    view.visibility != View.VISIBLE -> listOf()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> listOf()
}

/** The row of [list] that shows [text]. */
fun row(list: RecyclerView, text: String): View = rowOrNull(list, text)!!

/**
 * Only the children laid out now are searched; rows scrolled off are not found.
 */
fun rowOrNull(list: RecyclerView, text: String): View? =
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }

/** The list's own adapter, a footer the list adds left out. */
fun ownAdapter(rv: RecyclerView) = (rv.adapter as? ConcatAdapter)?.adapters?.first() ?: rv.adapter

/** The list's own rows, bound as the list binds them. */
fun rows(rv: RecyclerView): List<View> {
    val adapter = ownAdapter(rv) ?: return emptyList()
    @Suppress("UNCHECKED_CAST")
    val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // Fresh holders are created and bound for every item, laid out or not. The views returned are
    // not the list's attached children.
    return (0 until a.itemCount).map { i -> a.createViewHolder(rv, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
}

/** Clicks the list's own row at [position] (a footer the list adds is none), once it is laid out. */
fun RecyclerView.clickRow(position: Int) {
    // The adapter must have the position, and the list must have laid out a holder for it; either
    // alone is not enough to click.
    waitUntil { (ownAdapter(this)?.itemCount ?: 0) > position && findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The texts of the snackbars shown in [root]'s window. */
fun snacks(root: View): List<String> = buildList {
    fun walk(v: View) {
        if (v.id == com.google.android.material.R.id.snackbar_text) add((v as TextView).text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    // Walking from rootView finds a snackbar wherever it is attached in the window.
    walk(root.rootView)
}

/** A small PNG file, as a photo or logo the user picks. */
fun pngFile(): File = File.createTempFile("logo", ".png").apply {
    // PNG is lossless, so the quality of 100 does not change the output.
    val bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
    outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}

/** A picked image handed back by the media picker to [activity] (its stand-in returns the test's file). */
fun pickImage(activity: Activity, file: File) {
    // The media is set before the picker is built and cleared after, so a later pick does not
    // reuse this file.
    Lassi.setTestMedia(listOf(MiMedia(file.path)))
    val request = nextAppScreen()
    val picker = Robolectric.buildActivity(Class.forName(request.component!!.className) as Class<Activity>, request).setup().get()
    shadowOf(activity).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    Lassi.setTestMedia(null)
}

/**
 * use closes the loaded document once its text is read.
 */
fun pdfText(path: String): String = Loader.loadPDF(File(path)).use { PDFTextStripper().getText(it) }

/** The steps the document tests share: a seeded business, Home's cards, the screens a make screen opens. */
object DocSteps {
    class Seed(val email: String, val password: String, val token: String, val customer: Long, val product: Long, val terms: Map<String, Long>)

    /** A new owner with one customer, one product in a category and one terms text of each of [termTypes], made on the server. */
    fun seed(vararg termTypes: String): Seed {
        val (email, password) = LocalServer.newOwner()
        val token = token(email, password)
        val customer = idIn(LocalServer.post("customer/create", token, "name" to "Carla Customer", "companyName" to "Carla Co"))
        /**
         * The category is made before the product, which needs its id.
         */
        val category = idIn(LocalServer.post("product-category/create", token, "name" to "Tools"))
        val product = idIn(LocalServer.post("product/create", token, "name" to "Hammer", "price" to 25, "taxPercentage" to 0, "categoryId" to category))
        /**
         * If a type is repeated, both texts are made on the server, but the map keeps only the
         * later id.
         */
        val terms = termTypes.associateWith { idIn(LocalServer.post("terms/create", token, "text" to "$it text", "type" to it)) }
        return Seed(email, password, token, customer, product, terms)
    }

    /** A document made on the server as another client would; [flag] is isBudget, isPurchaseOrder or isQuotation. Returns its id. */
    fun document(seed: Seed, flag: String, vararg fields: Pair<String, Any?>): Long = idIn(LocalServer.post("quotation/create", seed.token,
        flag to 1, "customerId" to seed.customer, "quotationDate" to "2026-12-01", "totalAmount" to 25, "subTotalAmount" to 25,
        "quotationItems" to "[{\"productId\":${seed.product},\"name\":\"Hammer\",\"price\":25,\"quantity\":1}]", *fields))

    fun detail(seed: Seed, id: Long): String = LocalServer.post("quotation/detail", seed.token, "id" to id)

    /**
     * The next screen the app asks for, past the runtime-permission requests Home makes and the launcher screens
     * a Splash that Robolectric keeps observing asks for again after login.
     */
    fun next(): Intent {
        var intent = nextIntent()
        // Permission requests and starts of OnBoarding or Login are skipped; any other start is
        // returned.
        while (intent.component == null && intent.action == "android.content.pm.action.REQUEST_PERMISSIONS"
            || intent.component?.className in listOf(OnBoardingActivity::class.java.name, LoginActivity::class.java.name)) intent = nextIntent()
        return intent
    }

    /** The id a list's own adapter gives the row at [position]. */
    fun rowId(rv: RecyclerView, position: Int): Long = ownAdapter(rv)!!.getItemId(position)

    /** Taps the Home grid card titled [title], once Home shows it (its cards come in as the access rights are known), as the user would. */
    fun card(home: HomeActivity, title: Int) {
        var card: View? = null
        // Cards are matched by title text, on freshly bound rows.
        waitUntil { card = rows(home.binding.rvCard).firstOrNull { it.requireViewById<TextView>(R.id.labelTitle).text == home.getString(title) }; card != null }
        card!!.performClick()
    }

    /** The rows of [rv], once it shows [count] of them. */
    fun rowsOf(rv: RecyclerView, count: Int): List<View> {
        // The count must be exact, not a minimum.
        waitUntil { rows(rv).size == count }
        return rows(rv)
    }

    /** Opens the screen [from] asked for, lets [act] work there, and hands its result back to [from]. */
    fun <T : Activity> pick(from: Activity, act: (T) -> Unit): T {
        val intent = next()
        val screen = open<T>(intent)
        act(screen)
        relay(screen, from, intent)
        return screen
    }

    /** Clicks the first row a list shows once it has one. */
    fun firstRow(rv: RecyclerView) {
        waitUntil { rows(rv).isNotEmpty() }
        rows(rv).first().performClick()
    }

    /** The first item of the list dialog that shows next. */
    fun dialogItem() {
        waitUntil { latestDialog() is androidx.appcompat.app.AlertDialog }
        val list = (latestDialog() as androidx.appcompat.app.AlertDialog).listView
        // The item's view comes from the dialog's own adapter; the position is 0 and the id is 0.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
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
        // The date is today plus days in the default calendar. For example, 3 days after Jan 30
        // gives Feb 2, since DAY_OF_MONTH rolls the month. MONTH is 0-based, as updateDate
        // expects.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        d.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test waits until the picker is gone, so its positive click has been handled.
        waitUntil { !d.isShowing }
    }

    /** Ticks every terms text the picker shows and hands them back. */
    fun selectAllTerms(terms: TermsListActivity) {
        // Exactly one terms row must show before Select all, or fewer rows would be ticked.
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
        // The provider is registered under the authority "media".
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
