/*
 * Shows the account settings screen: onCreate sets an up-enabled action bar with a translated
 * title, then wires two rows that open the profile screen and the delete-account screen. The
 * action bar setup runs only after super.onCreate, and the click listeners are attached through
 * the binding inflated in createBinding.
 */
package com.seldavik.quotationpro.ui.settings.account

import android.os.Bundle
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMyAccountBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.profile.ProfileActivity
import com.seldavik.quotationpro.ui.profile.delete_account.DeleteAccountActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.startActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class MyAccountActivity : Hilt_MyAccountActivity<ActivityMyAccountBinding>() {
    override fun createBinding(): ActivityMyAccountBinding {
        return ActivityMyAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        bindClickEvents()
    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            // The title resource text is passed through LocaleUtil.translate before use, and
            // nothing is set when the activity has no action bar.
            val title = LocaleUtil.translate(getString(R.string.my_account_actionbar_title))
            supportActionBar?.title = title
        }
        if (null != supportActionBar) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun bindClickEvents() {
        // Each row only launches its target screen; this activity stays on the back stack
        // underneath it.
        binding.llPersonalInformation.setOnClickListener {
            startActivity(ProfileActivity::class.java)
        }
        binding.llDeleteAccount.setOnClickListener {
            startActivity(DeleteAccountActivity::class.java)
        }
    }

    //  Handling back button event
    override fun onSupportNavigateUp(): Boolean {
        // The up arrow finishes this activity instead of navigating to a declared parent, and
        // returning true marks the event as handled.
        finish()
        return true
    }
}
