/*
 * Shows and edits three column labels for the business: tax, HSN code and other charges. onCreate
 * wires the view model into the binding, attaches click handlers, back handling and observers, and
 * then asks the view model to fetch business settings. Fetched settings fill the fields, and Save
 * sends the trimmed-checked values through updateSettings. A successful save sets shouldResetList
 * and shows a snackbar whose timeout closes the screen. Every exit path (timeout, system back, up
 * arrow) goes through handleBackEvent, which reports that flag to the launcher.
 */
package com.seldavik.quotationpro.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityColumnSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ColumnSettingsActivity : Hilt_ColumnSettingsActivity<ActivityColumnSettingsBinding>() {

    /**
     * Starts false and becomes true only on a successful save; handleBackEvent reads it to decide
     * whether to return RESULT_OK with the reset extra.
     */
    private var shouldResetList = false
    private val settingsViewModel: SettingsViewModel by viewModels()

    /* Handles Snackbar events */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> =
        object : BaseTransientBottomBar.BaseCallback<Snackbar>() {

        override fun onShown(transientBottomBar: Snackbar) {
            super.onShown(transientBottomBar)
        }

        // Only a timeout closes the screen; a snackbar dismissed by swipe, action or replacement
        // leaves the user here.
        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
            super.onDismissed(transientBottomBar, event)
            when (event) {
                /* Snackbar timed out by itself: leave the screen */
                DISMISS_EVENT_TIMEOUT -> {
                    handleBackEvent()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        exitOnBackPressed()
        subscribeObserver()
        // Called after subscribeObserver, so the observers are attached before the view model
        // publishes results.
        settingsViewModel.fetchBusinessSettings()
    }

    override fun createBinding() = ActivityColumnSettingsBinding.inflate(layoutInflater)

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.column_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.settingsViewModel = settingsViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        // Tapping the label row moves focus into its field, puts the cursor after the existing
        // text and opens the keyboard.
        binding.llTaxLabel.setOnClickListener {
            binding.inputTaxLabel.run {
                requestFocus()
                setSelection(binding.inputTaxLabel.text.length)
                showKeyboard()
            }
        }

        binding.llProductHsnLabel.setOnClickListener {
            binding.inputProductHsnLabel.run {
                requestFocus()
                setSelection(binding.inputProductHsnLabel.text.length)
                showKeyboard()
            }
        }

        binding.btnSave.setOnClickListener {
            hideSoftKeyboard()
            // Nothing is sent unless all three labels pass isValidate.
            if (isValidate()) {
                val params = HashMap<String, String>()
                params["group"] = "app"
                // If the session state or its data is null, the safe-call chain yields null, and
                // toString() sends the literal string "null".
                params["businessId"] = sessionManager.sessionState.value?.data?.businessId.toString()
                // The labels are sent as typed, so leading or trailing spaces are kept even though
                // validation trims them.
                params["settings[tax_label]"] = binding.inputTaxLabel.text.toString()
                params["settings[hsn_code_label]"] = binding.inputProductHsnLabel.text.toString()
                params["settings[other_charges_label]"] =
                    binding.inputOtherChargesLabel.text.toString()

                settingsViewModel.updateSettings(params)
            }
        }
    }

    /**
     * Checks the fields in order: tax, then HSN, then other charges. The first blank one shows its
     * own message and stops the check, so only one error appears at a time. For example, a tax
     * label of "   " trims to empty and fails.
     */
    private fun isValidate(): Boolean {
        if (binding.inputTaxLabel.text.toString().trim().isEmpty()) {
            showErrorMessage(message = getString(R.string.column_settings_tax_label_empty_message))
            return false
        }
        if (binding.inputProductHsnLabel.text.toString().trim().isEmpty()) {
            showErrorMessage(message = getString(R.string.column_settings_hsn_label_empty_message))
            return false
        }
        if (binding.inputOtherChargesLabel.text.toString().trim().isEmpty()) {
            showErrorMessage(message = getString(R.string.column_settings_other_charges_label_empty_message))
            return false
        }
        return true
    }

    private fun subscribeObserver() {
        settingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                // LOADING may already carry data, so the fields are filled early whenever data is
                // present.
                Status.LOADING -> it.data?.let { updateUI(it) }
                Status.SUCCESS -> it.data?.let { updateUI(it) }
                // On error, any data that came with the result is still shown before the message,
                // which is lifted 60 units above the bottom.
                Status.ERROR -> {
                    it.data?.let { updateUI(it) }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {}
            }
        }

        settingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Success is acted on only when data is present. The inner it is the response
                    // data, so the message shown is the one from the response body.
                    it.data?.let {
                        shouldResetList = true
                        showSuccessMessage(
                            message = it.message,
                            shouldAddBottomMargin = true,
                            bottomMargin = 60f,
                            callback = callback
                        )
                    }

                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The fields are filled from the AppSettingsUtils getters, not from the map argument.
     */
    private fun updateUI(it: SettingsMap) {
        binding.inputTaxLabel.setText(AppSettingsUtils.getTaxLabel().toEditable())
        binding.inputProductHsnLabel.setText(AppSettingsUtils.getHSNCodeLabel().toEditable())
        binding.inputOtherChargesLabel.setText(AppSettingsUtils.getOtherChargesLabel().toEditable())
    }

    private fun exitOnBackPressed() {
        // On API 33 and above the platform back dispatcher is used; below that, the AndroidX
        // dispatcher callback is tied to this activity's lifecycle. Both paths call
        // handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {// Back is pressed... Finishing the activity
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    private fun handleBackEvent() {
        // When nothing was saved, no result is set, so the launcher receives the default cancelled
        // result.
        if (shouldResetList) {
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    /**
     * The up arrow follows the same exit path as back; returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    companion object {
        /**
         * Launching through an ActivityResultLauncher lets the caller receive the reset extra that
         * handleBackEvent sets.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context) {
            activityResult.launch(Intent(context, ColumnSettingsActivity::class.java))
        }
    }
}
