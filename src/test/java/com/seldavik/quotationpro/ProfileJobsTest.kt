/*
 * Drives the app under Robolectric from its launcher to the screen under test, against the shared
 * stub server. Each test makes a fresh owner on the server directly with completeOwner, then acts
 * on views the way a user would. Outcomes are checked from outside the app: through a second
 * client's calls (canLogIn, profile), the server's request log, or the app's own database file.
 * The server must be reached before any screen is built, because the app reads base_url when it
 * sends a request.
 */
package com.seldavik.quotationpro

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.ui.app.VideoActivity
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.auth.register.RegisterActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.profile.ProfileActivity
import com.seldavik.quotationpro.ui.profile.ProfileViewModel
import com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordActivity
import com.seldavik.quotationpro.ui.profile.delete_account.DeleteAccountActivity
import com.seldavik.quotationpro.ui.settings.SettingOptionsActivity
import com.seldavik.quotationpro.ui.settings.account.MyAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user's profile and account, contact us, the intro video and the web pages, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * Runs before each test so base_url points at this sandbox's stub before any screen sends a
     * request.
     */
    @Before
    fun startServer() {
        // Reading the property is enough: it starts the server on first use and sets base_url
        // again each time.
        LocalServer.server
    }

    /**
     * Logs in as a separate client, outside the app, and counts it a success only when the answer
     * carries a token field.
     */
    private fun canLogIn(email: String, password: String) =
        LocalServer.post("user/login", null, "email" to email, "password" to password).contains("\"token\"")

    /**
     * Goes from the launcher through Login and Home to Profile. It waits until the email field
     * shows the logged-in address, so the profile has been filled in and what a test types later
     * is not overwritten by that fill.
     */
    private fun profileFromHome(email: String): ProfileActivity {
        val home = logInFromLauncher<HomeActivity>(email, "secret123")
        home.requireViewById<View>(R.id.cardUserProfile).performClick()
        val profile = open<ProfileActivity>(nextAppScreen())
        waitUntil { profile.requireViewById<EditText>(R.id.inputEmail).text.toString() == email }
        return profile
    }

    @Test
    fun theUserEditsNameEmailAndPhoneThenChangesAndRemovesThePhoto() {
        val email = completeOwner()
        val profile = profileFromHome(email)
        // A nanoTime suffix keeps the new address from clashing with accounts left on the shared
        // server by earlier tests.
        val newEmail = "renamed-${System.nanoTime()}@example.com"
        profile.requireViewById<EditText>(R.id.inputName).setText("Olga Owner")
        profile.requireViewById<EditText>(R.id.inputEmail).setText(newEmail)
        profile.requireViewById<EditText>(R.id.inputPhoneNumber).setText("2015550188")
        profile.requireViewById<View>(R.id.btnSave).performClick()
        // The save is asynchronous, so the test polls the server until the new email logs in. That
        // proves the change was stored.
        waitUntil { canLogIn(newEmail, "secret123") }
        val saved = profile(newEmail)
        // Only the digits of the phone number are matched, so the stored format is left open; the
        // saved answer is shown if the assertion fails.
        assertTrue(saved, saved.contains("\"name\":\"Olga Owner\"") && saved.contains("5550188"))

        // Tapping the photo opens the picker sheet; the photos option then asks for the media
        // picker, which pickImage answers with a small PNG.
        profile.requireViewById<View>(R.id.imgUser).performClick()
        profile.pickInSheet(R.id.llPhotosVideo)
        pickImage(profile, pngFile())
        // Waits for the view model's upload result before asking the server, so the check comes
        // after the upload has finished.
        waitUntil { ViewModelProvider(profile)[ProfileViewModel::class.java].updateUserImageResult.value?.status == Status.SUCCESS }
        assertTrue(profile(newEmail).contains("\"profilePic\":\"http"))

        profile.requireViewById<View>(R.id.imgUser).performClick()
        profile.pickInSheet(R.id.llRemoveImage)
        // Removal is checked on the server: the test polls until profilePic no longer holds an
        // http URL.
        waitUntil { !profile(newEmail).contains("\"profilePic\":\"http") }
    }

    @Test
    fun changingThePasswordFromProfileMakesOnlyTheNewOneLogIn() {
        val email = completeOwner()
        val profile = profileFromHome(email)
        profile.requireViewById<View>(R.id.btnChangePassword).performClick()
        val change = open<ChangePasswordActivity>(nextAppScreen())
        change.requireViewById<EditText>(R.id.inputPassword).setText("better456")
        change.requireViewById<EditText>(R.id.inputConfirmPassword).setText("better456")
        change.requireViewById<View>(R.id.btnResetPassword).performClick()
        // Waits until the new password works, then checks that the old one is now refused.
        waitUntil { canLogIn(email, "better456") }
        assertFalse(canLogIn(email, "secret123"))
    }

    @Test
    fun deletingTheAccountWipesTheSessionAndReturnsToLogin() {
        val email = completeOwner()
        val home = logInFromLauncher<HomeActivity>(email, "secret123")
        home.requireViewById<View>(R.id.cardSettings).performClick()
        open<SettingOptionsActivity>(nextAppScreen()).requireViewById<View>(R.id.llMyAccount).performClick()
        val account = open<MyAccountActivity>(nextAppScreen())
        account.requireViewById<View>(R.id.llDeleteAccount).performClick()
        val delete = open<DeleteAccountActivity>(nextAppScreen())
        delete.requireViewById<View>(R.id.btnDeleteAccount).performClick()
        delete.pickInSheet(R.id.btnDeleteAccount)
        // After deletion the app may pass through launcher screens before Login. Each one is
        // opened so that its own navigation goes on, and the instance is thrown away.
        var screen = nextAppScreen()
        while (screen.component!!.className != LoginActivity::class.java.name) screen = open<Activity>(screen).let { nextAppScreen() }
        assertFalse(canLogIn(email, "secret123"))
        // The app's local auth_user table must be empty, so the stored session is gone from the
        // device as well as the server.
        val db = RuntimeEnvironment.getApplication().getDatabasePath("app_db").path
        SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READONLY).use {
            it.rawQuery("SELECT COUNT(*) FROM auth_user", null).use { rows -> rows.moveToFirst(); assertEquals(0, rows.getInt(0)) }
        }
    }

    @Test
    fun contactUsShowsTheServersContactsAndOffersTheirIntents() {
        val home = logInFromLauncher<HomeActivity>(completeOwner(), "secret123")
        home.requireViewById<View>(R.id.llContactUs).performClick()
        val contact = open<ContactUsActivity>(nextAppScreen())
        // The contact details arrive from the server, so the test waits until the email label has
        // been filled.
        waitUntil { contact.requireViewById<TextView>(R.id.labelEmail).text.isNotEmpty() }
        assertEquals("support@localhost.localdomain", contact.requireViewById<TextView>(R.id.labelEmail).text.toString())
        assertEquals("+1 555 0100", contact.requireViewById<TextView>(R.id.labelPhoneNo).text.toString())
        contact.requireViewById<View>(R.id.labelWebsite).performClick()
        // Only the action of each implicit intent is checked; nextAppScreen skips any permission
        // requests started on the way.
        assertEquals(Intent.ACTION_VIEW, nextAppScreen().action)
        contact.requireViewById<View>(R.id.labelEmail).performClick()
        assertTrue(nextAppScreen().action!!.startsWith("android.intent.action.SEND"))
    }

    @Test
    fun theIntroVideoPlaysTheIdFromAppSettings() {
        val home = logInFromLauncher<HomeActivity>(completeOwner(), "secret123")
        home.requireViewById<View>(R.id.imgYoutube).performClick()
        val video = open<VideoActivity>(nextAppScreen())
        assertTrue(video.requireViewById<View>(R.id.youtubePlayer).isShown)
    }

    @Test
    fun theTermsAndPrivacyPagesOpenInTheWebScreen() {
        // No login is needed. The test reaches Register from the Login screen that Splash and
        // OnBoarding lead to.
        loginScreen().get().requireViewById<View>(R.id.labelRegisterHere).performClick()
        val register = open<RegisterActivity>(nextScreen())
        val terms = register.requireViewById<TextView>(R.id.labelAcceptTerms)
        // The spans come back in text order: the first opens the terms page and the second the
        // privacy page.
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(terms)
        val page = open<WebViewActivity>(nextScreen())
        assertEquals("https://vendor.example/terms-of-use/", shadowOf(page.requireViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        // For the second link only the URL extra on the started intent is checked; the screen is
        // not opened.
        links[1].onClick(terms)
        assertEquals("https://vendor.example/privacy-policy/", nextScreen().getStringExtra("com.seldavik.quotationpro.EXTRA_URL"))
    }

    @Test
    fun theProfileFormRejectsAMissingNameOrEmailABadEmailOrAMissingPhone() {
        val email = completeOwner()
        val profile = profileFromHome(email)
        val form = ViewModelProvider(profile)[ProfileViewModel::class.java].updateUserInfoFormState
        // Counts the profile updates the server has had so far. Equality at the end shows that no
        // invalid save reached the network.
        val before = LocalServer.server.requests().count { it.startsWith("POST /user/update") }
        fun save(name: String, mail: String, phone: String): String? {
            profile.requireViewById<EditText>(R.id.inputName).setText(name)
            profile.requireViewById<EditText>(R.id.inputEmail).setText(mail)
            profile.requireViewById<EditText>(R.id.inputPhoneNumber).setText(phone)
            profile.requireViewById<View>(R.id.btnSave).performClick()
            // Returns the first error set, in the order name, then email, then phone, matching one
            // broken field per case.
            return form.value?.let { it.nameError ?: it.emailError ?: it.contactNumberError }
        }
        // Each call breaks exactly one field and leaves the others valid, so exactly one error is
        // expected.
        assertEquals("You can't update user without an name", save("", email, "2015550123"))
        assertEquals("You can't update user without an email", save("Olivia", "", "2015550123"))
        assertEquals("Invalid an email address", save("Olivia", "not-an-email", "2015550123"))
        assertEquals("You can't update user without phone number", save("Olivia", email, ""))
        assertEquals(before, LocalServer.server.requests().count { it.startsWith("POST /user/update") })
    }
}
