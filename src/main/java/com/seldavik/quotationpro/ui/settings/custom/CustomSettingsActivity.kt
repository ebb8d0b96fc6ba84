/*
 * Shows and saves the custom business settings, which here is a single display-total yes/no
 * choice. On create, the screen binds the view model, attaches observers to two result streams and
 * then asks for the current settings. Fetched data fills a label, a bottom sheet lets the user
 * change that label, and Save turns the label text back into a parameter map for updateSettings. A
 * successful save sets shouldResetList. The back gesture, the up arrow and a timed-out success
 * message all go through handleBackEvent, which hands that flag to the caller as an activity
 * result.
 */
package com.seldavik.quotationpro.ui.settings.custom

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
import com.seldavik.quotationpro.databinding.ActivityCustomSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetCustomSettingsDisplayTotalBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap

@AndroidEntryPoint(BaseActivity::class)
class CustomSettingsActivity : Hilt_CustomSettingsActivity<ActivityCustomSettingsBinding>() {

    /**
     * Holds the open sheet so a second tap while it is visible does not stack another one, and so
     * the option listeners can dismiss it.
     */
    private var isDisplayTotalSheet: BaseBottomSheet? = null
    /**
     * Set only after a successful save; handleBackEvent reads it to decide whether to return
     * RESULT_OK with the reset extra.
     */
    private var shouldResetList: Boolean = false

    private val viewModel : CustomSettingsViewModel by viewModels()

    override fun createBinding(): ActivityCustomSettingsBinding = ActivityCustomSettingsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        exitOnBackPressed()
        // Requested only after the observers are attached; the result reaches the screen through
        // businessSettingsResult.
        viewModel.fetchBusinessSettings()
    }


    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(this@CustomSettingsActivity.getString(R.string.custom_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        // A lifecycle owner lets the layout's data-binding expressions follow the view model's
        // LiveData.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {

        binding.llDisplayTotalType.setOnClickListener {
            showShouldDisplayTotalSheet()
        }

        binding.btnSave.setOnClickListener {

            // Keys use bracket notation under the "custom" group, and is_display_total is the only
            // setting sent.
            val settingsMap = HashMap<String, String>()
            settingsMap["group"] = "custom"
            // The label text is mapped back to a parameter value; if the text matches no option,
            // the value sent is empty.
            settingsMap["settings[is_display_total]"] = DisplayTotal.convertDisplayToParamValue(binding.labelSelectedDisplayTotalType.text.toString())?.toString() ?: ""

            viewModel.updateSettings(settingsMap)

        }
    }

    private fun subscribeObserver() {

        viewModel.businessSettingsResult.observe(this) { resource ->
            when (resource.status) {

                // While loading, any data the resource already carries is shown, so the label is
                // filled before the request finishes.
                Status.LOADING -> resource.data?.let { updateUI(it) }

                Status.SUCCESS -> resource.data?.let {
                    updateUI(it)
                }

                // Any data still carried by the failed resource is applied before the error
                // message, so the label keeps the last known value.
                Status.ERROR -> {
                    resource.data?.let { updateUI(it) }
                    showErrorMessage(message = resource.message, error = resource.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                }

                else -> {}
            }
        }

        viewModel.updateSettingsResult.observe(this) { resource ->

            when (resource.status) {

                Status.SUCCESS -> resource.data?.let {
                    // Set before the message appears, so a manual back press while the snackbar is
                    // showing still reports the reset to the caller.
                    shouldResetList = true
                    showSuccessMessage(it.message, shouldAddBottomMargin = true, bottomMargin = 60f, callback = callback)
                }

                Status.ERROR -> {
                    showErrorMessage(message = resource.message, error = resource.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                }

                else -> {}
            }
        }
    }

    /**
     * Passed to showSuccessMessage. A swipe or an action dismissal leaves the user on this screen.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Leave the screen once the success message times out
            if (event == DISMISS_EVENT_TIMEOUT) {
                handleBackEvent()
            }
        }
    }

    private fun updateUI(settingsMap: SettingsMap) {

        settingsMap.customSettingsMap?.let {
            // The label changes only when the key exists. A missing key keeps the current text,
            // while a present key with a null value passes null to convertParamToDisplayValue.
            if (it.containsKey("is_display_total")) {
                binding.labelSelectedDisplayTotalType.text = DisplayTotal.convertParamToDisplayValue(settingsMap.customSettingsMap?.get("is_display_total")?.value)
            }
        }
    }

    private fun showShouldDisplayTotalSheet() {
        if (isDisplayTotalSheet?.isVisible == true) return
        isDisplayTotalSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_custom_settings_display_total,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { view, binding, _, dialog ->
                val dBinding = binding as DialogSheetCustomSettingsDisplayTotalBinding

                dBinding.labelYes.setOnClickListener {
                    // Choosing an option only updates the label text. Nothing is saved until Save
                    // reads this text back and converts it.
                    this@CustomSettingsActivity.binding.labelSelectedDisplayTotalType.text = dBinding.labelYes.text
                    isDisplayTotalSheet?.dismiss()
                }

                dBinding.labelNo.setOnClickListener {
                    this@CustomSettingsActivity.binding.labelSelectedDisplayTotalType.text = dBinding.labelNo.text
                    isDisplayTotalSheet?.dismiss()
                }

            }
        )
        isDisplayTotalSheet?.show(supportFragmentManager, "")
    }

    private fun exitOnBackPressed() {
        // From API 33 the platform back-invoked dispatcher is used, and older versions use the
        // AndroidX dispatcher tied to this activity's lifecycle. Both paths lead to
        // handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    private fun handleBackEvent() {
        // Without a successful save no result is set, so the caller receives the default cancelled
        // result when the screen finishes.
        if (shouldResetList) {
            val resultIntent = Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
            }
            setResult(Activity.RESULT_OK, resultIntent)
        }

        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        // Returning true marks up navigation as handled, so the default parent navigation does not
        // also run.
        return true
    }

    companion object{
        /**
         * Launching through the caller's ActivityResultLauncher lets that caller receive the
         * reset-list extra set in handleBackEvent.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>,context: Context){
            activityResult.launch(Intent(context, CustomSettingsActivity::class.java))
        }
    }
}
