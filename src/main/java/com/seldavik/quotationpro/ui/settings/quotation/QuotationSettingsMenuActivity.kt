/*
 * Shows the quotation settings menu and keeps its custom-heading label in step with the business
 * settings held by SettingsViewModel. onCreate sets up the action bar, registers the result
 * launcher, binds the menu clicks and subscribes to the settings LiveData before asking the view
 * model to fetch. Each emitted result that carries a SettingsMap is passed to updateUI, whatever
 * its status. The column settings screen is opened through the launcher, so a reset flag in its
 * result triggers another fetch and relabels the heading.
 */
package com.seldavik.quotationpro.ui.settings.quotation

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityQuotationSettingsMenuBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.settings.ColumnSettingsActivity
import com.seldavik.quotationpro.ui.settings.DateAndCurrencySettings
import com.seldavik.quotationpro.ui.settings.SettingsViewModel
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_QuotationSettingsMenuActivity on top of BaseActivity, and this class extends
 * it with its binding type.
 */
@AndroidEntryPoint(BaseActivity::class)
class QuotationSettingsMenuActivity : Hilt_QuotationSettingsMenuActivity<ActivityQuotationSettingsMenuBinding>() {

    private val settingsViewModel by viewModels<SettingsViewModel>()
    /**
     * Assigned in registerLauncher during onCreate; the custom-heading click reads it, so it must
     * be set before that listener can fire.
     */
    private lateinit var resultLauncher : ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        // AndroidX requires registerForActivityResult before the activity is started, so it runs
        // here rather than lazily on click.
        registerLauncher()
        bindClickEvents()
        subscribeObserver()
        // Called after subscribing, so every status the fetch posts reaches the observer.
        settingsViewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        this.supportActionBar?.apply {
            title = LocaleUtil.translate(getString(R.string.quotation_settings_menu_actionbar_title))
        }
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindClickEvents() {
        binding.llCustomHeading.setOnClickListener {
            // Uses the launcher rather than startActivity, because only this screen's result can
            // ask for a refetch.
            ColumnSettingsActivity.showScreen(resultLauncher,this)
        }
        binding.llQuotationSettings.setOnClickListener {
            startActivity(QuotationSettings.getStartIntent(this))
        }
        binding.llDateSettings.setOnClickListener {
            startActivity(DateAndCurrencySettings.getStartIntent(this, true))
        }
    }

    private fun subscribeObserver() {
        settingsViewModel.businessSettingsResult.observe(this) { result ->
            when(result.status) {
                Status.LOADING -> {
                    // A loading result that already carries data is drawn at once, so the label
                    // need not wait for success.
                    result.data?.let { updateUI(it) }
                }

                Status.SUCCESS -> {
                    result.data?.let { updateUI(it) }
                }

                Status.ERROR -> {
                    // Any data carried by the error is still shown, and then the error is
                    // reported.
                    result.data?.let { updateUI(it) }
                    showErrorMessage(
                        error = result.error,
                        message = result.message
                    )
                }

                else -> {}
            }
        }
    }

    private fun updateUI(settingsMap: SettingsMap) {
        // The label changes only when both keys are present; otherwise the layout's text stays.
        // For example, tax_label "GST" and hsn_code_label "HSN" give the heading string followed
        // by "(GST, HSN)".
        if(settingsMap.appSettingsMap?.containsKey("tax_label") == true && settingsMap.appSettingsMap?.containsKey("hsn_code_label") == true) {
            binding.labelCustomHeading.text = StringBuffer()
                .append(this.getString(R.string.quotation_settings_menu_custom_heading_label))
                .append("(")
                .append(settingsMap.appSettingsMap!!["tax_label"]?.value).append(", ")
                .append(settingsMap.appSettingsMap!!["hsn_code_label"]?.value)
                .append(")")
        }
    }

    private fun registerLauncher() {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // A cancelled result, a missing intent or an absent or false flag leaves the
                // settings as they are.
                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST",false) == true){
                    settingsViewModel.fetchBusinessSettings()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up finishes this activity instead of navigating to a declared parent.
        finish()
        return true
    }

    override fun createBinding() = ActivityQuotationSettingsMenuBinding.inflate(layoutInflater)
}
