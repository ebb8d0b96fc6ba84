package com.seldavik.quotationpro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.launcher.OnBoardingActivity
import com.seldavik.quotationpro.ui.launcher.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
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
        token?.let { connection.setRequestProperty("AUTH-TOKEN", it) }
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }.toByteArray())
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** A new owner (phone verified) with a business (category given), made on the server directly; returns (email, password). */
    fun newOwner(business: String = "Acme Traders"): Pair<String, String> {
        val email = "owner${users.incrementAndGet()}-${System.nanoTime()}@example.com"
        val signup = post("user/signup", null, "name" to "Olivia Owner", "email" to email, "password" to "secret123",
            "phoneNumber" to "+15550100", "isPhoneVerified" to 1)
        val token = Regex("\"token\":\"([^\"]+)\"").find(signup)!!.groupValues[1]
        post("business/create", token, "name" to business, "email" to email, "regionCode" to "US", "otherCategory" to "General")
        return email to "secret123"
    }
}

/** Runs the main looper until [condition] holds, as the app's coroutines and the server answer. */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The next screen the app asks for; a start with no screen of the app's (a permission request) is passed over. */
fun nextScreen(): Intent {
    var next: Intent? = null
    waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null }?.also { next = it } != null }
    println("screen: ${next!!.component!!.shortClassName}")
    return next!!
}

/** Opens the screen [intent] asks for, through its whole start. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** The app from its launcher: Splash, OnBoarding when it shows, Login with these credentials; returns the screen login opens. */
fun <T : Activity> logInFromStart(email: String, password: String): T {
    LocalServer.server
    var screen: ActivityController<out Activity> = Robolectric.buildActivity(SplashActivity::class.java).setup()
    var next = nextScreen()
    // Each screen is destroyed once it has finished itself, as Android does; alive, its session observers would navigate again.
    if (next.component!!.className == OnBoardingActivity::class.java.name) {
        screen.pause().stop().destroy()
        screen = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup()
        screen.get().requireViewById<View>(R.id.imgGetStarted).performClick()
        next = nextScreen()
    }
    screen.pause().stop().destroy()
    val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup()
    login.get().requireViewById<EditText>(R.id.inputEmailAddress).setText(email)
    login.get().requireViewById<EditText>(R.id.inputPassword).setText(password)
    login.get().requireViewById<View>(R.id.btnLogin).performClick()
    next = nextScreen()
    login.pause().stop().destroy()
    // Starts left over from the screens before (Splash may ask for OnBoarding twice) are dropped.
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    return open(next)
}
