/*
 * Builds a support screen whose action bar shows a translated title with an up arrow, whose label
 * shows the support pin as the session's user id, and whose three rows open the contact screen,
 * the store listing or a share flow. onCreate calls super.onCreate first, then sets up the action
 * bar, fills the label and attaches the click listeners, in that order.
 */
package com.seldavik.quotationpro.ui.settings.support

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivitySupportMenuBinding
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.utils.IntentUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.startActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SupportMenuActivity :
    Hilt_SupportMenuActivity<ActivitySupportMenuBinding>() {

    /**
     * Inflates the layout with this activity's layoutInflater; setupUI and bindClickEvents read
     * the result through binding.
     */
    override fun createBinding(): ActivitySupportMenuBinding {
        return ActivitySupportMenuBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()

        setupUI()
        bindClickEvents()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title =
                LocaleUtil.translate(getString(R.string.support_menu_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // A null session state, data or userId renders as the text null after the colon, because
        // Kotlin string templates print null that way.
        binding.labelSupportPin.text =
            "${getString(R.string.contact_us_support_pin)} : ${sessionManager.sessionState.value?.data?.userId}"
    }

    private fun bindClickEvents() {
        binding.llContactUs.setOnClickListener {
            startActivity(
                ContactUsActivity::class.java
            )
        }
        binding.llRateUs.setOnClickListener {
            // The market URI is tried first; if no app can handle it, startActivity throws
            // ActivityNotFoundException and the catch opens the web store page instead.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=app.quotationmaker.ats2000")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // No store app installed, open the store page in a browser instead
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=app.quotationmaker.ats2000")
                    )
                )
            }
        }
        binding.llShareApp.setOnClickListener {
            // The last argument passed to shareMyApp is an empty string.
            IntentUtils.shareMyApp(
                this,
                "https://play.google.com/store/apps/details?id=app.quotationmaker.ats2000",
                "ATS Sales Assistance",
                ""
            )
        }
    }

    /**
     * Closes this screen when the up arrow enabled in setupActionBar is pressed; returning true
     * reports the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
