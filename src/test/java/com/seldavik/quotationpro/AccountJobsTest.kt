/*
 * Runs the account flows as a user would, under Robolectric. Each test clicks through real screens
 * and then checks the result in the started intents, the messages shown, the auth_token table of
 * the app database or the requests the server received. The Google test account is cleared after
 * every test so it cannot carry into the next one. One test starts a throwaway HttpServer and
 * points the base_url system property at it, to send answers that lack a token or a user.
 */
package com.seldavik.quotationpro

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.sun.net.httpserver.HttpServer
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel
import com.seldavik.quotationpro.ui.auth.register.RegisterActivity
import com.seldavik.quotationpro.ui.auth.reset_password.PasswordResetSuccessActivity
import com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordActivity
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpActivity
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.time.Duration

/** The account jobs from the app's start: register, forgot password, Google sign-in, logout, session expiry, answers without a token or user. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Reads LocalServer.server only so that whatever its first access does happens before any
     * screen is opened.
     */
    @Before
    fun startServer() {
        LocalServer.server
    }

    /**
     * Clearing the test account means a later test starts with no Google user signed in.
     */
    @After
    fun forgetGoogleAccount() = GoogleSignIn.setTestAccount(null)

    /** The first view of [type] in [root]'s tree (the terms box has no id, the code field is inside its view). */
    private fun <T : View> find(root: View, type: Class<T>): T? =
        if (type.isInstance(root)) type.cast(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** Lets the snackbar that shows time out, so the next message shows at once instead of queued behind it. */
    private fun snackTimesOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

    /**
     * Reads the stored tokens straight from the app_db file, opened read-only; an empty list means
     * no session is kept on the device.
     */
    private fun tokens(): List<String> {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("app_db")
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT token FROM auth_token", null).use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }
        }
    }

    @Test
    fun aNewUserRegistersAndIsAskedToCreateTheBusiness() {
        val login = loginScreen().get()
        login.requireViewById<View>(R.id.labelRegisterHere).performClick()
        val register = open<RegisterActivity>(nextScreen())
        val terms = register.requireViewById<TextView>(R.id.labelAcceptTerms)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).first().onClick(terms)
        // Tapping the terms link must start the web view screen, which is then opened to check
        // that it comes up.
        open<WebViewActivity>(nextScreen())

        // nanoTime makes the email different on every run, so the server never finds it already
        // registered.
        val email = "nora-${System.nanoTime()}@example.com"
        register.requireViewById<EditText>(R.id.inputName).setText("Nora New")
        register.requireViewById<EditText>(R.id.inputEmailAddress).setText(email)
        register.requireViewById<EditText>(R.id.inputPhoneNumber).setText("2015550123")
        register.requireViewById<EditText>(R.id.inputPassword).setText("secret123")
        find(register.window.decorView, CheckBox::class.java)!!.performClick()
        register.requireViewById<View>(R.id.btnRegister).performClick()

        val next = nextScreen()
        assertEquals(BusinessInfoActivity::class.java.name, next.component!!.className)
        assertEquals("FOR_CREATE", next.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM"))
        open<BusinessInfoActivity>(next)
        val user = LocalServer.post("user/login", null, "email" to email, "password" to "secret123")
        // The server must return the name as typed and the ten-digit number with +1 in front of
        // it.
        assertTrue(user, user.contains("\"name\":\"Nora New\"") && user.contains("\"phoneNumber\":\"+12015550123\""))
    }

    @Test
    fun aForgottenPasswordIsResetWithTheEmailedCode() {
        val (email, _) = LocalServer.newOwner("Beta Supplies")
        val login = loginScreen().get()
        login.requireViewById<View>(R.id.labelForgotPassword).performClick()
        // The reset form is a dialog fragment, and its dialog exists only after the fragment has
        // been shown, so the test waits for it.
        waitUntil { login.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog != null } }
        val sheet = (login.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment).dialog!!
        sheet.requireViewById<EditText>(R.id.inputEmailAddress).setText(email)
        sheet.requireViewById<View>(R.id.btnSend).performClick()

        val verify = open<VerifyOtpActivity>(nextScreen())
        // Waits until fewer than ten seconds are left on the countdown label before asking for a
        // new code.
        waitUntil { verify.requireViewById<TextView>(R.id.labelTimer).text.startsWith("00:0") }
        val first = LocalServer.server.otpFor(email)
        verify.requireViewById<View>(R.id.labelResendCode).performClick()
        // The resend must issue a different code, and only that later code is typed in.
        waitUntil { LocalServer.server.otpFor(email) != first }
        val code = LocalServer.server.otpFor(email)!!
        find(verify.requireViewById(R.id.inputOtpCode), EditText::class.java)!!.setText(code)
        verify.requireViewById<View>(R.id.btnVerifyOtp).performClick()

        val reset = open<ResetPasswordActivity>(nextScreen())
        reset.requireViewById<EditText>(R.id.inputPassword).setText("fresh456")
        reset.requireViewById<View>(R.id.btnChangePassword).performClick()
        val success = open<PasswordResetSuccessActivity>(nextScreen())
        success.requireViewById<View>(R.id.btnChangePassword).performClick()
        // The success screen's button must close that screen.
        assertTrue(success.isFinishing)

        // The new password must work on the original login screen and lead home, where the
        // business name appears.
        logIn(login, email, "fresh456")
        val home = open<HomeActivity>(nextScreen())
        waitUntil { home.requireViewById<TextView>(R.id.labelCompanyName).text.toString() == "Beta Supplies" }
    }

    @Test
    fun anOwnerSignsInWithGoogle() {
        val (email, _) = LocalServer.newOwner("Gamma Goods")
        val login = loginScreen().get()
        // The sign-in takes this account, whose email matches the owner that was just created.
        GoogleSignIn.setTestAccount(GoogleSignInAccount("google-$email", email, "Olivia", null))
        login.requireViewById<View>(R.id.btnGoogle).performClick()
        // Takes the oldest intent started on the application off the queue, so it is not mistaken
        // for a later screen.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val signIn = shadowOf(login).nextStartedActivityForResult
        // The sign-in must be started for a result with request code 2555; a RESULT_OK is then
        // delivered back to the login screen.
        assertEquals(2555, signIn.requestCode)
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())

        val home = open<HomeActivity>(nextScreen())
        waitUntil { home.requireViewById<TextView>(R.id.labelCompanyName).text.toString() == "Gamma Goods" }
        // Google sign-in must reach the server as POST /user/social-login.
        assertTrue(LocalServer.server.requests().contains("POST /user/social-login"))
    }

    @Test
    fun anOwnerLogsOutFromSettings() {
        val (email, password) = LocalServer.newOwner("Delta Deals")
        val home = logInFromStart<HomeActivity>(email, password)
        // Exactly one token must be stored after logging in; it is kept so the test can show later
        // that the server no longer accepts it.
        val token = tokens().single()
        val settings = openSettings(home)
        settings.requireViewById<View>(R.id.llLogout).performClick()
        forgetStartedScreens()
        confirm()

        assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(tokens().isEmpty())
        // After logout the local table must be empty, and the server must refuse the old token for
        // a profile request.
        assertTrue(runCatching { LocalServer.post("user/my-profile", token) }.isFailure)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsEndsOnTheLoginScreen() {
        val (email, password) = LocalServer.newOwner("Epsilon Exports")
        val home = logInFromStart<HomeActivity>(email, password)
        // The password is changed from another device: the server drops every token of the user.
        val other = Regex("\"token\":\"([^\"]+)\"").find(LocalServer.post("user/login", null, "email" to email, "password" to password))!!
        LocalServer.post("user/change-password", other.groupValues[1], "password" to password)

        // Opening settings makes a request with the dropped token, and the answer must bring up
        // the session dialog.
        openSettings(home)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(home.getString(R.string.session_dialog_message), message)
        forgetStartedScreens()
        confirm()

        assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
        // Confirming the dialog must lead to the login screen and leave no token stored.
        assertTrue(tokens().isEmpty())
    }

    @Test
    fun loginAndCodeErrorsShowTheirMessages() {
        val (email, password) = LocalServer.newOwner("Zeta Zone")
        val login = loginScreen().get()
        // The three attempts check, in order, an empty email, an empty password and then a wrong
        // password, each with its own message.
        logIn(login, "", "")
        waitUntil { "You can't login without an email" in snacks(login.window.decorView) }
        snackTimesOut()
        logIn(login, email, "")
        waitUntil { "You can't login without password." in snacks(login.window.decorView) }
        snackTimesOut()
        logIn(login, email, "wrong-$password")
        waitUntil { "Invalid email or password" in snacks(login.window.decorView) }
        snackTimesOut()

        // A Google sign-in the user backs out of ends quietly.
        login.requireViewById<View>(R.id.btnGoogle).performClick()
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        // After the cancel, the ViewModel must record "Cancelled" as the result's message, yet no
        // snackbar may show that text.
        waitUntil { ViewModelProvider(login)[LoginViewModel::class.java].loginResult.value?.message == "Cancelled" }
        // Runs the main looper dry, so any snackbar the cancel would post is already showing
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Cancelled" !in snacks(login.window.decorView))

        // Asks the server for a reset code so that one exists for this email.
        LocalServer.post("user/forgot-password", null, "email" to email)
        val verify = open<VerifyOtpActivity>(VerifyOtpActivity.getStartIntent(login, email, "SCREEN_FORGOT_PASSWORD"))
        // Picks a code that cannot be the issued one: 000000, or 111111 when the server happened
        // to issue 000000.
        find(verify.requireViewById(R.id.inputOtpCode), EditText::class.java)!!.setText("000000".takeIf { it != LocalServer.server.otpFor(email) } ?: "111111")
        verify.requireViewById<View>(R.id.btnVerifyOtp).performClick()
        waitUntil { "The code is not valid" in snacks(verify.window.decorView) }
    }

    @Test
    fun answersWithoutATokenOrAUserAreRefused() {
        // A server that answers a login with an empty token and a code with no user; no session is kept from either.
        val fake = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 200 with JSON; success:true combined with an empty token or a null
        // user leaves the refusal to the app's own checks.
        fake.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/user/login" -> """{"success":true,"data":{"token":"","user":{"id":7,"email":"ivy@example.com"}}}"""
                "/user/verify-otp" -> """{"success":true,"data":{"token":"t0k3n","user":null}}"""
                "/user/regenerate-otp" -> """{"success":true,"data":{}}"""
                else -> """{"success":false,"message":"Not here"}"""
            }.toByteArray()
            // The exact body length must be sent in the headers before the body is written.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        fake.start()
        try {
            // Points base_url at the fake server; binding to port 0 let the system pick a free
            // port, which is read back here.
            System.setProperty("base_url", "http://127.0.0.1:${fake.address.port}/")
            val invalid = "Authentication token is invalid. Log out and log back in."
            val login = loginScreen().get()
            logIn(login, "ivy@example.com", "secret123")
            // A login answer with an empty token must be refused with the invalid-token message.
            waitUntil { invalid in snacks(login.window.decorView) }
            snackTimesOut()

            val verify = open<VerifyOtpActivity>(VerifyOtpActivity.getStartIntent(login, "ivy@example.com", "SCREEN_LOGIN"))
            find(verify.requireViewById(R.id.inputOtpCode), EditText::class.java)!!.setText("123456")
            verify.requireViewById<View>(R.id.btnVerifyOtp).performClick()
            // A verify answer that has a token but no user must be refused the same way, and no
            // token may be stored.
            waitUntil { invalid in snacks(verify.window.decorView) }
            assertTrue(tokens().isEmpty())
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            fake.stop(0)
        }
    }
}
