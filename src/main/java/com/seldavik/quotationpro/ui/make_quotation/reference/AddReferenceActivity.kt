/*
 * Collects a quotation reference name and a salesperson name and hands them back to the launching
 * screen as an activity result. The companion's showScreen packs an update flag and the current
 * values into the intent. onCreate reads them in getIntentData, which sets isForUpdateInfo, shows
 * or hides each input according to app settings, and prefills the inputs in update mode.
 * setupActionBar has to run after that read because the title depends on the flag. Pressing the
 * button returns both texts with RESULT_OK and closes the screen, while navigating up closes it
 * without setting a result.
 */
package com.seldavik.quotationpro.ui.make_quotation.reference

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityAddQuotationReferenceBinding
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible

import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen for adding or updating the quotation reference name and salesperson name.
 */
@AndroidEntryPoint(BaseActivity::class)
class AddReferenceActivity : Hilt_AddReferenceActivity<ActivityAddQuotationReferenceBinding>() {

    /**
     * Set only from the launching intent, and decides the prefill, the button label and the action
     * bar title.
     */
    private var isForUpdateInfo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        bindViewEvent()
    }

    private fun getIntentData() {
        // A missing extras bundle and a missing key both give false, so a launch without the flag
        // opens in add mode.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false

        val referenceName = intent.getStringExtra("com.seldavik.quotationpro.EXTRA_REFERENCE_NAME")
        val salesPersonName = intent.getStringExtra("com.seldavik.quotationpro.EXTRA_SALES_PERSON_NAME")

        //Show or hide reference name input
        if (AppSettingsUtils.shouldDisplayReferenceName()) {
            binding.inputReference.visible()
        } else {
            binding.inputReference.gone()
        }

        //Show or hide salesperson name input
        if (AppSettingsUtils.shouldDisplaySalesPersonName()) {
            binding.inputSalespersonName.visible()
        } else {
            binding.inputSalespersonName.gone()
        }

        //Update flag
        if (isForUpdateInfo) {
            // Only inputs that settings show get prefilled, so a hidden input keeps its empty
            // text.
            if (AppSettingsUtils.shouldDisplayReferenceName()) {
                binding.inputReference.setText(referenceName?.toEditable())
            }
            if (AppSettingsUtils.shouldDisplaySalesPersonName()) {
                binding.inputSalespersonName.setText(salesPersonName?.toEditable())
            }

            binding.btnReference.text =
                if (isForUpdateInfo) getString(R.string.add_quotation_reference_button_update)
                else getString(R.string.add_quotation_reference_button_add)

        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.add_quotation_reference_actionbar_title_update))
            else LocaleUtil.translate(getString(R.string.add_quotation_reference_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindViewEvent() {
        //Add button listener
        binding.btnReference.setOnClickListener {

            // Both texts are sent whether or not their input is visible, so a hidden or unfilled
            // input comes back as an empty string. Nothing is validated before returning.
            val resultIntent = Intent().apply {
                //Send added reference name
                putExtra(
                    "com.seldavik.quotationpro.EXTRA_REFERENCE_NAME", binding.inputReference.text.toString()
                )
                //Send added salesperson name
                putExtra(
                    "com.seldavik.quotationpro.EXTRA_SALES_PERSON_NAME",
                    binding.inputSalespersonName.text.toString()
                )
                // Tags the result with REFERENCE_REQUEST_CODE under the plain REQUEST_CODE key,
                // alongside the two names.
                putExtra("REQUEST_CODE", Constants.REFERENCE_REQUEST_CODE)
            }

            //Return result to caller
            setResult(RESULT_OK, resultIntent)
            //Close screen
            finish()

        }
    }

    /**
     * Up closes the screen without calling setResult, so the launcher receives the default
     * cancelled result and no extras.
     */
    override fun onSupportNavigateUp(): Boolean {
        //Close screen
        finish()
        return true
    }

    override fun createBinding(): ActivityAddQuotationReferenceBinding {
        return ActivityAddQuotationReferenceBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * With the empty-string defaults, an add-mode launch still carries both name extras. An
         * update launch that omits a name shows an empty input for it.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            referenceName: String = "",
            salespersonName: String = ""
        ) {
            val intent = Intent(context, AddReferenceActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_REFERENCE_NAME", referenceName)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SALES_PERSON_NAME", salespersonName)
            activityResult.launch(intent)
        }
    }
}
