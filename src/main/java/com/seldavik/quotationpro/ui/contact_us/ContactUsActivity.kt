/*
 * Shows support contact details (email, website and phone) and opens chat, email, a browser or
 * social profiles from taps. In onCreate it checks the cached settings. If phone, email and
 * website are all available it fills the labels at once; otherwise it asks ContactUsViewModel to
 * fetch app settings and fills them when the observed result arrives with data. The email and
 * website handlers read back the label text, and the chat button reads supportContactNumber, so
 * all three depend on updateUI having run.
 */
package com.seldavik.quotationpro.ui.contact_us

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityContactUsBinding
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.IntentUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ContactUsActivity : Hilt_ContactUsActivity<ActivityContactUsBinding>() {
    private val contactUsViewModel: ContactUsViewModel by viewModels()
    /**
     * This stays null until updateUI runs, and while it is null the chat button does nothing.
     */
    private var supportContactNumber: String? = null

    override fun createBinding(): ActivityContactUsBinding {
        return ActivityContactUsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupUI()
        bindClickEvents()
        subscribeObserver()
        // The fetch is skipped only when all three getters return non-null. Otherwise the labels
        // are filled only from the observer.
        if (CommonUtils.getSeldaVikContactNumber() != null && getSeldaVikContactEmail() != null
            && getSeldaVikWebsite() != null
        ) {
            updateUI()
        } else {
            contactUsViewModel.fetchAppSettings()
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(getString(R.string.contact_us_actionbar_title))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupUI() {
        // The support pin button is shown only when the session holds a user id. Its text is the
        // string resource, then " : ", then that id.
        val userId = sessionManager.sessionState.value?.data?.userId;
        if (userId != null) {
            binding.btnSupportPin.visible()
            binding.btnSupportPin.text =
                getString(R.string.contact_us_support_pin) + " : " + sessionManager.sessionState.value?.data?.userId
        } else {
            binding.btnSupportPin.gone()
        }
    }

    private fun bindClickEvents() {
        binding.btnLetsChat.setOnClickListener {
            val whatsappInitMessage = CommonUtils.getWhatsappInitMessage(sessionManager)
            // The number is trimmed before use. With no number loaded, the tap is ignored.
            supportContactNumber?.trim()
                ?.let { number -> IntentUtils.openWhatsApp(this, number, whatsappInitMessage) }

        }
        binding.labelEmail.setOnClickListener {
            // The recipient is the label's current text, not a value read from the cache.
            IntentUtils.sendEmail(
                this,
                arrayOf(binding.labelEmail.text.toString()),
                CommonUtils.getWhatsappInitMessage(sessionManager),
                CommonUtils.getEmailBodyMessage(sessionManager)
            )
        }
        binding.labelWebsite.setOnClickListener {
            IntentUtils.openUrlInBrowser(this, binding.labelWebsite.text.toString())
        }
        binding.rlSkype.setOnClickListener {
            IntentUtils.openSkype(this)
        }
        binding.rlFacebook.setOnClickListener {
            openFacebook()
        }
        binding.rlLinkedIn.setOnClickListener {
            // This tries the LinkedIn app first by pinning its package. If starting it throws, for
            // example because no activity matches, the same URL opens without a package so any
            // browser can handle it.
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.linkedin.com/company/sampleco/")
                ).apply {
                    `package` = "com.linkedin.android"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            } catch (e: Exception) {
                // If the LinkedIn app isn't found, open in a web browser
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.linkedin.com/company/sampleco/")
                    )
                )
            }
        }
        binding.rlTwitter.setOnClickListener {
            // getPackageInfo throws when the package is not installed, which selects the web URL.
            // The app-scheme intent is used only when the lookup succeeds.
            val intent = try {
                // Check if the Twitter app is installed
                packageManager.getPackageInfo("com.twitter.android", 0)

                // Twitter app is installed, so open the app
                Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=USERID")).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            } catch (e: Exception) {
                // Twitter app is not installed, so open in browser
                Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sampleco"))
            }

            // Start the activity
            startActivity(intent)
        }
    }

    private fun openFacebook() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/sampleco")))
            Handler().postDelayed(
                { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/sampleco"))) }, 2000
            )
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleco/")
                )
            )
            if (e.message != null) e.message!!
        }
    }

    private fun subscribeObserver() {
        // Errors leave the labels unchanged. updateUI ignores the resource's data and reads
        // AppSettingsMemoryCache, so the labels show whatever the cache holds when the result
        // arrives.
        contactUsViewModel.appSettingsResult.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> resource.data?.let { updateUI() }
                Status.SUCCESS -> resource.data?.let { updateUI() }
                else -> {}
            }
        }
    }

    private fun updateUI() {
        binding.labelEmail.text = getSeldaVikContactEmail()
        binding.labelWebsite.text = getSeldaVikWebsite()
        binding.labelPhoneNo.text = CommonUtils.getSeldaVikContactNumber()
        // This is stored for the chat button, which reads this field and not the phone label.
        supportContactNumber = CommonUtils.getSeldaVikContactNumber()
    }

    private fun getSeldaVikContactEmail(): String? {
        // The cached value is returned only when the key exists and its value is neither null nor
        // empty, so an empty value counts as missing. getSeldaVikWebsite applies the same rule to
        // the website key.
        return if (AppSettingsMemoryCache.contains("contact_email") &&
            AppSettingsMemoryCache.getFromMemory("contact_email").isNullOrEmpty().not()
        ) {
            AppSettingsMemoryCache.getFromMemory("contact_email")
        } else {
            null
        }
    }

    private fun getSeldaVikWebsite(): String? {
        return if (AppSettingsMemoryCache.contains("website") &&
            AppSettingsMemoryCache.getFromMemory("website").isNullOrEmpty().not()
        ) {
            AppSettingsMemoryCache.getFromMemory("website")
        } else {
            null
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation just finishes this activity and returns to whatever is below it on the
        // back stack.
        finish()
        return true
    }
}
