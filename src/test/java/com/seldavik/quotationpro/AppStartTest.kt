/*
 * Drives the launcher path under Robolectric: Splash, then OnBoarding, then Login, and on to Home
 * for a logged-in owner. Each step reads the next started intent with nextScreen and opens that
 * activity with open. The tests share one local server, and one test briefly points the base_url
 * system property elsewhere. One test draws the login screen to a PNG file so it can be looked at.
 */
package com.seldavik.quotationpro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.launcher.OnBoardingActivity
import com.seldavik.quotationpro.ui.launcher.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app's start as the launcher runs it: Splash, OnBoarding, Login. Run alone, it is the README's start command. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun startServer() {
        LocalServer.server
    }

    /**
     * Width and height are raised to at least 1, because a bitmap cannot be created with a zero
     * size before layout. The image is written under target/screenshots and its path is printed.
     */
    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    @Test
    fun firstRunGoesThroughOnBoardingThenStraightToLogin() {
        println("screen: .ui.launcher.SplashActivity")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val onBoardingIntent = nextScreen()
        assertEquals(OnBoardingActivity::class.java.name, onBoardingIntent.component!!.className)
        val onBoarding = open<OnBoardingActivity>(onBoardingIntent)
        onBoarding.requireViewById<View>(R.id.imgGetStarted).performClick()
        val loginIntent = nextScreen()
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        assertTrue(open<LoginActivity>(loginIntent).requireViewById<View>(R.id.btnLogin).isShown)

        // On a second launch, OnBoarding moves on to Login by itself, with no click on Get
        // Started.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        open<OnBoardingActivity>(nextScreen())
        assertEquals(LoginActivity::class.java.name, nextScreen().component!!.className)
    }

    /** The login screen as OnBoarding opens it, drawn with Robolectric's native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loginScreenShowsItsFieldsAndButtons() {
        // The login screen is opened directly from an intent, without going through Splash.
        val login = open<LoginActivity>(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        assertTrue(login.requireViewById<EditText>(R.id.inputEmailAddress).isShown)
        assertTrue(login.requireViewById<View>(R.id.btnLogin).isShown)
        screenshot(login, "login")
    }

    @Test
    fun anOwnerLogsInFromTheStartToHome() {
        val (email, password) = LocalServer.newOwner("Acme Traders")
        val home = logInFromStart<HomeActivity>(email, password)
        // The company name on Home comes from the server, so the test polls until it appears.
        waitUntil { home.requireViewById<TextView>(R.id.labelCompanyName).text.toString() == "Acme Traders" }
    }

    @Test
    fun splashMovesOnWhenTheServerCannotBeReached() {
        val url = System.getProperty("base_url")
        // Points the app at a loopback port expected to refuse connections, so the sync call
        // fails.
        System.setProperty("base_url", "http://127.0.0.1:9/")
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            assertEquals(OnBoardingActivity::class.java.name, nextScreen().component!!.className)
        } finally {
            // The earlier base_url is restored even if the assertion fails, so later tests reach
            // the local server again.
            System.setProperty("base_url", url)
        }
    }
}
